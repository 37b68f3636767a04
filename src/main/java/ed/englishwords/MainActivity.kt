/*
 * Builds the home screen: a list of word sections, a button to the saved words, an about button
 * and a native ad. onCreate inflates the layout and attaches SectionsAdapter, whose rows open
 * ShowSectionDataActivity for one section. onStart runs on every return to this screen and enables
 * the saved words button only while the database still holds bookmarks, so deleting the last one
 * in BookmarksActivity disables it. SectionsAdapter keeps three parallel lists in its companion
 * object (section keys, display titles and card colours), all indexed by row position.
 */
package ed.englishwords

import android.content.Context
import android.content.Intent
import android.graphics.Color.rgb
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import ed.englishwords.databinding.ActivityMainBinding
import ed.englishwords.databinding.SectionItemBinding
import ed.englishwords.otherClasses.InterstitialAdLoader
import ed.englishwords.otherClasses.MySQLiteOpenHelper
import ed.englishwords.otherClasses.NativeAdLoader
import ed.englishwords.otherClasses.initAds

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding

    /**
     * Runs after onCreate, so binding is already set here.
     */
    override fun onStart() {
        val db = MySQLiteOpenHelper(this)

        // saved words button is disabled while there are no bookmarks
        if (db.getSectionData("bookmarks")?.size == 0) {
            binding.savedWordsBtn?.apply {
                isEnabled = false
                alpha = 0.75f
            }

        } else
            binding.savedWordsBtn?.apply {
                isEnabled = true
                alpha = 1f
            }
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        @Suppress("DEPRECATION")
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.sectionsListView?.adapter = SectionsAdapter(this)
        binding.savedWordsBtn?.setOnClickListener {
            startActivity(Intent(this, BookmarksActivity::class.java))
        }
        binding.aboutBtn?.setOnClickListener {
            InformationDialog(this).show()
        }
        initAds(this)
        NativeAdLoader(context = this, binding.root.findViewById(R.id.adContainer))
            .loadAdmobNativeAd()
    }

    // THIS CLASS RESPONSIBLE FOR THE SECTIONS DESIGN

    class SectionsAdapter(private val context: Context) :
        RecyclerView.Adapter<SectionsAdapter.Holder>() {
        companion object {
            /**
             * 27 entries repeating the same five values, two more than there are sections;
             * onBindViewHolder shows how rows map onto them.
             */
            private val colors: ArrayList<Int> = arrayListOf(
                rgb(239, 71, 111),
                rgb(255, 209, 102),
                rgb(102, 255, 120),
                rgb(103, 58, 183),
                rgb(229, 57, 53),
                rgb(239, 71, 111),
                rgb(255, 209, 102),
                rgb(102, 255, 120),
                rgb(103, 58, 183),
                rgb(229, 57, 53),
                rgb(239, 71, 111),
                rgb(255, 209, 102),
                rgb(102, 255, 120),
                rgb(103, 58, 183),
                rgb(229, 57, 53),
                rgb(239, 71, 111),
                rgb(255, 209, 102),
                rgb(102, 255, 120),
                rgb(103, 58, 183),
                rgb(229, 57, 53),
                rgb(239, 71, 111),
                rgb(255, 209, 102),
                rgb(102, 255, 120),
                rgb(103, 58, 183),
                rgb(229, 57, 53),
                rgb(239, 71, 111),
                rgb(255, 209, 102)
            )

            /**
             * Display titles, matched by index to sections; both lists are indexed with the same
             * position on every bind.
             */
            private val arSections = listOf(
                "الضمائر",
                "الازمنة",
                " الاستفهام",
                "الافعال",
                " النفي",
                " المقارنة",
                "حروف الجر",
                "الحالة",
                "الاكل",
                "الارقام",
                "الايام و الوقت",
                "الالوان",
                "الجو",
                "الملابس",
                "الحيوانات",
                "المهن",
                "اجزاء الجسم",
                "العائلة",
                "الصفات",
                "الاتجاهات",
                "الاماكن",
                "المدرسة",
                "التسوق",
                "السفر",
                "عبارات"
            )

            // section keys, also used as drawable names
            private val sections: List<String> = listOf(
                "dama2ir", "alazmina", "adawat_istifham", "af3al", "adawat_nafiy",
                "adawat_mo9arana", "horof_ljar", "alhala", "akel", "ar9am",
                "layam", "alwan", "aljaw", "malabis", "hayawanat",
                "mihan", "ajza2_ljism", "al3a2ila", "sifat", "itijahat",
                "amakin", "madrassa", "sou9", "safar", "al3ibarat"
            )
        }

        /**
         * Shared by every row, so the one-second guard applies across all sections, not per row.
         */
        private var lastClickTime: Long = 0
        /**
         * One InterstitialAdLoader per adapter, created when MainActivity.onCreate builds the
         * adapter.
         */
        private var interstitialAd = InterstitialAdLoader(context)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val sectionItemBinding = SectionItemBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            return Holder(sectionItemBinding.root)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            with(holder.itemView) {
                // Looks up the drawable named by the section key at runtime; getIdentifier returns
                // 0 when no drawable has that name, so renaming a key or a drawable breaks the
                // link without a compile error.
                val pictureId: Int =
                    this@SectionsAdapter.context.resources.getIdentifier(
                        sections[position],
                        "drawable",
                        this@SectionsAdapter.context.packageName
                    )
                // reversed() builds a new list on each bind; with 27 colours and 25 rows, position
                // 0 takes colors[26] and position 24 takes colors[2].
                findViewById<CardView>(R.id.cardview).setCardBackgroundColor(colors.reversed()[position])
                findViewById<TextView>(R.id.sectionName).text = arSections[position]
                findViewById<ImageView>(R.id.sectionPicture).setImageResource(pictureId)
                findViewById<View>(R.id.sectionItemClickable).setOnClickListener {
                    // ignore repeated clicks within one second
                    if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                        return@setOnClickListener
                    }
                    // Example: a click at 5000 ms elapsed is accepted and stored, one at 5600 ms
                    // is dropped because 600 < 1000, and one at 6100 ms goes through.
                    lastClickTime = SystemClock.elapsedRealtime()
                    val intent = Intent(this@SectionsAdapter.context, ShowSectionDataActivity::class.java)
                    // Both the key and the display title travel as extras under these exact names.
                    intent.putExtra("SectionName", sections[position])
                    intent.putExtra("ArSectionName", arSections[position])
                    this@SectionsAdapter.context.startActivity(intent)
                    // The two ad calls run after startActivity, in this order, on every accepted
                    // click.
                    interstitialAd.show()
                    interstitialAd.adCount()
                }
            }
        }

        /**
         * Row count comes from sections alone, so arSections must be at least as long, or binding
         * the last rows fails.
         */
        override fun getItemCount(): Int = sections.size
        class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }
}

/*
 * Shows the words of one section: the section key from the launching intent selects rows from
 * MySQLiteOpenHelper, and the words are listed in a RecyclerView. Tapping a row opens a reusable
 * dialog that pages through the same list, starting at the tapped word. The list and the dialog
 * share one ArrayList, so a "-#" marker added by a bookmark click in the list also appears on the
 * dialog's pages. One TextToSpeak instance is shared by the rows and the dialog. Bookmark writes
 * go to the database on a background thread.
 */
package ed.englishwords

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import ed.englishwords.databinding.ActivityShowSectionDataBinding
import ed.englishwords.databinding.ListItemBinding
import ed.englishwords.databinding.PagerItemBinding
import ed.englishwords.databinding.ShowordsDialogBinding
import ed.englishwords.otherClasses.MySQLiteOpenHelper
import ed.englishwords.otherClasses.NativeAdLoader
import ed.englishwords.otherClasses.TextToSpeak
import ed.englishwords.otherClasses.Word
import ed.englishwords.otherClasses.dialogViewSettings
import ed.englishwords.otherClasses.initAds
import java.util.ArrayList

class ShowSectionDataActivity : AppCompatActivity() {

    private var binding:ActivityShowSectionDataBinding?=null
    private var wordsListAdapter: WordsListAdapter?=null
    private var db:MySQLiteOpenHelper?=null
    private var tts:TextToSpeak?=null
    /**
     * Kept as a field because each bookmark click passes it to addToBookMarks together with the
     * word.
     */
    private var sectionName:String?=null
    /**
     * One dialog serves the whole activity; its data and wordPosition are reassigned before every
     * show().
     */
    private var wordsDialog: ShowWordsDialog?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right)
        binding=ActivityShowSectionDataBinding.inflate(layoutInflater)

        setContentView(binding?.root)

        tts= TextToSpeak(this)
        db=MySQLiteOpenHelper(this)

        // "SectionName" picks the rows from the database, while "ArSectionName" is only shown as
        // the heading.
        sectionName=intent.getStringExtra("SectionName")
        val arabicSectionName=intent.getStringExtra("ArSectionName")
        val data=db?.getSectionData(sectionName)
        binding?.sectionName?.text=arabicSectionName

        setupRecyclerview(data)
        setupControlButtons()

        // Must come after tts is assigned, because the dialog keeps the value it receives at
        // construction; built earlier, it would hold null and never speak.
        wordsDialog= ShowWordsDialog(this,tts)

        //init Ads
        initAds(this)
        // The ad container is looked up by id inside the inflated root layout.
        NativeAdLoader(this,binding?.root?.findViewById<RelativeLayout>(R.id.adContainer)).loadAdmobNativeAd()
    }

    private fun setupRecyclerview(data: ArrayList<Word>?) {

        //recyclerView
        wordsListAdapter= WordsListAdapter(this,data)
        binding?.wordsListView?.adapter=wordsListAdapter

    }

    private fun setupControlButtons(){
        binding?.backBtn?.setOnClickListener {
            finish()
        }
    }

    /**
     * Holds a reference to the activity's list rather than a copy, and the bookmark click edits
     * its Word objects in place.
     */
    inner class WordsListAdapter(private val context: Context,private val data:ArrayList<Word>?)
        :RecyclerView.Adapter<WordsListAdapter.Holder>(){

        /**
         * Has no fields; every bind looks up its child views with findViewById.
         */
        inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val binding=ListItemBinding.inflate(LayoutInflater.from(context),parent,false)
            return Holder(binding.root)
        }

        /**
         * Sets the added icon, then disables and dims the add button. Used for rows that are
         * already marked and right after a tap on add.
         */
        fun changeBookMarkImage(view: View) {
            view.findViewById<ImageView>(R.id.bookmark).setImageDrawable(ContextCompat.getDrawable(this@ShowSectionDataActivity, R.drawable.ic_bookmark_added))
            val btn = view.findViewById<ImageView>(R.id.addBookmark)
            btn.isEnabled = false
            btn.alpha = 0.5F
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {

            val itemView = holder.itemView
            val word = data?.get(position)
            // Captures the position at bind time, so the dialog opens on the word of the tapped
            // row.
            itemView.setOnClickListener {
                wordsDialog?.wordPosition=position
                wordsDialog?.data=data
                wordsDialog?.show()
            }

                // A leading "-#" marks a bookmarked word; it is stripped for display and speech,
                // and tested below to set the bookmark state.
                itemView.findViewById<TextView>(R.id.arText).text = word?.arText?.removePrefix("-#")
                itemView.findViewById<TextView>(R.id.enText).text = word?.enText?.removePrefix("-#")

                // Bookmarked rows get the added icon and a disabled, dimmed add button, so the
                // same word is not added twice from this row. Other rows are reset, because
                // holders are recycled.
                if (word?.enText?.startsWith("-#") == true) {
                    changeBookMarkImage(itemView)
                } else {
                    itemView.findViewById<ImageView>(R.id.bookmark).setImageDrawable(ContextCompat.getDrawable(this@ShowSectionDataActivity, R.drawable.ic_bookmark))
                    itemView.findViewById<ImageView>(R.id.addBookmark).apply { isEnabled = true; alpha = 1F }
                }

                itemView.findViewById<ImageView>(R.id.listenToText).setOnClickListener {
                    // The marker is stripped so it is never spoken.
                    tts?.toSpeech(word?.enText?.removePrefix("-#"))
                }
                itemView.findViewById<ImageView>(R.id.addBookmark).setOnClickListener {

                    changeBookMarkImage(itemView)

                    // The row is marked first so feedback is immediate; the database write runs off
                    // the main thread, and the "-#" marking of the shared list back on it.
                    Thread {
                        db?.addToBookMarks(word, sectionName)

                        runOnUiThread {
                            // For example, enText "apple" becomes "-#apple". When this row is
                            // bound again, it takes the bookmarked branch above.
                            data?.get(position)?.enText = "-#${word?.enText}"
                            data?.get(position)?.arText = "-#${word?.arText}"
                        }
                    }.start()

                }

        }
        override fun getItemCount(): Int {
            // A null list counts as empty, so no rows are shown.
            return data?.size ?: 0
        }

    }



    /**
     * A nested class, not inner, so it takes the context and speaker explicitly.
     */
    class ShowWordsDialog(context: Context, private val tts: TextToSpeak?):Dialog(context){
        private var binding:ShowordsDialogBinding?=null
        /**
         * Set by the list click before show(); onStart reads this field and wordPosition.
         */
        var data: ArrayList<Word>?=null
        var wordPosition=0
        private var pagerAdapter:PagerViewAdapter?=null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            dialogViewSettings(this)
            binding=ShowordsDialogBinding.inflate(layoutInflater)
            // setContentView receives the binding root, or a blank View when the binding is null.
            setContentView(binding?.root ?: View(context))

        }

        /**
         * Runs on every show(), so the pager is rebuilt from the current data and start position.
         * The buttons are enabled first and then checked against that position.
         */
        override fun onStart() {
            super.onStart()
            setupPagerView(data,wordPosition)
            enableAllButton()
            checkPagerButtons()

            binding?.previousBtn?.setOnClickListener {
                // ViewPager clamps currentItem to the adapter's range, so stepping past either end
                // stays on the edge page.
                binding?.pagerView?.currentItem = binding?.pagerView?.currentItem?.minus(1) ?: 0
            }
            binding?.nextBtn?.setOnClickListener {
                binding?.pagerView?.currentItem = binding?.pagerView?.currentItem?.plus(1) ?: 0
            }
            binding?.listenToText?.setOnClickListener {
                tts?.toSpeech(currentWord?.enText?.removePrefix("-#"))
            }
        }

        /**
         * Reads the word at the pager's current index from the list the adapter was built with.
         */
        private val currentWord:Word?
            get() = pagerAdapter?.data?.get(binding?.pagerView?.currentItem ?: 0)

        private fun setupPagerView(data: ArrayList<Word>?, position: Int) {
            pagerAdapter= PagerViewAdapter(data)
            // Listeners are cleared first, because onStart runs on each show and would otherwise
            // add another listener every time.
            binding?.pagerView?.clearOnPageChangeListeners()
            binding?.pagerView?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // Button states are recomputed whenever a new page becomes current.
                    checkPagerButtons()
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })

            binding?.pagerView?.adapter=pagerAdapter
            // Set after the adapter, so the index applies to the new adapter's pages.
            binding?.pagerView?.currentItem=position
        }

        private fun checkPagerButtons() {
            val pagerView = binding?.pagerView ?: return
            // Index 0 disables previous, the last index disables next, and any other index enables
            // both. With five words, index 4 equals size minus 1, so next is disabled.
            when(pagerView.currentItem){
                0->{
                    binding?.previousBtn?.isEnabled=false
                    binding?.previousBtn?.alpha = .25F
                }
                pagerAdapter?.data?.size?.minus(1)->{
                    binding?.nextBtn?.isEnabled=false
                    binding?.nextBtn?.alpha = .25F
                }
                else->{
                    enableAllButton()
                }
            }
        }

        private fun enableAllButton(){
            binding?.previousBtn?.isEnabled=true
            binding?.previousBtn?.alpha = 1F
            binding?.nextBtn?.isEnabled=true
            binding?.nextBtn?.alpha = 1F
        }
        /**
         * Inflates each page only when the pager asks for it, and uses the page's root view as the
         * key object.
         */
        inner class PagerViewAdapter(val data: ArrayList<Word>?):PagerAdapter(){
            override fun getCount(): Int {
                return data?.size ?: 0
            }

            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                // An identity match works because instantiateItem returns the same root view it
                // adds.
                return view==`object`
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val pagerItemBinding=PagerItemBinding.inflate(LayoutInflater.from(context)
                    ,container,false)
                val word=data?.get(position)
                pagerItemBinding.arText.text=word?.arText?.removePrefix("-#")
                pagerItemBinding.enText.text=word?.enText?.removePrefix("-#")

                // Every page is freshly inflated, so only marked words need their icon changed.
                if (word?.enText?.startsWith("-#") == true){
                    pagerItemBinding.bookmark.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_bookmark_added))
                }

                container.addView(pagerItemBinding.root)
                return pagerItemBinding.root
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                // Removes the root view that instantiateItem added for this page.
                container.removeView(`object` as View?)
            }

        }


    }



}

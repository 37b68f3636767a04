/*
 * Shows the words saved under the "bookmarks" section as a list, newest first, and lets the user
 * hear or delete each one. onCreate loads the list from MySQLiteOpenHelper, reverses it and hands
 * that same mutable list to the inner WordsListAdapter, which reads from it and removes from it
 * directly. Because the adapter is an inner class, it uses the activity's tts and db fields and
 * calls finish() itself, so onCreate must set both fields before the list is bound. Deleting a
 * word updates the list, then the RecyclerView, then the database, and the screen closes once the
 * last bookmark is gone.
 */
package ed.englishwords

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ed.englishwords.databinding.ActivityBookmarksBinding
import ed.englishwords.databinding.ListItemBinding
import ed.englishwords.otherClasses.MySQLiteOpenHelper
import ed.englishwords.otherClasses.NativeAdLoader
import ed.englishwords.otherClasses.TextToSpeak
import ed.englishwords.otherClasses.Word
import ed.englishwords.otherClasses.initAds

class BookmarksActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBookmarksBinding
    lateinit var tts: TextToSpeak
    lateinit var db : MySQLiteOpenHelper
    private var wordsListAdapter: WordsListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        @Suppress("DEPRECATION")
        overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right)

        binding = ActivityBookmarksBinding.inflate(layoutInflater)
        setContentView(binding.root)

        tts = TextToSpeak(this)

        db = MySQLiteOpenHelper(this)
        // May return null; the adapter then reports zero items and nothing is drawn.
        val data = db.getSectionData("bookmarks")
        // newest bookmarks first
        data?.reverse()
        setupRecyclerview(data)

        binding.backBtn?.setOnClickListener {
            finish()
        }

        initAds(this)
        NativeAdLoader(context = this, binding.root.findViewById(R.id.adContainer))
            .loadAdmobNativeAd()
    }

    private fun setupRecyclerview(data: MutableList<Word>?) {
        wordsListAdapter = WordsListAdapter(this, data)
        binding.wordsListView?.adapter = wordsListAdapter
    }
    inner class WordsListAdapter(private val context: Context, val data: MutableList<Word>?) :
        RecyclerView.Adapter<WordsListAdapter.Holder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val itemView = ListItemBinding.inflate(LayoutInflater.from(context), parent, false)
            return Holder(itemView.root)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val itemView = holder.itemView
            // The Word is captured at bind time, so the click handlers below act on this word and
            // not on the row's index.
            val word = data?.get(position)

            // Every row on this screen is a bookmark, so the marker always shows the added state.
            itemView.findViewById<ImageView>(R.id.bookmark).setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_bookmark_added
                )
            )

            itemView.findViewById<TextView>(R.id.arText).text = word?.arText
            itemView.findViewById<TextView>(R.id.enText).text = word?.enText

            itemView.findViewById<ImageView>(R.id.listenToText).setOnClickListener {
                tts.toSpeech(word?.enText)
            }

            itemView.findViewById<ImageView>(R.id.addBookmark).apply {
                // On this screen the bookmark button deletes the word instead of adding it.
                setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_delete))
                setOnClickListener {
                    // Removal is by value, so the first entry equal to word goes;
                    // holder.adapterPosition gives the row's current index even after earlier rows
                    // were removed.
                    data?.remove(word)
                    @Suppress("DEPRECATION")
                    notifyItemRemoved(holder.adapterPosition)
                    db.removeFromBookMarks(word)

                    // nothing left to show
                    if (data?.size == 0)
                        finish()
                }
            }
        }

        override fun getItemCount(): Int {
            return data?.size ?: 0
        }

        inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }

}

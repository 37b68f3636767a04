/*
 * Opens ShowSectionDataActivity for the akel section, whose six words come from the app's
 * database. It checks the rows, the bookmark marks, the paging dialog and speech. Bookmarks are
 * added with the database helper before the screen opens, so the rows render them as marked. A
 * row's icon is checked by the drawable resource it was made from. Speech goes through the last
 * TextToSpeech instance created, and the tests call its init callback themselves with SUCCESS.
 */
package ed.englishwords

import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import ed.englishwords.otherClasses.MySQLiteOpenHelper
import ed.englishwords.otherClasses.Word
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.util.ReflectionHelpers
import java.util.Locale

/** Jobs 5 to 8: a section's words, bookmarking one, the words dialog and listening. */
class SectionTest : AppTest() {
    /**
     * SectionName selects the section's words and ArSectionName is the heading shown.
     */
    private fun open() =
        Robolectric.buildActivity(
            ShowSectionDataActivity::class.java,
            Intent(app, ShowSectionDataActivity::class.java)
                .putExtra("SectionName", "akel").putExtra("ArSectionName", "الاكل")
        ).setup().get()

    private fun row(activity: ShowSectionDataActivity, position: Int): View =
        activity.findViewById<RecyclerView>(R.id.wordsListView).findViewHolderForAdapterPosition(position)!!.itemView

    private fun icon(view: View, id: Int) = shadowOf(view.findViewById<ImageView>(id).drawable).createdFromResId

    private val tts get() = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())

    @Test
    fun sectionScreenListsItsWordsAndMarksBookmarkedOnes() {
        MySQLiteOpenHelper(app).addToBookMarks(Word("ماء", "water", null), "akel")
        val activity = open()
        assertEquals("الاكل", activity.findViewById<TextView>(R.id.sectionName).text)
        assertEquals(6, activity.findViewById<RecyclerView>(R.id.wordsListView).adapter?.itemCount)
        val first = row(activity, 0)
        assertEquals("خبز", first.findViewById<TextView>(R.id.arText).text)
        assertEquals("bread", first.findViewById<TextView>(R.id.enText).text)
        assertTrue(first.findViewById<View>(R.id.addBookmark).isEnabled)

        // Row 1 holds water, the word bookmarked before opening, so it shows the added icon and
        // its add button is off.
        val bookmarked = row(activity, 1)
        assertEquals("water", bookmarked.findViewById<TextView>(R.id.enText).text)
        assertEquals(R.drawable.ic_bookmark_added, icon(bookmarked, R.id.bookmark))
        assertFalse(bookmarked.findViewById<View>(R.id.addBookmark).isEnabled)

        // Scrolling rebinds a recycled holder: the bookmarked row's holder now shows an unbookmarked word.
        val list = activity.findViewById<RecyclerView>(R.id.wordsListView)
        val adapter = list.adapter as ShowSectionDataActivity.WordsListAdapter
        // Binding position 0 into the holder that showed water checks that binding resets the icon
        // and enabled state for unmarked words. It does not just set them for marked ones.
        adapter.bindViewHolder(list.getChildViewHolder(bookmarked) as ShowSectionDataActivity.WordsListAdapter.Holder, 0)
        assertEquals("bread", bookmarked.findViewById<TextView>(R.id.enText).text)
        assertEquals(R.drawable.ic_bookmark, icon(bookmarked, R.id.bookmark))
        assertTrue(bookmarked.findViewById<View>(R.id.addBookmark).isEnabled)

        activity.findViewById<View>(R.id.backBtn).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun addButtonMarksTheRowAndStoresTheBookmark() {
        val activity = open()
        val first = row(activity, 0)
        joiningThreads {
            // The icon and button change at once, before joiningThreads has waited for the
            // background work. The database is read only after that wait.
            first.findViewById<View>(R.id.addBookmark).performClick()
            assertEquals(R.drawable.ic_bookmark_added, icon(first, R.id.bookmark))
            assertFalse(first.findViewById<View>(R.id.addBookmark).isEnabled)
        }
        val db = MySQLiteOpenHelper(app)
        assertEquals(listOf(Word("خبز", "bread", "akel")), db.getSectionData("bookmarks"))
        // The section's own row for bread now reads -#خبز and -#bread, while the bookmarks table
        // keeps the plain word with akel as its section.
        assertEquals(Word("-#خبز", "-#bread", null), db.getSectionData("akel")[0])
    }

    @Test
    fun wordsDialogStepsThroughTheWords() {
        MySQLiteOpenHelper(app).addToBookMarks(Word("تفاحة", "apple", null), "akel")
        val activity = open()
        // Row 2 opens the dialog on page 2, where both step buttons are enabled. The apple
        // bookmarked above is on page 3.
        row(activity, 2).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val pager = dialog.findViewById<ViewPager>(R.id.pagerView)
        val previous = dialog.findViewById<View>(R.id.previousBtn)
        val next = dialog.findViewById<View>(R.id.nextBtn)
        assertEquals(2, pager.currentItem)
        assertTrue(previous.isEnabled && next.isEnabled)

        next.performClick()
        assertEquals(3, pager.currentItem)
        // idle() lets the pager lay out its pages before they are searched; the apple page is
        // picked from the pager's children by its text.
        idle()
        val page = (0 until pager.childCount).map { pager.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.enText).text == "apple" }
        assertEquals(R.drawable.ic_bookmark_added, icon(page, R.id.bookmark))
        // The dialog's listen button speaks the current page's English word.
        joiningThreads { dialog.findViewById<View>(R.id.listenToText).performClick() }
        assertEquals("apple", tts.lastSpokenText)

        // Three steps back from page 3 reach 0 and disable previous. Five steps forward reach 5,
        // the last of six words, and disable next.
        repeat(3) { previous.performClick() }
        assertEquals(0, pager.currentItem)
        assertFalse(previous.isEnabled)
        repeat(5) { next.performClick() }
        assertEquals(5, pager.currentItem)
        assertFalse(next.isEnabled)
        assertTrue(previous.isEnabled)
    }

    @Test
    fun listenSpeaksTheEnglishWordInEnglishAtRateSevenTenths() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH)
        val activity = open()
        // onInit is called by hand with SUCCESS. With English made available above, the activity
        // sets English and starts no install screen.
        joiningThreads { tts.onInitListener.onInit(TextToSpeech.SUCCESS) }
        joiningThreads { row(activity, 2).findViewById<View>(R.id.listenToText).performClick() }
        assertEquals("milk", tts.lastSpokenText)
        assertEquals(Locale.ENGLISH, tts.currentLanguage)
        val params = ReflectionHelpers.getField<Bundle>(ShadowTextToSpeech.getLastTextToSpeechInstance(), "mParams")
        // setSpeechRate keeps the rate times 100 as an int in the engine params, so 0.7 becomes
        // 70.
        assertEquals(70, params.getInt(TextToSpeech.Engine.KEY_PARAM_RATE))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun missingEnglishVoiceOpensTheInstallScreen() {
        val activity = open()
        joiningThreads { tts.onInitListener.onInit(TextToSpeech.SUCCESS) }
        // Without English among the shadow's available languages, the SUCCESS init leads to the
        // install-data screen instead.
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(activity).nextStartedActivity.action)
    }
}

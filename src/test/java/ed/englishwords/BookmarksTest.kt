/*
 * Seeds two bookmarks through the database helper, opens the bookmarks screen and deletes rows
 * from the top with each row's addBookmark button. Each delete is checked in three places: the
 * list's item count, the bookmarks table, and the word's row in its own section, which must go
 * back to its unmarked form.
 */
package ed.englishwords

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ed.englishwords.otherClasses.MySQLiteOpenHelper
import ed.englishwords.otherClasses.Word
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** Job 9: the bookmarks screen. */
class BookmarksTest : AppTest() {
    /**
     * Lazy, so the helper is created inside the test body, after freshInstall has cleared the
     * static database fields.
     */
    private val db by lazy { MySQLiteOpenHelper(app) }

    private fun rows(activity: BookmarksActivity) = activity.findViewById<RecyclerView>(R.id.wordsListView)

    private fun delete(activity: BookmarksActivity) {
        rows(activity).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.addBookmark).performClick()
        idle()
    }

    @Test
    fun deletingRemovesTheBookmarkAndItsMarkThenTheLastOneClosesTheScreen() {
        // Added in this order, the later word is listed first, so row 0 shows red.
        db.addToBookMarks(Word("خبز", "bread", null), "akel")
        db.addToBookMarks(Word("أحمر", "red", null), "alwan")
        val activity = Robolectric.buildActivity(BookmarksActivity::class.java).setup().get()
        val newest = rows(activity).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("red", newest.findViewById<TextView>(R.id.enText).text)
        assertEquals(2, rows(activity).adapter?.itemCount)

        delete(activity)
        assertEquals(1, rows(activity).adapter?.itemCount)
        assertEquals(listOf(Word("خبز", "bread", "akel")), db.getSectionData("bookmarks"))
        assertEquals(Word("أحمر", "red", null), db.getSectionData("alwan")[0])
        assertFalse(activity.isFinishing)

        // Removing the last bookmark finishes the screen, while one bookmark left keeps it open.
        delete(activity)
        assertEquals(emptyList<Word>(), db.getSectionData("bookmarks"))
        assertEquals(Word("خبز", "bread", null), db.getSectionData("akel")[0])
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backClosesTheScreen() {
        val activity = Robolectric.buildActivity(BookmarksActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.backBtn).performClick()
        assertTrue(activity.isFinishing)
    }
}

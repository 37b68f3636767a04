/*
 * Drives MainActivity through its controller and checks the section list, the saved-words and
 * about buttons, and the ad container. It also checks how card taps open ShowSectionDataActivity
 * while counting toward interstitials. Taps are timed with Robolectric's system clock, since a tap
 * within one second of the previous one is ignored, and the tap count is read from the AdCount
 * preference.
 */
package ed.englishwords

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAdView
import ed.englishwords.otherClasses.InterstitialAdLoader
import ed.englishwords.otherClasses.MySQLiteOpenHelper
import ed.englishwords.otherClasses.Word
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** Jobs 3 and 4: the main screen and opening a section from it. */
class MainScreenTest : AppTest() {
    /**
     * Returns the controller rather than the activity, so a test can step the lifecycle again
     * after changing the database.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup()

    private fun card(main: MainActivity, position: Int): View =
        main.findViewById<RecyclerView>(R.id.sectionsListView).findViewHolderForAdapterPosition(position)!!.itemView

    private fun tapSection(main: MainActivity, position: Int) =
        card(main, position).findViewById<View>(R.id.sectionItemClickable).performClick()

    private val adCount get() = prefs.getInt("AdCount", 0)

    @Test
    fun mainScreenShowsSectionsButtonsAndAd() {
        val main = start().get()
        assertEquals(25, main.findViewById<RecyclerView>(R.id.sectionsListView).adapter?.itemCount)
        val first = card(main, 0)
        assertEquals("الضمائر", first.findViewById<TextView>(R.id.sectionName).text)
        assertEquals(Color.rgb(255, 209, 102), first.findViewById<CardView>(R.id.cardview).cardBackgroundColor.defaultColor)
        val picture = first.findViewById<ImageView>(R.id.sectionPicture).drawable
        assertEquals(R.drawable.dama2ir, shadowOf(picture).createdFromResId)

        val savedWords = main.findViewById<View>(R.id.savedWordsBtn)
        // With no bookmarks the button is disabled and dimmed to 0.75 alpha. After a bookmark and
        // a restart it is enabled at full alpha.
        assertFalse(savedWords.isEnabled)
        assertEquals(0.75f, savedWords.alpha)

        main.findViewById<View>(R.id.aboutBtn).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is InformationDialog)

        assertTrue(main.findViewById<RelativeLayout>(R.id.adContainer).getChildAt(0) is NativeAdView)
    }

    @Test
    fun savedWordsButtonIsEnabledOnceABookmarkExists() {
        val controller = start()
        MySQLiteOpenHelper(app).addToBookMarks(Word("قطة", "cat", null), "hayawanat")
        // The bookmark is added after setup, so the button changes only once the activity is
        // stopped and started again; no resume is run.
        controller.pause().stop().restart().start()
        val savedWords = controller.get().findViewById<View>(R.id.savedWordsBtn)
        assertTrue(savedWords.isEnabled)
        assertEquals(1f, savedWords.alpha)
        savedWords.performClick()
        assertEquals(BookmarksActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component?.className)
    }

    @Test
    fun tappingACardOpensItsSectionAndCountsTheAd() {
        val main = start().get()
        // A second of clock before the first tap keeps it from being dropped by the one-second tap
        // gap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        tapSection(main, 3)
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(ShowSectionDataActivity::class.java.name, opened.component?.className)
        assertEquals("af3al", opened.getStringExtra("SectionName"))
        assertEquals("الافعال", opened.getStringExtra("ArSectionName"))
        assertEquals(1, adCount)
    }

    @Test
    fun tapsWithinOneSecondOfAnotherAreIgnored() {
        val main = start().get()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        tapSection(main, 0)
        // 999 ms is under the one-second gap, so the second tap starts nothing and leaves the
        // count at 1.
        ShadowSystemClock.advanceBy(Duration.ofMillis(999))
        tapSection(main, 1)
        assertNotNull(shadowOf(main).nextStartedActivity)
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals(1, adCount)
    }

    @Test
    fun fifthTapLoadsAdColonyTenthLoadsAdmobAndResets() {
        val main = start().get()
        repeat(10) { tap ->
            ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
            tapSection(main, 0)
            // idle() delivers the ad SDK's posted fill, so the pending flag is current when it is
            // checked.
            idle()
            when (tap + 1) {
                5 -> assertTrue(InterstitialAdLoader.loadedAd)
                6 -> assertFalse("the 6th tap shows the pending ad", InterstitialAdLoader.loadedAd)
            }
        }
        // Traced: taps 1 to 4 count up, tap 5 leaves an AdColony ad pending and tap 6 shows it. By
        // tap 10 the count is back at 0 with a new ad pending.
        assertEquals(0, adCount)
        assertTrue(InterstitialAdLoader.loadedAd)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        tapSection(main, 0)
        // The eleventh tap still records a count of 1, although an ad was pending before it.
        assertEquals(1, adCount)
    }
}

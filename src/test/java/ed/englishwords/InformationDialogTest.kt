/*
 * Shows InformationDialog over a bare activity, clicks its rows and reads each started intent from
 * the activity's shadow. The second test registers only an https browser and turns on activity
 * checking. The store link then has nothing to open it, so the dialog must fall back to the
 * store's web page.
 */
package ed.englishwords

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job 10: the information dialog. */
class InformationDialogTest : AppTest() {
    private val activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    private fun open() = InformationDialog(activity).apply { show() }

    /**
     * nextStartedActivity removes the intent it returns, so successive calls read successive
     * launches.
     */
    private fun openedLink() = shadowOf(activity).nextStartedActivity.dataString

    @Test
    fun rowsOpenTheStorePageAndThePolicyAndBackDismisses() {
        val dialog = open()
        dialog.findViewById<View>(R.id.playStorePageBtn).performClick()
        assertEquals("market://details?id=ed.englishwords", openedLink())
        dialog.findViewById<View>(R.id.privacyPolicyBtn).performClick()
        assertEquals("https://policy.example/privacy-policy", openedLink())

        dialog.findViewById<View>(R.id.backBtn).performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun storeRowFallsBackToTheWebPageWithoutAStoreApp() {
        val browser = ComponentName("browser", "Browser")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("https")
            })
        }
        // With checking on, starting an intent that no activity resolves throws, and the store row
        // must recover from that.
        shadowOf(activity.application).checkActivities(true)
        open().findViewById<View>(R.id.playStorePageBtn).performClick()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=ed.englishwords"), page.data)
        // Only the web page launch is recorded.
        assertTrue(shadowOf(activity).nextStartedActivity == null)
    }
}

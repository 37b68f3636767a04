/*
 * Launches the app the way the launcher does and follows the splash screen through the consent
 * dialog to MainActivity. The launch and each dialog action run inside joiningThreads, because the
 * splash waits on its own threads before finishing. Only after that are the consent preference,
 * the finish and the next activity checked. The last test checks that the EEA answer is recorded
 * under isChecked and afterwards read back from preferences.
 */
package ed.englishwords

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.URLSpan
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ed.englishwords.otherClasses.ConsentGdprDialog
import ed.englishwords.otherClasses.ConsentUpdate
import ed.englishwords.otherClasses.InterstitialAdLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 1 and 2: the launch from the launcher and the consent dialog. */
class LaunchTest : AppTest() {
    private fun launch(): SplashScreenActivity {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails unless the manifest has exactly one launcher activity. Its class name is
        // then set on the intent, so the test opens what the launcher would.
        val launcher = app.packageManager.queryIntentActivities(main, 0).single().activityInfo
        return joiningThreads {
            Robolectric.buildActivity(SplashScreenActivity::class.java, main.setClassName(app, launcher.name))
                .setup().get()
        }
    }

    private fun consentDialog() = ShadowDialog.getLatestDialog() as ConsentGdprDialog

    private fun assertOpensMain(splash: Activity) {
        assertTrue(splash.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    /** The start: what the launcher opens, through the consent dialog, ends on the 25 sections. */
    @Test
    fun launcherShowsConsentThenMainActivity() {
        val splash = launch()
        val dialog = consentDialog()
        assertTrue(dialog.isShowing)
        // An interstitial is already pending while the consent dialog is up.
        assertTrue(InterstitialAdLoader.loadedAd)

        joiningThreads {
            dialog.findViewById<TextView>(R.id.AgreeBtn).performClick()
            idle()
            assertFalse("the splash waits off the main thread", splash.isFinishing)
        }
        assertTrue(prefs.getBoolean("GDPR_consent", false))
        assertFalse(dialog.isShowing)
        assertOpensMain(splash)
        assertFalse("the interstitial was shown", InterstitialAdLoader.loadedAd)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(25, main.findViewById<RecyclerView>(R.id.sectionsListView).adapter?.itemCount)
    }

    @Test
    fun consentDialogLinksThePolicyAndBackStillContinues() {
        val splash = launch()
        val dialog = consentDialog()
        val text = dialog.findViewById<TextView>(R.id.sumPrivacy).text as Spanned
        // The raw text's PPLINK marker must be replaced by a single link whose span covers exactly
        // the words Privacy policy.
        assertFalse(text.contains("PPLINK"))
        val link = text.getSpans(0, text.length, URLSpan::class.java).single()
        assertEquals("Privacy policy", text.substring(text.getSpanStart(link), text.getSpanEnd(link)))

        dialog.findViewById<TextView>(R.id.PPBtn).performClick()
        val page = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        // The button opens the same address as the link span.
        assertEquals(link.url, page.dataString)

        joiningThreads {
            dialog.onBackPressed()
            idle()
        }
        // Back dismisses the dialog without storing consent, yet the splash still goes on to
        // MainActivity.
        assertFalse(prefs.getBoolean("GDPR_consent", false))
        assertOpensMain(splash)
    }

    @Test
    fun storedConsentSkipsTheDialog() {
        prefs.edit().putBoolean("GDPR_consent", true).apply()
        val splash = launch()
        assertOpensMain(splash)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun eeaAnswerIsCachedAfterTheFirstCheck() {
        // The first check asks the consent SDK, whose EEA-or-unknown answer is true here, and
        // records that the check was made. After isUserFromEEA is overwritten, a new instance
        // returns the stored false, so the SDK is not asked again. A null context answers false.
        assertTrue(ConsentUpdate(app).checkEEA())
        assertTrue(prefs.getBoolean("isChecked", false))
        prefs.edit().putBoolean("isUserFromEEA", false).apply()
        assertFalse(ConsentUpdate(app).checkEEA())
        assertFalse(ConsentUpdate(null).checkEEA())
    }
}

/*
 * Shows the splash layout, then on a worker thread starts the ad SDKs, begins loading an
 * interstitial and decides whether the GDPR dialog must come first. If checkEEA returns true and
 * no GDPR_consent is stored, ConsentGdprDialog is shown on the UI thread and its dismissal calls
 * startApp; otherwise startApp runs at once. startApp blocks for 7.5 seconds, shows the
 * interstitial, opens MainActivity and closes the splash.
 */
package ed.englishwords

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import ed.englishwords.databinding.ActivitySplashScreenBinding
import ed.englishwords.otherClasses.ConsentGdprDialog
import ed.englishwords.otherClasses.ConsentUpdate
import ed.englishwords.otherClasses.InterstitialAdLoader
import ed.englishwords.otherClasses.getWordDictionary
import ed.englishwords.otherClasses.initAds

class SplashScreenActivity : AppCompatActivity() {
    private var binding: ActivitySplashScreenBinding? = null
    /**
     * Assigned on the worker thread before either path can reach startApp, so startApp finds it
     * set.
     */
    var interstitialAd: InterstitialAdLoader? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Refuse to run under any package name other than the expected one
        if (packageName != getWordDictionary()) {
            throw RuntimeException("can't find words")
        }
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right)
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        Thread{
            initAds(this)

            interstitialAd = InterstitialAdLoader(this)
            interstitialAd?.loadAdmobAd()

            val prefs = getSharedPreferences(packageName + ".data", MODE_PRIVATE)

            // This is the same preferences file that ConsentGdprDialog writes GDPR_consent into,
            // so agreeing once skips the dialog on later launches.
            if (ConsentUpdate(this).checkEEA() && prefs != null && !prefs.getBoolean("GDPR_consent", false)){
                // Dialogs have to be built and shown on the UI thread.
                runOnUiThread {
                    val gdprDialog = ConsentGdprDialog(this)
                    gdprDialog.setOnDismissListener {
                        // Any dismissal continues the launch, off the UI thread as startApp waits.
                        // Only the agree button stores consent.
                        Thread { startApp() }.start()
                    }
                    gdprDialog.show()
                }
            }
            else {
                startApp()
            }
        }.start()
    }

    fun startApp(){
        // The fixed 7,500 ms pause is the only wait between starting the interstitial load and
        // showing it.
        Thread.sleep(7500)
        interstitialAd?.show()
        startActivity(Intent(this, MainActivity::class.java))

        // finish removes the splash from the back stack, so Back from MainActivity does not return
        // here.
        finish()
    }
}

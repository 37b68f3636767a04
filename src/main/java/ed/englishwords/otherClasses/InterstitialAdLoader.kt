/*
 * Decides when to fetch a full-screen interstitial ad from one of two networks, and shows it
 * later. Callers invoke adCount once per event, and the stored counter triggers load, which
 * requests an ad from AdColony or AdMob. The network's callback stores the ad and sets loadedAd.
 * show displays the ad for the network named by isAdmobAd and clears loadedAd, which lets counting
 * resume. A failed AdMob load falls back to an AdColony request.
 */
package ed.englishwords.otherClasses

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import com.adcolony.sdk.AdColony
import com.adcolony.sdk.AdColonyInterstitial
import com.adcolony.sdk.AdColonyInterstitialListener
import com.adcolony.sdk.AdColonyZone
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import ed.englishwords.R

/**
 * Counts calls in shared preferences and keeps at most one interstitial pending. loadedAd,
 * isAdmobAd and the ads live in the companion, so every instance shares them.
 */
class InterstitialAdLoader(val context: Context?) {

    /**
     * This is null when context is null, and every use goes through ?., so counting then does
     * nothing.
     */
    private val prefs = context?.getSharedPreferences(context.packageName + ".data", Context.MODE_PRIVATE)

    // Loads an AdColony ad on the 5th count and an AdMob ad on the 10th
    fun adCount() {
        // While an ad is waiting to be shown, the counter is frozen, so no second request starts.
        if(!loadedAd) {
            // A missing key counts as 0, so the first call stores 1; the reads below see the new
            // value at once because apply updates the in-memory map.
            prefs?.edit()?.putInt("AdCount", ((prefs?.getInt("AdCount", 0)) ?: 0) + 1)?.apply()
            println("adCount: ${prefs?.getInt("AdCount", 0)}")
            if ((prefs?.getInt("AdCount", 0)) == 5 || (prefs?.getInt("AdCount", 0)) == 10)
                load()
        }
    }

    private fun load(){
        when(prefs?.getInt("AdCount", 0)){
            5 -> loadAdColonyInterstitial()
            10 -> {
                loadAdmobAd()
                // The reset makes the cycle repeat: counts 5 and 10 trigger loads, then the next
                // call stores 1 again.
                prefs?.edit()?.putInt("AdCount", 0)?.apply()
            }
        }
    }

    fun loadAdmobAd() {
        // This is set before the asynchronous request so that show targets AdMob; the failure
        // fallback sets it back to false.
        isAdmobAd = true
        try {
            (context as? Activity)?.runOnUiThread(object : Runnable {
                override fun run() {
                    // A null request from adRequest skips loading and leaves loadedAd false.
                    ConsentUpdate(context!!).adRequest()?.let {
                        InterstitialAd.load(
                            context,
                            context.getString(R.string.AdmobInterstitialAdId),
                            it,
                            object : InterstitialAdLoadCallback() {
                                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                                    admobInterstitialAd = interstitialAd
                                    loadedAd = true
                                }

                                override fun onAdFailedToLoad(error: LoadAdError) {
                                    super.onAdFailedToLoad(error)
                                    admobInterstitialAd = null
                                    loadAdColonyInterstitial()
                                    loadedAd = false

                                }
                            }
                        )
                    }
                }
            })
        }catch (e: Exception){ e.printStackTrace() }
    }

    internal fun loadAdColonyInterstitial() {
        isAdmobAd = false
        AdColony.requestInterstitial(
            "ADCOLONY_ZONE_ID",
            object : AdColonyInterstitialListener() {
                override fun onRequestFilled(ad: AdColonyInterstitial) {
                    adColonyInterstitialAd = ad
                    loadedAd = true
                }

                override fun onRequestNotFilled(zone: AdColonyZone) {
                    super.onRequestNotFilled(zone)
                    adColonyInterstitialAd = null
                    loadedAd = false
                }
            })
    }

    fun show(){
        (context as? Activity)?.runOnUiThread(object : Runnable{
            override fun run() {
                try {
                    if(loadedAd) {
                        if(isAdmobAd)
                            admobInterstitialAd?.show(context as Activity)
                        else
                            adColonyInterstitialAd?.show()
                    }
                    // This is cleared even when nothing was shown, so adCount counts again.
                    loadedAd = false
                } catch (e: Exception) { e.printStackTrace() }
            }
        })
    }

    companion object{
        private var isAdmobAd = false
        internal var admobInterstitialAd: InterstitialAd? = null
        private var adColonyInterstitialAd: AdColonyInterstitial? = null
        internal var loadedAd = false
    }
}

/*
 * Holds a single banner loader whose AdMob request is built through ConsentUpdate, with AdColony
 * requested from the AdMob failure callback.
 */
package ed.englishwords.otherClasses

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.adcolony.sdk.AdColony
import com.adcolony.sdk.AdColonyAdSize
import com.adcolony.sdk.AdColonyAdView
import com.adcolony.sdk.AdColonyAdViewListener
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import ed.englishwords.R

/**
 * Puts an AdMob banner in container and falls back to an AdColony banner if AdMob fails. Either
 * argument may be null, and a null context or container shows nothing.
 */
class BannerAdLoader(val context: Context?, val container: ViewGroup?){

    fun loadAdmobBannerAd(){
        // A null context ends the method before any view is created or added.
        val adView = AdView(context ?: return)
        adView.setAdUnitId(context?.getString(R.string.AdmobBannerAdId))
        adView.setAdSize(AdSize.SMART_BANNER)

        adView.setAdListener(object: AdListener() {
            override fun onAdFailedToLoad(errorCode: Int) {
                adView.destroy()
                loadAdColonyBanner()
            }

            override fun onAdLoaded() {
                // The container is made visible only on an AdMob success; the AdColony path adds
                // its view without touching visibility.
                container?.visibility = View.VISIBLE
            }
        })
        adView.loadAd(ConsentUpdate(context).adRequest())
        // The AdView replaces the container's previous children right away, before its load result
        // arrives.
        container?.removeAllViews()
        container?.addView(adView)
    }

    fun loadAdColonyBanner(){
        AdColony.requestAdView("YOUR_ADCOLONY_BANNER_ZONE_ID", object : AdColonyAdViewListener(){
            override fun onRequestFilled(ad: AdColonyAdView?) {
                // Swaps out the AdMob view added earlier for the filled AdColony banner.
                container?.removeAllViews()
                container?.addView(ad)
            }
        }, AdColonyAdSize.BANNER)
    }
}

/*
 * Checks the app's ad loaders against ad SDKs that deliver their answers by posting to the main
 * looper, so each test calls idle() after a request before reading the container or the pending
 * flag. The native-ad loader is checked three ways: that it fills the container, that it falls
 * back when ad ids are missing, and that a null context shows nothing. The interstitial loader is
 * checked for how its static pending flag holds back the tap counter stored in preferences.
 */
package ed.englishwords

import android.app.Activity
import android.content.ContextWrapper
import android.content.res.Resources
import android.widget.RelativeLayout
import android.widget.TextView
import com.adcolony.sdk.AdColonyAdView
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAdView
import ed.englishwords.otherClasses.InterstitialAdLoader
import ed.englishwords.otherClasses.NativeAdLoader
import ed.englishwords.otherClasses.initAds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** Job 11: the ads, and the fallbacks when an ad can't be had. */
class AdsTest : AppTest() {
    /**
     * Built lazily, so each test's first use creates the activity and runs initAds on it before
     * any loader is made.
     */
    private val activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get().also { initAds(it) } }
    private val container by lazy { RelativeLayout(activity) }

    /** The activity without ad unit ids, so that every AdMob request fails. */
    private val withoutAdIds by lazy {
        val resources = activity.resources
        object : ContextWrapper(activity) {
            /**
             * The three-argument Resources constructor is deprecated, hence the suppression.
             */
            @Suppress("DEPRECATION")
            override fun getResources() =
                object : Resources(resources.assets, resources.displayMetrics, resources.configuration) {
                    override fun getString(id: Int) = ""
                }
        }
    }

    @Test
    fun nativeAdFillsTheContainer() {
        NativeAdLoader(activity, container).loadAdmobNativeAd()
        idle()
        val ad = container.getChildAt(0) as NativeAdView
        assertEquals(1, container.childCount)
        assertEquals("Ad", (ad.headlineView as TextView).text)
        assertEquals(R.id.admob_native_ad_call_to_action, ad.callToActionView?.id)
    }

    @Test
    fun failedNativeAdFallsBackToABannerThenToAdColony() {
        NativeAdLoader(activity, container).replaceWithBannerAd()
        idle()
        assertTrue(container.getChildAt(0) is AdView)

        NativeAdLoader(withoutAdIds, container).loadAdmobNativeAd()
        idle()
        // One child means each fallback replaces the container's earlier view rather than adding
        // to it. The single idle() runs the chained posts in turn.
        assertEquals(1, container.childCount)
        assertTrue(container.getChildAt(0) is AdColonyAdView)

        NativeAdLoader(null, container).loadAdmobNativeAd()
        idle()
        assertEquals("a null context shows nothing", 0, container.childCount)
    }

    @Test
    fun interstitialLoaderKeepsOneAdPendingUntilShown() {
        val loader = InterstitialAdLoader(activity)
        loader.loadAdColonyInterstitial()
        idle()
        assertTrue(InterstitialAdLoader.loadedAd)
        // While an ad is pending, adCount leaves the stored count at its default. Once show clears
        // the flag, the same call raises it to 1.
        loader.adCount()
        assertEquals("no count while an ad is pending", 0, prefs.getInt("AdCount", 0))
        loader.show()
        assertFalse(InterstitialAdLoader.loadedAd)
        loader.adCount()
        assertEquals(1, prefs.getInt("AdCount", 0))
    }
}

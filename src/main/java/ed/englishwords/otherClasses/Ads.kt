/*
 * Starts the AdMob and AdColony SDKs; SplashScreenActivity calls it once, off the UI thread,
 * before any ad is requested.
 */
package ed.englishwords.otherClasses

import android.app.Activity
import android.content.Context
import com.adcolony.sdk.AdColony
import com.adcolony.sdk.AdColonyAppOptions
import com.google.android.gms.ads.MobileAds

fun initAds(context: Context){
    MobileAds.initialize(context)

    val adColonyOptions = AdColonyAppOptions()
        .setPrivacyFrameworkRequired(AdColonyAppOptions.GDPR, true)
        .setPrivacyConsentString(AdColonyAppOptions.GDPR, "1")
    // The as? cast passes null rather than throwing when context is not an Activity.
    AdColony.configure(
        context as? Activity,
        adColonyOptions,
        "YOUR_ADCOLONY_APP_ID",
        "YOUR_ADCOLONY_BANNER_ZONE_ID",
        "YOUR_ADCOLONY_VIDEO_ZONE_ID"
    )
}

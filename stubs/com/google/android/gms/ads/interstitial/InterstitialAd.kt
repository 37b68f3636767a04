// Stand-in for the Google Mobile Ads SDK's interstitials, which are not rebuilt here: a request
// with an ad unit id gets a placeholder ad right after it, one without an id fails.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.answer

class InterstitialAd private constructor() {
    fun show(activity: Activity) {}

    companion object {
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) = answer {
            if (adUnitId.isEmpty()) callback.onAdFailedToLoad(LoadAdError())
            else callback.onAdLoaded(InterstitialAd())
        }
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}

    open fun onAdFailedToLoad(error: LoadAdError) {}
}

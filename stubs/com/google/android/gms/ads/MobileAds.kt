// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here. There is no ad network: a
// request with an ad unit id is answered on the main thread, right after the request, with a plain
// placeholder ad, and one without an id fails through the listener.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd

object MobileAds {
    fun initialize(context: Context) {}
}

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdSize {
    companion object {
        val SMART_BANNER = AdSize()
    }
}

class LoadAdError

abstract class AdListener {
    open fun onAdLoaded() {}

    open fun onAdFailedToLoad(errorCode: Int) {}
}

/** A banner: once loaded it shows a plain "Ad" label. */
class AdView(context: Context?) : FrameLayout(context) {
    private var adUnitId: String? = null
    private var adListener: AdListener? = null

    fun setAdUnitId(adUnitId: String?) {
        this.adUnitId = adUnitId
    }

    fun setAdSize(adSize: AdSize) {}

    fun setAdListener(adListener: AdListener) {
        this.adListener = adListener
    }

    fun loadAd(request: AdRequest) = answer {
        if (adUnitId.isNullOrEmpty()) {
            adListener?.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST)
        } else {
            addView(TextView(context).apply { text = "Ad" })
            adListener?.onAdLoaded()
        }
    }

    fun destroy() {
        removeAllViews()
    }
}

class AdLoader private constructor(private val builder: Builder) {
    fun loadAd(request: AdRequest) = answer {
        if (builder.adUnitId.isNullOrEmpty()) {
            builder.adListener?.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST)
        } else {
            builder.onNativeAd?.invoke(NativeAd("Ad", "Open"))
            builder.adListener?.onAdLoaded()
        }
    }

    class Builder(context: Context?, internal val adUnitId: String?) {
        internal var onNativeAd: ((NativeAd) -> Unit)? = null
        internal var adListener: AdListener? = null

        fun forNativeAd(onNativeAd: (NativeAd) -> Unit) = apply { this.onNativeAd = onNativeAd }

        fun withAdListener(adListener: AdListener) = apply { this.adListener = adListener }

        fun build() = AdLoader(this)
    }
}

private const val ERROR_CODE_INVALID_REQUEST = 1

/** Ads arrive later than the request, as from a network: the answer is posted to the main thread. */
internal fun answer(block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}

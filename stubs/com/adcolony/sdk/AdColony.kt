// Stand-in for the AdColony SDK, which is not rebuilt here. There is no ad network: once
// configure has been called, requests are filled on the main thread, right after the request,
// with plain placeholder ads.
package com.adcolony.sdk

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView

object AdColony {
    private var configured = false
    private var activity: Activity? = null

    fun configure(activity: Activity?, options: AdColonyAppOptions, appId: String, vararg zoneIds: String): Boolean {
        this.activity = activity
        configured = true
        return true
    }

    fun requestInterstitial(zoneId: String, listener: AdColonyInterstitialListener): Boolean {
        val filled = configured
        main.post {
            if (filled) listener.onRequestFilled(AdColonyInterstitial())
            else listener.onRequestNotFilled(AdColonyZone())
        }
        return filled
    }

    /** A banner view needs an activity, so nothing is filled when configure got none. */
    fun requestAdView(zoneId: String, listener: AdColonyAdViewListener, size: AdColonyAdSize): Boolean {
        val context = activity ?: return false
        main.post { listener.onRequestFilled(AdColonyAdView(context)) }
        return true
    }

    private val main get() = Handler(Looper.getMainLooper())
}

class AdColonyAppOptions {
    fun setPrivacyFrameworkRequired(framework: String, required: Boolean) = this

    fun setPrivacyConsentString(framework: String, consent: String) = this

    companion object {
        const val GDPR = "GDPR"
    }
}

class AdColonyAdSize {
    companion object {
        val BANNER = AdColonyAdSize()
    }
}

class AdColonyAdView(context: Context) : FrameLayout(context) {
    init {
        addView(TextView(context).apply { text = "Ad" })
    }
}

abstract class AdColonyAdViewListener {
    abstract fun onRequestFilled(ad: AdColonyAdView?)
}

class AdColonyInterstitial {
    fun show() = true
}

class AdColonyZone

abstract class AdColonyInterstitialListener {
    abstract fun onRequestFilled(ad: AdColonyInterstitial)

    open fun onRequestNotFilled(zone: AdColonyZone) {}
}

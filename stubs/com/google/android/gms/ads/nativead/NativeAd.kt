// Stand-in for the Google Mobile Ads SDK's native ads, which are not rebuilt here: the placeholder
// ad has a headline and a call to action and no other assets.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class NativeAd(val headline: String?, val callToAction: String?) {
    val icon: Image? = null
    val price: String? = null
    val store: String? = null
    val starRating: Double? = null
    val advertiser: String? = null

    fun destroy() {}

    abstract class Image {
        abstract val drawable: Drawable?
    }
}

class NativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var headlineView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    var priceView: View? = null
    var starRatingView: View? = null
    var storeView: View? = null
    var advertiserView: View? = null

    fun setNativeAd(nativeAd: NativeAd?) {}
}

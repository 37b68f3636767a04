/*
 * Loads a native ad into a given container and falls back to a banner when loading fails.
 * loadAdmobNativeAd builds an AdLoader whose native-ad callback inflates the ad layout, fills it
 * through inflateAdmobAd, and swaps it into the container. Its listener either shows the container
 * or clears it and calls replaceWithBannerAd. currentNativeAd is the one piece of shared state:
 * each newly delivered ad destroys the previous one, and onDestroy releases the last one, so the
 * host should call it when it is finished.
 */
package ed.englishwords.otherClasses

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import ed.englishwords.R

class NativeAdLoader(
	val context: Context?,
	private val admobAdContainer: ViewGroup?
) {
	
	/**
	 * Null until the first ad is delivered; after that it is the ad currently bound to the view.
	 */
	private var currentNativeAd: NativeAd? = null
	
	/**
	 * Clearing first keeps leftover native ad views from staying beside the banner, which reuses
	 * the same context and container.
	 */
	fun replaceWithBannerAd() {
		admobAdContainer?.removeAllViews()
		BannerAdLoader(context, admobAdContainer).loadAdmobBannerAd()
	}
	
	fun loadAdmobNativeAd() {
		
		// If context is null, the ad unit id passed is null as well.
		val builder = AdLoader.Builder(context, context?.getString(R.string.AdmobNativeAdId))
		
		builder.forNativeAd {
			// Passing false inflates the view without attaching it, so it is filled before the old
			// views are removed and it is added; as? gives null if the layout root is not a
			// NativeAdView, and inflateAdmobAd's safe calls then skip all binding.
			val adView = LayoutInflater.from(context).inflate(
				R.layout.native_admob_ad,
				admobAdContainer,
				false
			) as? NativeAdView
			inflateAdmobAd(it, adView)
			
			admobAdContainer?.removeAllViews()
			admobAdContainer?.visibility = View.VISIBLE
			admobAdContainer?.addView(adView)
		}
		val adLoader =
			builder.withAdListener(object : AdListener() {
				// INVISIBLE hides the container but keeps its space for the banner that replaces
				// it.
				override fun onAdFailedToLoad(errorCode: Int) {
					currentNativeAd?.destroy()
					admobAdContainer?.removeAllViews()
					admobAdContainer?.visibility = View.INVISIBLE
					replaceWithBannerAd()
				}
				
				override fun onAdLoaded() {
					super.onAdLoaded()
					admobAdContainer?.visibility = View.VISIBLE
				}
			}).build()
		// The request comes from ConsentUpdate rather than a plain AdRequest.Builder.
		adLoader.loadAd(ConsentUpdate(context).adRequest())
	}
	
	/**
	 * Binds each asset view by id, then for each optional asset either fills and shows it or hides
	 * it; a null headline has no else branch, so the layout's own text stays.
	 */
	private fun inflateAdmobAd(nativeAd: NativeAd?, adView: NativeAdView?) {
		// You must call destroy on old ads when you are done with them,
		// otherwise you will have a memory leak.
		currentNativeAd?.destroy()
		currentNativeAd = nativeAd
		
		// Set other ad assets.
		adView?.headlineView = adView?.findViewById(R.id.admob_native_ad_headline)
		adView?.callToActionView = adView?.findViewById(R.id.admob_native_ad_call_to_action)
		adView?.iconView = adView?.findViewById(R.id.admob_native_ad_app_icon)
		adView?.priceView = adView?.findViewById(R.id.admob_native_ad_price)
		adView?.starRatingView = adView?.findViewById(R.id.admob_native_ad_stars)
		adView?.storeView = adView?.findViewById(R.id.admob_native_ad_store)
		adView?.advertiserView = adView?.findViewById(R.id.admob_native_ad_advertiser)
		
		// These assets aren't guaranteed to be in every native ad, so it's important to
		// check before trying to display them.
		if (nativeAd?.headline != null) {
			(adView?.headlineView as TextView).text = nativeAd.headline
		}
		
		// Call-to-action and advertiser use INVISIBLE, which keeps their layout space, while icon,
		// price, store and rating use GONE, which collapses it.
		if (nativeAd?.callToAction == null) {
			adView?.callToActionView?.visibility = View.INVISIBLE
		} else {
			adView?.callToActionView?.visibility = View.VISIBLE
			(adView?.callToActionView as Button).text = nativeAd.callToAction
		}
		
		if (nativeAd?.icon == null) {
			adView?.iconView?.visibility = View.GONE
		} else {
			(adView?.iconView as ImageView).setImageDrawable(
				nativeAd.icon?.drawable
			)
			adView.iconView?.visibility = View.VISIBLE
		}
		
		if (nativeAd?.price == null) {
			adView?.priceView?.visibility = View.GONE
		} else {
			adView?.priceView?.visibility = View.VISIBLE
			(adView?.priceView as TextView).text = nativeAd.price
		}
		
		if (nativeAd?.store == null) {
			adView?.storeView?.visibility = View.GONE
		} else {
			adView?.storeView?.visibility = View.VISIBLE
			(adView?.storeView as TextView).text = nativeAd.store
		}
		
		if (nativeAd?.starRating == null) {
			adView?.starRatingView?.visibility = View.GONE
		} else {
			(adView?.starRatingView as RatingBar).rating = nativeAd.starRating?.toFloat() ?: 0f
			adView.starRatingView?.visibility = View.VISIBLE
		}
		
		if (nativeAd?.advertiser == null) {
			adView?.advertiserView?.visibility = View.INVISIBLE
		} else {
			(adView?.advertiserView as TextView).text = nativeAd.advertiser
			adView.advertiserView?.visibility = View.VISIBLE
		}
		
		// Tells the Google Mobile Ads SDK that the ad view has been populated with this native ad.
		adView?.setNativeAd(nativeAd)
	}
	
	/**
	 * Only the current ad needs releasing, because earlier ones were destroyed when they were
	 * replaced.
	 */
	fun onDestroy() {
		currentNativeAd?.destroy()
	}
}

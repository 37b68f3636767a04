/*
 * Binds the native ad layout, whose root is a NativeAdView from the Google Mobile Ads library, and
 * exposes its seven asset views: advertiser, headline, price and store text, the app icon, the
 * call-to-action button and the star rating bar. inflate builds the layout and passes its root to
 * bind, and bind can also be called on a tree that already exists. bind looks the seven IDs up in
 * a fixed order and throws, naming the first one it cannot find, so a returned binding has every
 * asset view non-null.
 */
package ed.englishwords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;

import ed.englishwords.R;

/**
 * The fields give typed references only; nothing here registers them with the NativeAdView or
 * fills them with ad content.
 */
public final class NativeAdmobAdBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView admobNativeAdAdvertiser;

  @NonNull
  public final ImageView admobNativeAdAppIcon;

  @NonNull
  public final Button admobNativeAdCallToAction;

  @NonNull
  public final TextView admobNativeAdHeadline;

  @NonNull
  public final TextView admobNativeAdPrice;

  @NonNull
  public final RatingBar admobNativeAdStars;

  @NonNull
  public final TextView admobNativeAdStore;

  private NativeAdmobAdBinding(@NonNull NativeAdView rootView,
      @NonNull TextView admobNativeAdAdvertiser, @NonNull ImageView admobNativeAdAppIcon,
      @NonNull Button admobNativeAdCallToAction, @NonNull TextView admobNativeAdHeadline,
      @NonNull TextView admobNativeAdPrice, @NonNull RatingBar admobNativeAdStars,
      @NonNull TextView admobNativeAdStore) {
    this.rootView = rootView;
    this.admobNativeAdAdvertiser = admobNativeAdAdvertiser;
    this.admobNativeAdAppIcon = admobNativeAdAppIcon;
    this.admobNativeAdCallToAction = admobNativeAdCallToAction;
    this.admobNativeAdHeadline = admobNativeAdHeadline;
    this.admobNativeAdPrice = admobNativeAdPrice;
    this.admobNativeAdStars = admobNativeAdStars;
    this.admobNativeAdStore = admobNativeAdStore;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdmobAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdmobAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With no parent, the one-argument path inflates a detached tree whose root has no layout
    // params from a container.
    View root = inflater.inflate(R.layout.native_admob_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdmobAdBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by resource name.
    int id;
    // The seven lookups run advertiser, app icon, call to action, headline, price, stars, store.
    // If the price view is absent, the first four succeed, id is R.id.admob_native_ad_price at the
    // break, stars and store are skipped, and only the price ID is named.
    missingId: {
      id = R.id.admob_native_ad_advertiser;
      TextView admobNativeAdAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (admobNativeAdAdvertiser == null) {
        break missingId;
      }

      id = R.id.admob_native_ad_app_icon;
      ImageView admobNativeAdAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (admobNativeAdAppIcon == null) {
        break missingId;
      }

      id = R.id.admob_native_ad_call_to_action;
      Button admobNativeAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (admobNativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.admob_native_ad_headline;
      TextView admobNativeAdHeadline = ViewBindings.findChildViewById(rootView, id);
      if (admobNativeAdHeadline == null) {
        break missingId;
      }

      id = R.id.admob_native_ad_price;
      TextView admobNativeAdPrice = ViewBindings.findChildViewById(rootView, id);
      if (admobNativeAdPrice == null) {
        break missingId;
      }

      id = R.id.admob_native_ad_stars;
      // The view with this ID must be a RatingBar; the assignment is typed, so another view class
      // fails with ClassCastException instead of reaching the null check.
      RatingBar admobNativeAdStars = ViewBindings.findChildViewById(rootView, id);
      if (admobNativeAdStars == null) {
        break missingId;
      }

      id = R.id.admob_native_ad_store;
      TextView admobNativeAdStore = ViewBindings.findChildViewById(rootView, id);
      if (admobNativeAdStore == null) {
        break missingId;
      }

      // The layout root has to be a NativeAdView for this cast to succeed.
      return new NativeAdmobAdBinding((NativeAdView) rootView, admobNativeAdAdvertiser,
          admobNativeAdAppIcon, admobNativeAdCallToAction, admobNativeAdHeadline,
          admobNativeAdPrice, admobNativeAdStars, admobNativeAdStore);
    }
    // The name is resolved through rootView's own resources, so it shows the full resource name
    // rather than the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

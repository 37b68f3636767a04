/*
 * Binds the ad container layout, whose root is a CardView holding one RelativeLayout, adContainer.
 * inflate builds the layout and passes its root to bind, which throws if adContainer cannot be
 * found, so the returned binding always holds it.
 */
package ed.englishwords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ed.englishwords.R;

public final class AdContainerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout adContainer;

  private AdContainerBinding(@NonNull CardView rootView, @NonNull RelativeLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdContainerBinding bind(@NonNull View rootView) {
    // With only one required view, no label or running id is needed; the constant is used directly
    // both for the lookup and in the error message.
    RelativeLayout adContainer = ViewBindings.findChildViewById(rootView, R.id.adContainer);

    if (adContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.adContainer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout root is not a CardView.
    return new AdContainerBinding((CardView) rootView,
      adContainer);
  }
}

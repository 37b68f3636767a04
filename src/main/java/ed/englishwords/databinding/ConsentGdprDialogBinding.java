/*
 * Binds the consent dialog layout: a LinearLayout root with the AgreeBtn and PPBtn buttons and the
 * sumPrivacy TextView. inflate builds the layout and passes its root to bind, and bind works on
 * any tree that contains these IDs. Lookups run in field order, and the first failure throws,
 * naming that ID, so a returned binding has all three views.
 */
package ed.englishwords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ed.englishwords.R;

public final class ConsentGdprDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton AgreeBtn;

  @NonNull
  public final AppCompatButton PPBtn;

  @NonNull
  public final TextView sumPrivacy;

  private ConsentGdprDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton AgreeBtn, @NonNull AppCompatButton PPBtn,
      @NonNull TextView sumPrivacy) {
    this.rootView = rootView;
    this.AgreeBtn = AgreeBtn;
    this.PPBtn = PPBtn;
    this.sumPrivacy = sumPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsentGdprDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsentGdprDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.consent_gdpr_dialog, parent, false);
    // Reached only when attachToParent is true; the one-argument inflate passes false, so it never
    // attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsentGdprDialogBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by resource name.
    int id;
    // If PPBtn is missing, id holds R.id.PPBtn at the break and sumPrivacy is never searched, so
    // the message names PPBtn.
    missingId: {
      id = R.id.AgreeBtn;
      AppCompatButton AgreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (AgreeBtn == null) {
        break missingId;
      }

      id = R.id.PPBtn;
      AppCompatButton PPBtn = ViewBindings.findChildViewById(rootView, id);
      if (PPBtn == null) {
        break missingId;
      }

      id = R.id.sumPrivacy;
      TextView sumPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (sumPrivacy == null) {
        break missingId;
      }

      // The root has to be a LinearLayout, or this cast throws ClassCastException.
      return new ConsentGdprDialogBinding((LinearLayout) rootView, AgreeBtn, PPBtn, sumPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the information dialog layout: a LinearLayout root with a backBtn image view and two
 * LinearLayout children, playStorePageBtn and privacyPolicyBtn. inflate builds the layout and
 * passes its root to bind; bind can also take a tree that already exists. bind resolves the three
 * IDs in order and throws, naming the first one missing, so a returned binding holds every view.
 */
package ed.englishwords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ed.englishwords.R;

public final class DialogInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  /**
   * Typed as a LinearLayout rather than a button, so it is the container view that callers get to
   * work with.
   */
  @NonNull
  public final LinearLayout playStorePageBtn;

  @NonNull
  public final LinearLayout privacyPolicyBtn;

  private DialogInformationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull LinearLayout playStorePageBtn,
      @NonNull LinearLayout privacyPolicyBtn) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.playStorePageBtn = playStorePageBtn;
    this.privacyPolicyBtn = privacyPolicyBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInformationBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by resource name.
    int id;
    // The order of lookups sets which name gets reported: with both LinearLayouts absent, id holds
    // R.id.playStorePageBtn at the break and privacyPolicyBtn is never checked.
    missingId: {
      id = R.id.backBtn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.playStorePageBtn;
      LinearLayout playStorePageBtn = ViewBindings.findChildViewById(rootView, id);
      if (playStorePageBtn == null) {
        break missingId;
      }

      id = R.id.privacyPolicyBtn;
      LinearLayout privacyPolicyBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new DialogInformationBinding((LinearLayout) rootView, backBtn, playStorePageBtn,
          privacyPolicyBtn);
    }
    // getResourceName throws Resources.NotFoundException instead if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

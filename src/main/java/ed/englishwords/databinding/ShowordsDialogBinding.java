/*
 * Gives typed access to the showords_dialog layout, whose LinearLayout root contains a ViewPager
 * and three image views named previousBtn, nextBtn and listenToText. The inflate overloads create
 * the view tree and delegate to bind, which resolves and stores every child, so the object is only
 * built once all four are found; code holding an existing root calls bind itself.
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
import androidx.viewpager.widget.ViewPager;

import ed.englishwords.R;

public final class ShowordsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView listenToText;

  @NonNull
  public final AppCompatImageView nextBtn;

  @NonNull
  public final ViewPager pagerView;

  @NonNull
  public final AppCompatImageView previousBtn;

  private ShowordsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView listenToText, @NonNull AppCompatImageView nextBtn,
      @NonNull ViewPager pagerView, @NonNull AppCompatImageView previousBtn) {
    this.rootView = rootView;
    this.listenToText = listenToText;
    this.nextBtn = nextBtn;
    this.pagerView = pagerView;
    this.previousBtn = previousBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowordsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowordsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.showords_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowordsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view exits this block through break, skipping the constructor; id keeps the
    // last ID tried, which is the one not found, e.g. a found listenToText and nextBtn with no
    // pagerView leaves id at R.id.pagerView.
    missingId: {
      id = R.id.listenToText;
      AppCompatImageView listenToText = ViewBindings.findChildViewById(rootView, id);
      if (listenToText == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      AppCompatImageView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.pagerView;
      ViewPager pagerView = ViewBindings.findChildViewById(rootView, id);
      if (pagerView == null) {
        break missingId;
      }

      id = R.id.previousBtn;
      AppCompatImageView previousBtn = ViewBindings.findChildViewById(rootView, id);
      if (previousBtn == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so every NonNull field is set; the root cast
      // fails if the view passed in is not a LinearLayout.
      return new ShowordsDialogBinding((LinearLayout) rootView, listenToText, nextBtn, pagerView,
          previousBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

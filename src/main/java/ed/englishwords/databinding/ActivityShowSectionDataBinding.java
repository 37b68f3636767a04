/*
 * Binds the section screen layout: a LinearLayout root holding backBtn, a sectionName TextView and
 * the wordsListView RecyclerView. inflate builds the layout and passes its root to bind; bind can
 * also take a tree that is already built. The three lookups run in field order, and the first one
 * that fails throws, naming its ID, so a binding is only returned when all three views exist.
 */
package ed.englishwords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ed.englishwords.R;

public final class ActivityShowSectionDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final TextView sectionName;

  @NonNull
  public final RecyclerView wordsListView;

  private ActivityShowSectionDataBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull TextView sectionName,
      @NonNull RecyclerView wordsListView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.sectionName = sectionName;
    this.wordsListView = wordsListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowSectionDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowSectionDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root use parent's layout params while
    // the caller decides whether to add it.
    View root = inflater.inflate(R.layout.activity_show_section_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowSectionDataBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by resource name.
    int id;
    // If sectionName is missing, id equals R.id.sectionName at the break and wordsListView is
    // skipped; backBtn having been found does not change the outcome.
    missingId: {
      id = R.id.backBtn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.sectionName;
      TextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      id = R.id.wordsListView;
      RecyclerView wordsListView = ViewBindings.findChildViewById(rootView, id);
      if (wordsListView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityShowSectionDataBinding((LinearLayout) rootView, backBtn, sectionName,
          wordsListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

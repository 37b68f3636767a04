/*
 * Binds the main screen layout: a LinearLayout root with the aboutBtn and savedWordsBtn image
 * views and the sectionsListView RecyclerView. inflate builds the layout and passes its root to
 * bind, and bind can also be called on a tree that already exists. bind resolves the three IDs in
 * order and stops at the first one it cannot find, so a returned binding holds all three views.
 */
package ed.englishwords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ed.englishwords.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView aboutBtn;

  @NonNull
  public final AppCompatImageView savedWordsBtn;

  @NonNull
  public final RecyclerView sectionsListView;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView aboutBtn,
      @NonNull AppCompatImageView savedWordsBtn, @NonNull RecyclerView sectionsListView) {
    this.rootView = rootView;
    this.aboutBtn = aboutBtn;
    this.savedWordsBtn = savedWordsBtn;
    this.sectionsListView = sectionsListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by resource name.
    int id;
    // Lookups run aboutBtn, savedWordsBtn, then sectionsListView. If savedWordsBtn is absent, id
    // equals R.id.savedWordsBtn at the break, sectionsListView is never searched, and that one
    // name is reported.
    missingId: {
      id = R.id.aboutBtn;
      AppCompatImageView aboutBtn = ViewBindings.findChildViewById(rootView, id);
      if (aboutBtn == null) {
        break missingId;
      }

      id = R.id.savedWordsBtn;
      AppCompatImageView savedWordsBtn = ViewBindings.findChildViewById(rootView, id);
      if (savedWordsBtn == null) {
        break missingId;
      }

      id = R.id.sectionsListView;
      RecyclerView sectionsListView = ViewBindings.findChildViewById(rootView, id);
      if (sectionsListView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, aboutBtn, savedWordsBtn,
          sectionsListView);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; it throws
    // Resources.NotFoundException if rootView's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

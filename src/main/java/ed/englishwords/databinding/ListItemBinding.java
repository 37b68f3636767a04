/*
 * Binds a single list row: a RelativeLayout root holding the addBookmark, bookmark and
 * listenToText image views and the enText and arText TextViews. inflate builds the row and passes
 * its root to bind, and bind can also be given a row view that already exists. Five lookups run in
 * the order of the fields, and the first ID that cannot be found throws, naming that ID, so a
 * returned binding holds all five views.
 */
package ed.englishwords.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ed.englishwords.R;

public final class ListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView addBookmark;

  @NonNull
  public final TextView arText;

  @NonNull
  public final AppCompatImageView bookmark;

  @NonNull
  public final TextView enText;

  @NonNull
  public final AppCompatImageView listenToText;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ListItemBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView addBookmark,
      @NonNull TextView arText, @NonNull AppCompatImageView bookmark, @NonNull TextView enText,
      @NonNull AppCompatImageView listenToText) {
    this.rootView = rootView;
    this.addBookmark = addBookmark;
    this.arText = arText;
    this.bookmark = bookmark;
    this.enText = enText;
    this.listenToText = listenToText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the row take that container's layout
    // params while leaving its placement to the caller.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by resource name.
    int id;
    // Lookups run addBookmark, arText, bookmark, enText, listenToText. If only enText is missing,
    // the first three succeed, id is R.id.enText at the break, listenToText is skipped, and the
    // message names enText.
    missingId: {
      id = R.id.addBookmark;
      AppCompatImageView addBookmark = ViewBindings.findChildViewById(rootView, id);
      if (addBookmark == null) {
        break missingId;
      }

      id = R.id.arText;
      TextView arText = ViewBindings.findChildViewById(rootView, id);
      if (arText == null) {
        break missingId;
      }

      id = R.id.bookmark;
      AppCompatImageView bookmark = ViewBindings.findChildViewById(rootView, id);
      if (bookmark == null) {
        break missingId;
      }

      id = R.id.enText;
      TextView enText = ViewBindings.findChildViewById(rootView, id);
      if (enText == null) {
        break missingId;
      }

      id = R.id.listenToText;
      AppCompatImageView listenToText = ViewBindings.findChildViewById(rootView, id);
      if (listenToText == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a RelativeLayout.
      return new ListItemBinding((RelativeLayout) rootView, addBookmark, arText, bookmark, enText,
          listenToText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the section_item layout, whose LinearLayout root contains a card, a
 * clickable view, a name label and a picture. Each inflate overload creates the layout from a
 * LayoutInflater and hands the root to bind, which looks up each child once and keeps it in a
 * final field, so callers avoid repeated findViewById calls.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ed.englishwords.R;

public final class SectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final View sectionItemClickable;

  @NonNull
  public final TextView sectionName;

  @NonNull
  public final AppCompatImageView sectionPicture;

  private SectionItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardview,
      @NonNull View sectionItemClickable, @NonNull TextView sectionName,
      @NonNull AppCompatImageView sectionPicture) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.sectionItemClickable = sectionItemClickable;
    this.sectionName = sectionName;
    this.sectionPicture = sectionPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and stays detached; the caller
    // adds it wherever needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first missing view, so if several IDs are absent
    // only the first of cardview, sectionItemClickable, sectionName and sectionPicture is
    // reported; for example, with only sectionName and sectionPicture gone, id holds
    // R.id.sectionName when the block is left.
    missingId: {
      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.sectionItemClickable;
      View sectionItemClickable = ViewBindings.findChildViewById(rootView, id);
      if (sectionItemClickable == null) {
        break missingId;
      }

      id = R.id.sectionName;
      TextView sectionName = ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      id = R.id.sectionPicture;
      AppCompatImageView sectionPicture = ViewBindings.findChildViewById(rootView, id);
      if (sectionPicture == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; binding a view of another
      // type raises ClassCastException.
      return new SectionItemBinding((LinearLayout) rootView, cardview, sectionItemClickable,
          sectionName, sectionPicture);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

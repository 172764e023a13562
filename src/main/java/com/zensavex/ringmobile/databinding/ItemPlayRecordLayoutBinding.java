/*
 * Holds typed references to the two ImageView and two TextView children of the
 * item_play_record_layout layout. Both inflate overloads build the tree and pass its root to bind.
 * bind looks the views up by ID in field order and constructs the binding only when all four are
 * found; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;

public final class ItemPlayRecordLayoutBinding implements ViewBinding {
  /**
   * Exposed by getRoot. bind's cast makes a root that is not a ConstraintLayout fail with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemPlayRecordImageView;

  @NonNull
  public final TextView itemPlayRecordTitle;

  @NonNull
  public final TextView itemPlayRecordType;

  @NonNull
  public final ImageView itemRecordVipImg;

  private ItemPlayRecordLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemPlayRecordImageView, @NonNull TextView itemPlayRecordTitle,
      @NonNull TextView itemPlayRecordType, @NonNull ImageView itemRecordVipImg) {
    this.rootView = rootView;
    this.itemPlayRecordImageView = itemPlayRecordImageView;
    this.itemPlayRecordTitle = itemPlayRecordTitle;
    this.itemPlayRecordType = itemPlayRecordType;
    this.itemRecordVipImg = itemRecordVipImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only sets the root's layout params. addView then attaches it,
    // so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_play_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayRecordLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.itemPlayRecordImageView;
      ImageView itemPlayRecordImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemPlayRecordImageView == null) {
        break missingId;
      }

      id = R.id.itemPlayRecordTitle;
      TextView itemPlayRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemPlayRecordTitle == null) {
        break missingId;
      }

      id = R.id.itemPlayRecordType;
      TextView itemPlayRecordType = ViewBindings.findChildViewById(rootView, id);
      if (itemPlayRecordType == null) {
        break missingId;
      }

      id = R.id.itemRecordVipImg;
      ImageView itemRecordVipImg = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordVipImg == null) {
        break missingId;
      }

      // Arguments pair up by type, two ImageView and two TextView, so swapping a same-typed pair
      // would compile yet bind each field to the other view.
      return new ItemPlayRecordLayoutBinding((ConstraintLayout) rootView, itemPlayRecordImageView,
          itemPlayRecordTitle, itemPlayRecordType, itemRecordVipImg);
    }
    // Example: if the image view and title are found but itemPlayRecordType is absent, id is left
    // at that third ID, so the message ends in its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

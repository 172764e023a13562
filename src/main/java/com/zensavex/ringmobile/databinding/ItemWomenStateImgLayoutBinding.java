/*
 * Binds the item_women_state_img_layout resource: a LinearLayout root containing an image view and
 * a text view. inflate creates the tree and passes it to bind. bind resolves both children by id,
 * image first and then text, and builds the binding, or throws if either is missing. Because the
 * fields are final and set only in the private constructor, a binding exists only if both views
 * were found.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;

public final class ItemWomenStateImgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null after construction, because bind refuses to build the binding when this id is absent.
   */
  @NonNull
  public final ImageView itemWStateImg;

  @NonNull
  public final TextView itemWStateTv;

  private ItemWomenStateImgLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemWStateImg, @NonNull TextView itemWStateTv) {
    this.rootView = rootView;
    this.itemWStateImg = itemWStateImg;
    this.itemWStateTv = itemWStateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWomenStateImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWomenStateImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_women_state_img_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWomenStateImgLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is checked first. If both views are missing, the error names itemWStateImg, not
      // itemWStateTv.
      id = R.id.itemWStateImg;
      ImageView itemWStateImg = ViewBindings.findChildViewById(rootView, id);
      if (itemWStateImg == null) {
        break missingId;
      }

      // Reassigning id before this lookup is what lets the shared throw below report the text view
      // when only that one is missing.
      id = R.id.itemWStateTv;
      TextView itemWStateTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWStateTv == null) {
        break missingId;
      }

      return new ItemWomenStateImgLayoutBinding((LinearLayout) rootView, itemWStateImg,
          itemWStateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

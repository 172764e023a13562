/*
 * Wraps the item_horizontal_sleep_naps_layout layout in a holder of direct view references. Both
 * inflate paths create the view tree and pass its root to bind. bind finds two text views and an
 * image view by ID and stores them with the root in final fields. bind can also be called on a
 * tree inflated elsewhere, provided the root is a ShapeConstraintLayout and every required ID is
 * present.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class ItemHorizontalSleepNapsLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView itemHorizontalSleepNapsTypeTimeTv;

  @NonNull
  public final TextView itemHorizontalSleepNapsTypeTv;

  @NonNull
  public final ImageView itemTopSelectImgView;

  private ItemHorizontalSleepNapsLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView itemHorizontalSleepNapsTypeTimeTv,
      @NonNull TextView itemHorizontalSleepNapsTypeTv, @NonNull ImageView itemTopSelectImgView) {
    this.rootView = rootView;
    this.itemHorizontalSleepNapsTypeTimeTv = itemHorizontalSleepNapsTypeTimeTv;
    this.itemHorizontalSleepNapsTypeTv = itemHorizontalSleepNapsTypeTv;
    this.itemTopSelectImgView = itemTopSelectImgView;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root gets no layout parameters from a
   * container and stays detached.
   */
  @NonNull
  public static ItemHorizontalSleepNapsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHorizontalSleepNapsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent only supplies layout parameters, and
    // addView below does the attaching, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_horizontal_sleep_naps_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHorizontalSleepNapsLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block to the throw, with id still set to the ID that
    // failed; if only the type text view is absent, the message names
    // itemHorizontalSleepNapsTypeTv.
    missingId: {
      id = R.id.itemHorizontalSleepNapsTypeTimeTv;
      TextView itemHorizontalSleepNapsTypeTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemHorizontalSleepNapsTypeTimeTv == null) {
        break missingId;
      }

      id = R.id.itemHorizontalSleepNapsTypeTv;
      TextView itemHorizontalSleepNapsTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemHorizontalSleepNapsTypeTv == null) {
        break missingId;
      }

      id = R.id.itemTopSelectImgView;
      ImageView itemTopSelectImgView = ViewBindings.findChildViewById(rootView, id);
      if (itemTopSelectImgView == null) {
        break missingId;
      }

      // Reached only when all three children exist; the cast fails with ClassCastException if the
      // root is another view type.
      return new ItemHorizontalSleepNapsLayoutBinding((ShapeConstraintLayout) rootView,
          itemHorizontalSleepNapsTypeTimeTv, itemHorizontalSleepNapsTypeTv, itemTopSelectImgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

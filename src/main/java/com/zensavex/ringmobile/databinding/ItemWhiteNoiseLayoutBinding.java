/*
 * Holds typed references to the views of the item_white_noise_layout resource: a LinearLayout
 * root, two image views, a shaped constraint layout and a text view. Both inflate overloads create
 * the view tree and pass it to bind. bind finds each child by id and builds the instance. Callers
 * may also call bind on a tree they inflated themselves. The references are final, so they stay
 * the same for the life of the binding.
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
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class ItemWhiteNoiseLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as LinearLayout rather
   * than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemWhiteNoiseImageView;

  @NonNull
  public final ShapeConstraintLayout itemWhiteNoiseLayout;

  @NonNull
  public final TextView itemWhiteNoiseNameTv;

  @NonNull
  public final ImageView itemWhiteNoiseVipImg;

  private ItemWhiteNoiseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemWhiteNoiseImageView,
      @NonNull ShapeConstraintLayout itemWhiteNoiseLayout, @NonNull TextView itemWhiteNoiseNameTv,
      @NonNull ImageView itemWhiteNoiseVipImg) {
    this.rootView = rootView;
    this.itemWhiteNoiseImageView = itemWhiteNoiseImageView;
    this.itemWhiteNoiseLayout = itemWhiteNoiseLayout;
    this.itemWhiteNoiseNameTv = itemWhiteNoiseNameTv;
    this.itemWhiteNoiseVipImg = itemWhiteNoiseVipImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhiteNoiseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root takes no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhiteNoiseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand afterwards, so the inflater
    // returns the new root rather than the parent. Passing attachToParent true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_white_noise_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhiteNoiseLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was not
    // found. Views are checked in the order listed, so if several are missing only the first is
    // reported.
    missingId: {
      id = R.id.itemWhiteNoiseImageView;
      ImageView itemWhiteNoiseImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemWhiteNoiseImageView == null) {
        break missingId;
      }

      id = R.id.itemWhiteNoiseLayout;
      ShapeConstraintLayout itemWhiteNoiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemWhiteNoiseLayout == null) {
        break missingId;
      }

      id = R.id.itemWhiteNoiseNameTv;
      TextView itemWhiteNoiseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemWhiteNoiseNameTv == null) {
        break missingId;
      }

      id = R.id.itemWhiteNoiseVipImg;
      ImageView itemWhiteNoiseVipImg = ViewBindings.findChildViewById(rootView, id);
      if (itemWhiteNoiseVipImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a LinearLayout.
      return new ItemWhiteNoiseLayoutBinding((LinearLayout) rootView, itemWhiteNoiseImageView,
          itemWhiteNoiseLayout, itemWhiteNoiseNameTv, itemWhiteNoiseVipImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

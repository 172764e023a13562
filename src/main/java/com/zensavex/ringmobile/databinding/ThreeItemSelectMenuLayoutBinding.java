/*
 * Binds the three_item_select_menu_layout root to its three ShapeTextView children and exposes
 * them as final fields. inflate inflates the layout and passes the root to bind. bind looks up the
 * three text views in order, throws with the resource name of the first one missing, and otherwise
 * builds the binding. threeParentLayout is never looked up: it is the root itself, so it and
 * getRoot() return the same object.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ThreeItemSelectMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView threeMenuTv1;

  @NonNull
  public final ShapeTextView threeMenuTv2;

  @NonNull
  public final ShapeTextView threeMenuTv3;

  /**
   * Same object as rootView, filled in bind by casting the root rather than by searching children.
   */
  @NonNull
  public final ShapeLinearLayout threeParentLayout;

  private ThreeItemSelectMenuLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView threeMenuTv1, @NonNull ShapeTextView threeMenuTv2,
      @NonNull ShapeTextView threeMenuTv3, @NonNull ShapeLinearLayout threeParentLayout) {
    this.rootView = rootView;
    this.threeMenuTv1 = threeMenuTv1;
    this.threeMenuTv2 = threeMenuTv2;
    this.threeMenuTv3 = threeMenuTv3;
    this.threeParentLayout = threeParentLayout;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreeItemSelectMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeItemSelectMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachToParent true with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.three_item_select_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreeItemSelectMenuLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.threeMenuTv1;
      ShapeTextView threeMenuTv1 = ViewBindings.findChildViewById(rootView, id);
      if (threeMenuTv1 == null) {
        break missingId;
      }

      id = R.id.threeMenuTv2;
      ShapeTextView threeMenuTv2 = ViewBindings.findChildViewById(rootView, id);
      if (threeMenuTv2 == null) {
        break missingId;
      }

      id = R.id.threeMenuTv3;
      ShapeTextView threeMenuTv3 = ViewBindings.findChildViewById(rootView, id);
      if (threeMenuTv3 == null) {
        break missingId;
      }

      // Taken from rootView by cast because this entry is the root, and a child search below the
      // root would not return the root itself.
      ShapeLinearLayout threeParentLayout = (ShapeLinearLayout) rootView;

      return new ThreeItemSelectMenuLayoutBinding((ShapeLinearLayout) rootView, threeMenuTv1,
          threeMenuTv2, threeMenuTv3, threeParentLayout);
    }
    // If threeMenuTv2 is absent, id still holds R.id.threeMenuTv2 from its assignment, so that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

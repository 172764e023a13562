/*
 * Wraps the inflated item_ring_temperature_layout tree, exposing eight required children as final
 * fields under a ConstraintLayout root. The children are TextViews, ImageViews, a NaviTxt, a
 * CustomTemperatureView and a FrameLayout. The inflate overloads create the tree and delegate to
 * bind, and bind is also callable on its own for an existing tree. bind checks the children one by
 * one; success yields a binding through the private constructor, and the first absent id aborts
 * with a NullPointerException naming that id.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.CustomTemperatureView;
import com.zensavex.ringmobile.view.NaviTxt;

public final class ItemRingTemperatureLayoutBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout only after all eight lookups succeed, so a wrong
   * root type surfaces as ClassCastException rather than as a missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView homeTempDateTv;

  @NonNull
  public final ImageView homeTempIndicatorImgView;

  @NonNull
  public final TextView homeTempNoDataTv;

  /**
   * The element with this id must be a CustomTemperatureView or subclass, because the lookup
   * result is assigned to this type in bind.
   */
  @NonNull
  public final CustomTemperatureView homeTempScheduleBgView;

  @NonNull
  public final TextView homeTempStateTv;

  @NonNull
  public final NaviTxt homeTempValueTv;

  @NonNull
  public final FrameLayout homeTemperatureDataLayout;

  @NonNull
  public final ImageView homeTemperatureEmptyImgView;

  private ItemRingTemperatureLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView homeTempDateTv, @NonNull ImageView homeTempIndicatorImgView,
      @NonNull TextView homeTempNoDataTv, @NonNull CustomTemperatureView homeTempScheduleBgView,
      @NonNull TextView homeTempStateTv, @NonNull NaviTxt homeTempValueTv,
      @NonNull FrameLayout homeTemperatureDataLayout,
      @NonNull ImageView homeTemperatureEmptyImgView) {
    this.rootView = rootView;
    this.homeTempDateTv = homeTempDateTv;
    this.homeTempIndicatorImgView = homeTempIndicatorImgView;
    this.homeTempNoDataTv = homeTempNoDataTv;
    this.homeTempScheduleBgView = homeTempScheduleBgView;
    this.homeTempStateTv = homeTempStateTv;
    this.homeTempValueTv = homeTempValueTv;
    this.homeTemperatureDataLayout = homeTemperatureDataLayout;
    this.homeTemperatureEmptyImgView = homeTemperatureEmptyImgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRingTemperatureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRingTemperatureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when requested, is done by the explicit
    // addView below, and the parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.item_ring_temperature_layout, parent, false);
    // If this is true, parent has to be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRingTemperatureLayoutBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // The search order follows the field order. A break leaves id at the first absent child: with
    // homeTempStateTv absent, id is R.id.homeTempStateTv, and homeTempValueTv and the two later
    // children are not searched.
    missingId: {
      id = R.id.homeTempDateTv;
      TextView homeTempDateTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTempDateTv == null) {
        break missingId;
      }

      id = R.id.homeTempIndicatorImgView;
      ImageView homeTempIndicatorImgView = ViewBindings.findChildViewById(rootView, id);
      if (homeTempIndicatorImgView == null) {
        break missingId;
      }

      id = R.id.homeTempNoDataTv;
      TextView homeTempNoDataTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTempNoDataTv == null) {
        break missingId;
      }

      id = R.id.homeTempScheduleBgView;
      // A lookup result of the wrong class fails on this assignment with ClassCastException, not
      // with the missing-view exception.
      CustomTemperatureView homeTempScheduleBgView = ViewBindings.findChildViewById(rootView, id);
      if (homeTempScheduleBgView == null) {
        break missingId;
      }

      id = R.id.homeTempStateTv;
      TextView homeTempStateTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTempStateTv == null) {
        break missingId;
      }

      id = R.id.homeTempValueTv;
      NaviTxt homeTempValueTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTempValueTv == null) {
        break missingId;
      }

      id = R.id.homeTemperatureDataLayout;
      FrameLayout homeTemperatureDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTemperatureDataLayout == null) {
        break missingId;
      }

      id = R.id.homeTemperatureEmptyImgView;
      ImageView homeTemperatureEmptyImgView = ViewBindings.findChildViewById(rootView, id);
      if (homeTemperatureEmptyImgView == null) {
        break missingId;
      }

      // Reached only when none of the eight lookups returned null.
      return new ItemRingTemperatureLayoutBinding((ConstraintLayout) rootView, homeTempDateTv,
          homeTempIndicatorImgView, homeTempNoDataTv, homeTempScheduleBgView, homeTempStateTv,
          homeTempValueTv, homeTemperatureDataLayout, homeTemperatureEmptyImgView);
    }
    // Converts the int still in id into its resource name, of the form package:id/entry, so the
    // exception names the absent view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

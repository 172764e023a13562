/*
 * Binds the item_home_menu_item_layout resource to eight typed child fields under a
 * ShapeConstraintLayout root. The children include two plain View fields and one NaviTxt field.
 * The inflate overloads build the tree and pass it to bind. bind checks each id in declaration
 * order, so the id of the first absent child is the one reported. When all eight are present, it
 * wraps them in an immutable binding whose getRoot returns the same root it was given.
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
import com.zensavex.ringmobile.view.NaviTxt;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class ItemHomeMenuItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView itemHomeMenuStatusTv;

  /**
   * Held as a plain View, so any widget type with this id satisfies the lookup.
   */
  @NonNull
  public final View itemHomeMenuTmpView;

  @NonNull
  public final ImageView itemHomeNewMenuGoalImgView;

  @NonNull
  public final TextView itemHomeNewMenuTypeGoalTv;

  @NonNull
  public final ImageView itemHomeNewMenuTypeImgView;

  @NonNull
  public final TextView itemHomeNewMenuTypeNameTv;

  @NonNull
  public final NaviTxt itemHomeNewMenuTypeValueTv;

  @NonNull
  public final View midV;

  /**
   * Reached only from bind, after each of the eight children has been found non-null.
   */
  private ItemHomeMenuItemLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView itemHomeMenuStatusTv, @NonNull View itemHomeMenuTmpView,
      @NonNull ImageView itemHomeNewMenuGoalImgView, @NonNull TextView itemHomeNewMenuTypeGoalTv,
      @NonNull ImageView itemHomeNewMenuTypeImgView, @NonNull TextView itemHomeNewMenuTypeNameTv,
      @NonNull NaviTxt itemHomeNewMenuTypeValueTv, @NonNull View midV) {
    this.rootView = rootView;
    this.itemHomeMenuStatusTv = itemHomeMenuStatusTv;
    this.itemHomeMenuTmpView = itemHomeMenuTmpView;
    this.itemHomeNewMenuGoalImgView = itemHomeNewMenuGoalImgView;
    this.itemHomeNewMenuTypeGoalTv = itemHomeNewMenuTypeGoalTv;
    this.itemHomeNewMenuTypeImgView = itemHomeNewMenuTypeImgView;
    this.itemHomeNewMenuTypeNameTv = itemHomeNewMenuTypeNameTv;
    this.itemHomeNewMenuTypeValueTv = itemHomeNewMenuTypeValueTv;
    this.midV = midV;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent is used only for layout params, and
    // attaching is done by the branch below.
    View root = inflater.inflate(R.layout.item_home_menu_item_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMenuItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.itemHomeMenuStatusTv;
      TextView itemHomeMenuStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeMenuStatusTv == null) {
        break missingId;
      }

      id = R.id.itemHomeMenuTmpView;
      // A View-typed lookup checks only presence; a typed lookup such as NaviTxt below also fails
      // if the found view has another class.
      View itemHomeMenuTmpView = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeMenuTmpView == null) {
        break missingId;
      }

      id = R.id.itemHomeNewMenuGoalImgView;
      ImageView itemHomeNewMenuGoalImgView = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeNewMenuGoalImgView == null) {
        break missingId;
      }

      id = R.id.itemHomeNewMenuTypeGoalTv;
      TextView itemHomeNewMenuTypeGoalTv = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeNewMenuTypeGoalTv == null) {
        break missingId;
      }

      id = R.id.itemHomeNewMenuTypeImgView;
      ImageView itemHomeNewMenuTypeImgView = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeNewMenuTypeImgView == null) {
        break missingId;
      }

      id = R.id.itemHomeNewMenuTypeNameTv;
      TextView itemHomeNewMenuTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeNewMenuTypeNameTv == null) {
        break missingId;
      }

      id = R.id.itemHomeNewMenuTypeValueTv;
      // The generic result is cast to NaviTxt on assignment. A view with this id but another class
      // throws ClassCastException here, and midV is never looked up.
      NaviTxt itemHomeNewMenuTypeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeNewMenuTypeValueTv == null) {
        break missingId;
      }

      id = R.id.midV;
      View midV = ViewBindings.findChildViewById(rootView, id);
      if (midV == null) {
        break missingId;
      }

      // The root cast to ShapeConstraintLayout comes last, so it is reached only when every child
      // exists.
      return new ItemHomeMenuItemLayoutBinding((ShapeConstraintLayout) rootView,
          itemHomeMenuStatusTv, itemHomeMenuTmpView, itemHomeNewMenuGoalImgView,
          itemHomeNewMenuTypeGoalTv, itemHomeNewMenuTypeImgView, itemHomeNewMenuTypeNameTv,
          itemHomeNewMenuTypeValueTv, midV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If only midV is missing, the seven earlier lookups pass and id equals R.id.midV. The message
    // then ends in a name like package:id/midV.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

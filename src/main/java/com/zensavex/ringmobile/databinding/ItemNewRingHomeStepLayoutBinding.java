/*
 * Holds typed references to the twelve child views of the item_new_ring_home_step_layout layout,
 * seven of them NaviTxt. Both inflate overloads build the view tree from that layout and hand its
 * root to bind. bind looks each view up by ID in the same order as the fields and reaches the
 * private constructor only when none is null. A failed lookup stops at once and throws a
 * NullPointerException naming that ID, so every public field of a returned binding is set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.CusLineProgressView;
import com.zensavex.ringmobile.view.NaviTxt;

public final class ItemNewRingHomeStepLayoutBinding implements ViewBinding {
  /**
   * Private and exposed by getRoot. bind's cast makes it a ConstraintLayout, so a layout with a
   * different root type fails with ClassCastException even after all twelve lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NaviTxt homeStepDTv;

  @NonNull
  public final ImageView homeStepGoalImg;

  @NonNull
  public final NaviTxt homeStepKTv;

  @NonNull
  public final LinearLayout itemHomeStepGoalLy;

  @NonNull
  public final NaviTxt itemNewHomeStepConsumeTv;

  @NonNull
  public final TextView itemNewHomeStepGoalPercentTv;

  @NonNull
  public final NaviTxt itemNewHomeStepGoalTv;

  @NonNull
  public final NaviTxt itemNewRingHomeDistanceTv;

  @NonNull
  public final CusLineProgressView itemNewRingHomeGoalView;

  @NonNull
  public final TextView itemNewRingHomeStepDayTv;

  @NonNull
  public final NaviTxt itemNewRingHomeTotalTv;

  @NonNull
  public final NaviTxt newHomeGoalStatusTv;

  /**
   * Private so that bind is the only source of instances, and bind passes only views it has
   * checked for null.
   */
  private ItemNewRingHomeStepLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NaviTxt homeStepDTv, @NonNull ImageView homeStepGoalImg, @NonNull NaviTxt homeStepKTv,
      @NonNull LinearLayout itemHomeStepGoalLy, @NonNull NaviTxt itemNewHomeStepConsumeTv,
      @NonNull TextView itemNewHomeStepGoalPercentTv, @NonNull NaviTxt itemNewHomeStepGoalTv,
      @NonNull NaviTxt itemNewRingHomeDistanceTv,
      @NonNull CusLineProgressView itemNewRingHomeGoalView, @NonNull TextView itemNewRingHomeStepDayTv,
      @NonNull NaviTxt itemNewRingHomeTotalTv, @NonNull NaviTxt newHomeGoalStatusTv) {
    this.rootView = rootView;
    this.homeStepDTv = homeStepDTv;
    this.homeStepGoalImg = homeStepGoalImg;
    this.homeStepKTv = homeStepKTv;
    this.itemHomeStepGoalLy = itemHomeStepGoalLy;
    this.itemNewHomeStepConsumeTv = itemNewHomeStepConsumeTv;
    this.itemNewHomeStepGoalPercentTv = itemNewHomeStepGoalPercentTv;
    this.itemNewHomeStepGoalTv = itemNewHomeStepGoalTv;
    this.itemNewRingHomeDistanceTv = itemNewRingHomeDistanceTv;
    this.itemNewRingHomeGoalView = itemNewRingHomeGoalView;
    this.itemNewRingHomeStepDayTv = itemNewRingHomeStepDayTv;
    this.itemNewRingHomeTotalTv = itemNewRingHomeTotalTv;
    this.newHomeGoalStatusTv = newHomeGoalStatusTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewRingHomeStepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have no parent to build params from, and
    // the caller provides them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewRingHomeStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach false so the root only gets layout params for it. Adding is
    // done below, so attachToParent true needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_new_ring_home_step_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewRingHomeStepLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // Each null check breaks out of this labeled block to the throw after it. The block itself
    // ends in a return, so the throw is reached only through a break.
    missingId: {
      id = R.id.homeStepDTv;
      NaviTxt homeStepDTv = ViewBindings.findChildViewById(rootView, id);
      if (homeStepDTv == null) {
        break missingId;
      }

      id = R.id.homeStepGoalImg;
      ImageView homeStepGoalImg = ViewBindings.findChildViewById(rootView, id);
      if (homeStepGoalImg == null) {
        break missingId;
      }

      id = R.id.homeStepKTv;
      NaviTxt homeStepKTv = ViewBindings.findChildViewById(rootView, id);
      if (homeStepKTv == null) {
        break missingId;
      }

      id = R.id.itemHomeStepGoalLy;
      // findChildViewById searches every depth below rootView, so IDs inside this LinearLayout
      // resolve as well. A match of another class fails the cast with ClassCastException rather
      // than returning null.
      LinearLayout itemHomeStepGoalLy = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeStepGoalLy == null) {
        break missingId;
      }

      id = R.id.itemNewHomeStepConsumeTv;
      NaviTxt itemNewHomeStepConsumeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNewHomeStepConsumeTv == null) {
        break missingId;
      }

      id = R.id.itemNewHomeStepGoalPercentTv;
      TextView itemNewHomeStepGoalPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNewHomeStepGoalPercentTv == null) {
        break missingId;
      }

      id = R.id.itemNewHomeStepGoalTv;
      NaviTxt itemNewHomeStepGoalTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNewHomeStepGoalTv == null) {
        break missingId;
      }

      id = R.id.itemNewRingHomeDistanceTv;
      NaviTxt itemNewRingHomeDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNewRingHomeDistanceTv == null) {
        break missingId;
      }

      id = R.id.itemNewRingHomeGoalView;
      CusLineProgressView itemNewRingHomeGoalView = ViewBindings.findChildViewById(rootView, id);
      if (itemNewRingHomeGoalView == null) {
        break missingId;
      }

      id = R.id.itemNewRingHomeStepDayTv;
      TextView itemNewRingHomeStepDayTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNewRingHomeStepDayTv == null) {
        break missingId;
      }

      id = R.id.itemNewRingHomeTotalTv;
      NaviTxt itemNewRingHomeTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNewRingHomeTotalTv == null) {
        break missingId;
      }

      id = R.id.newHomeGoalStatusTv;
      NaviTxt newHomeGoalStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (newHomeGoalStatusTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Reordering two NaviTxt views here
      // would bind each field to the other view without any error.
      return new ItemNewRingHomeStepLayoutBinding((ConstraintLayout) rootView, homeStepDTv,
          homeStepGoalImg, homeStepKTv, itemHomeStepGoalLy, itemNewHomeStepConsumeTv,
          itemNewHomeStepGoalPercentTv, itemNewHomeStepGoalTv, itemNewRingHomeDistanceTv,
          itemNewRingHomeGoalView, itemNewRingHomeStepDayTv, itemNewRingHomeTotalTv,
          newHomeGoalStatusTv);
    }
    // Example: if the first eleven lookups succeed and newHomeGoalStatusTv is missing, id still
    // holds its ID, and the message ends with its resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

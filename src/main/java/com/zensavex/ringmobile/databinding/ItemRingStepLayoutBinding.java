/*
 * Holds typed references to the twelve required children of item_ring_step_layout under a
 * ConstraintLayout root. The children are NaviTxt and TextView labels, an ImageView, a
 * CusLineProgressView and a LinearLayout. Callers obtain a binding through either inflate
 * overload, which creates the view tree and hands it to bind, or by calling bind on a tree they
 * already have. bind searches for the children in a fixed order and constructs the binding only
 * when every one is present; otherwise it throws with the resource name of the first absent id.
 * After construction the fields never change, so each binding stays tied to one tree.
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

public final class ItemRingStepLayoutBinding implements ViewBinding {
  /**
   * The view returned by getRoot. bind casts the passed view to ConstraintLayout, so the layout's
   * top element has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NaviTxt homeStepConsumeTv;

  @NonNull
  public final NaviTxt homeStepDTv;

  @NonNull
  public final TextView homeStepDateTv;

  @NonNull
  public final NaviTxt homeStepDistanceTv;

  @NonNull
  public final ImageView homeStepGoalImg;

  @NonNull
  public final NaviTxt homeStepGoalPercentTv;

  @NonNull
  public final NaviTxt homeStepGoalTv;

  /**
   * Declared as CusLineProgressView, so the element with this id must be that class or a subclass.
   * The typed lookup result is cast on assignment in bind, and a mismatch throws
   * ClassCastException.
   */
  @NonNull
  public final CusLineProgressView homeStepGoalView;

  @NonNull
  public final NaviTxt homeStepKTv;

  @NonNull
  public final TextView homeStepNoDataTv;

  @NonNull
  public final NaviTxt homeStepTotalStepTv;

  @NonNull
  public final LinearLayout stepGoalLy;

  private ItemRingStepLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NaviTxt homeStepConsumeTv, @NonNull NaviTxt homeStepDTv,
      @NonNull TextView homeStepDateTv, @NonNull NaviTxt homeStepDistanceTv,
      @NonNull ImageView homeStepGoalImg, @NonNull NaviTxt homeStepGoalPercentTv,
      @NonNull NaviTxt homeStepGoalTv, @NonNull CusLineProgressView homeStepGoalView,
      @NonNull NaviTxt homeStepKTv, @NonNull TextView homeStepNoDataTv,
      @NonNull NaviTxt homeStepTotalStepTv, @NonNull LinearLayout stepGoalLy) {
    this.rootView = rootView;
    this.homeStepConsumeTv = homeStepConsumeTv;
    this.homeStepDTv = homeStepDTv;
    this.homeStepDateTv = homeStepDateTv;
    this.homeStepDistanceTv = homeStepDistanceTv;
    this.homeStepGoalImg = homeStepGoalImg;
    this.homeStepGoalPercentTv = homeStepGoalPercentTv;
    this.homeStepGoalTv = homeStepGoalTv;
    this.homeStepGoalView = homeStepGoalView;
    this.homeStepKTv = homeStepKTv;
    this.homeStepNoDataTv = homeStepNoDataTv;
    this.homeStepTotalStepTv = homeStepTotalStepTv;
    this.stepGoalLy = stepGoalLy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRingStepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root is inflated without parent layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRingStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching, so the attachToParent flag alone decides
    // whether addView runs. Passing parent still gives the root layout params that fit that
    // parent.
    View root = inflater.inflate(R.layout.item_ring_step_layout, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRingStepLayoutBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Twelve lookups run in the order of the fields. The first null breaks out of this block, so
    // later ids are never searched. If homeStepGoalView is absent, id stays R.id.homeStepGoalView,
    // and homeStepKTv through stepGoalLy are not looked up.
    missingId: {
      id = R.id.homeStepConsumeTv;
      NaviTxt homeStepConsumeTv = ViewBindings.findChildViewById(rootView, id);
      if (homeStepConsumeTv == null) {
        break missingId;
      }

      id = R.id.homeStepDTv;
      NaviTxt homeStepDTv = ViewBindings.findChildViewById(rootView, id);
      if (homeStepDTv == null) {
        break missingId;
      }

      id = R.id.homeStepDateTv;
      TextView homeStepDateTv = ViewBindings.findChildViewById(rootView, id);
      if (homeStepDateTv == null) {
        break missingId;
      }

      id = R.id.homeStepDistanceTv;
      NaviTxt homeStepDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (homeStepDistanceTv == null) {
        break missingId;
      }

      id = R.id.homeStepGoalImg;
      ImageView homeStepGoalImg = ViewBindings.findChildViewById(rootView, id);
      if (homeStepGoalImg == null) {
        break missingId;
      }

      id = R.id.homeStepGoalPercentTv;
      NaviTxt homeStepGoalPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (homeStepGoalPercentTv == null) {
        break missingId;
      }

      id = R.id.homeStepGoalTv;
      NaviTxt homeStepGoalTv = ViewBindings.findChildViewById(rootView, id);
      if (homeStepGoalTv == null) {
        break missingId;
      }

      id = R.id.homeStepGoalView;
      CusLineProgressView homeStepGoalView = ViewBindings.findChildViewById(rootView, id);
      if (homeStepGoalView == null) {
        break missingId;
      }

      id = R.id.homeStepKTv;
      NaviTxt homeStepKTv = ViewBindings.findChildViewById(rootView, id);
      if (homeStepKTv == null) {
        break missingId;
      }

      id = R.id.homeStepNoDataTv;
      TextView homeStepNoDataTv = ViewBindings.findChildViewById(rootView, id);
      if (homeStepNoDataTv == null) {
        break missingId;
      }

      id = R.id.homeStepTotalStepTv;
      NaviTxt homeStepTotalStepTv = ViewBindings.findChildViewById(rootView, id);
      if (homeStepTotalStepTv == null) {
        break missingId;
      }

      // The last required child. Passing this check means all twelve lookups returned a view.
      id = R.id.stepGoalLy;
      LinearLayout stepGoalLy = ViewBindings.findChildViewById(rootView, id);
      if (stepGoalLy == null) {
        break missingId;
      }

      // Only reachable when nothing broke out of the block. The cast of rootView happens here,
      // after every lookup has succeeded.
      return new ItemRingStepLayoutBinding((ConstraintLayout) rootView, homeStepConsumeTv,
          homeStepDTv, homeStepDateTv, homeStepDistanceTv, homeStepGoalImg, homeStepGoalPercentTv,
          homeStepGoalTv, homeStepGoalView, homeStepKTv, homeStepNoDataTv, homeStepTotalStepTv,
          stepGoalLy);
    }
    // Runs only after a break. getResourceName maps the id still held in id to a name of the form
    // package:id/entry, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

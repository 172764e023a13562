/*
 * Binds the step_goal_show_layout layout, resolving five descendant views of mixed types, among
 * them NaviTxt, CusLineProgressView and a ShapeLinearLayout, into final fields. inflate delegates
 * to bind. bind checks each id in declaration order and either builds the binding or throws,
 * naming the first missing id.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.CusLineProgressView;
import com.zensavex.ringmobile.view.NaviTxt;
import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * Holds only references into the inflated hierarchy and adds no behavior, so callers change the
 * views through the public fields directly.
 */
public final class StepGoalShowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NaviTxt stepGoalAchieveTv;

  @NonNull
  public final TextView stepGoalDescTv;

  /**
   * A descendant container, distinct from the LinearLayout root that getRoot returns.
   */
  @NonNull
  public final ShapeLinearLayout stepGoalLayout;

  @NonNull
  public final TextView stepGoalValueTv;

  @NonNull
  public final CusLineProgressView stepGoalView;

  private StepGoalShowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NaviTxt stepGoalAchieveTv, @NonNull TextView stepGoalDescTv,
      @NonNull ShapeLinearLayout stepGoalLayout, @NonNull TextView stepGoalValueTv,
      @NonNull CusLineProgressView stepGoalView) {
    this.rootView = rootView;
    this.stepGoalAchieveTv = stepGoalAchieveTv;
    this.stepGoalDescTv = stepGoalDescTv;
    this.stepGoalLayout = stepGoalLayout;
    this.stepGoalValueTv = stepGoalValueTv;
    this.stepGoalView = stepGoalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepGoalShowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepGoalShowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root's layout attributes become params
    // suited to parent without adding the root twice when addView runs below.
    View root = inflater.inflate(R.layout.step_goal_show_layout, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepGoalShowLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order matters only for error reporting: if stepGoalAchieveTv and stepGoalView were
      // both absent, the message names stepGoalAchieveTv because it is checked first.
      id = R.id.stepGoalAchieveTv;
      NaviTxt stepGoalAchieveTv = ViewBindings.findChildViewById(rootView, id);
      if (stepGoalAchieveTv == null) {
        break missingId;
      }

      id = R.id.stepGoalDescTv;
      TextView stepGoalDescTv = ViewBindings.findChildViewById(rootView, id);
      if (stepGoalDescTv == null) {
        break missingId;
      }

      id = R.id.stepGoalLayout;
      ShapeLinearLayout stepGoalLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepGoalLayout == null) {
        break missingId;
      }

      id = R.id.stepGoalValueTv;
      TextView stepGoalValueTv = ViewBindings.findChildViewById(rootView, id);
      if (stepGoalValueTv == null) {
        break missingId;
      }

      id = R.id.stepGoalView;
      CusLineProgressView stepGoalView = ViewBindings.findChildViewById(rootView, id);
      if (stepGoalView == null) {
        break missingId;
      }

      return new StepGoalShowLayoutBinding((LinearLayout) rootView, stepGoalAchieveTv,
          stepGoalDescTv, stepGoalLayout, stepGoalValueTv, stepGoalView);
    }
    // getResourceName turns the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

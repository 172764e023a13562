/*
 * Binds the step_week_month_total_step_layout layout, whose root is a ShapeLinearLayout rather
 * than a plain LinearLayout. It exposes seven descendants: a LinearLayout, a plain View, one
 * TextView and four NaviTxt. inflate hands the inflated root to bind. bind checks each id in
 * declaration order, throws naming the first missing one, and otherwise returns a binding whose
 * fields stay fixed.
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
import com.zensavex.ringmobile.view.NaviTxt;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class StepWeekMonthTotalStepLayoutBinding implements ViewBinding {
  /**
   * Typed as ShapeLinearLayout, so getRoot returns that type and callers can use its API without a
   * cast; bind enforces this with a cast that fails if the layout's root changes type.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final LinearLayout dayAvgStepLayout;

  /**
   * Typed as plain View, so bind accepts any view class that carries this id.
   */
  @NonNull
  public final View dayAvgStepTmpView;

  @NonNull
  public final NaviTxt stepWeekMonthConsumeTv;

  @NonNull
  public final TextView stepWeekMonthStepDisUnitTv;

  @NonNull
  public final NaviTxt weekMonthDistanceTv;

  @NonNull
  public final NaviTxt weekMonthStepDayAvgStepTv;

  @NonNull
  public final NaviTxt weekMonthTotalStepTv;

  private StepWeekMonthTotalStepLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull LinearLayout dayAvgStepLayout, @NonNull View dayAvgStepTmpView,
      @NonNull NaviTxt stepWeekMonthConsumeTv, @NonNull TextView stepWeekMonthStepDisUnitTv,
      @NonNull NaviTxt weekMonthDistanceTv, @NonNull NaviTxt weekMonthStepDayAvgStepTv,
      @NonNull NaviTxt weekMonthTotalStepTv) {
    this.rootView = rootView;
    this.dayAvgStepLayout = dayAvgStepLayout;
    this.dayAvgStepTmpView = dayAvgStepTmpView;
    this.stepWeekMonthConsumeTv = stepWeekMonthConsumeTv;
    this.stepWeekMonthStepDisUnitTv = stepWeekMonthStepDisUnitTv;
    this.weekMonthDistanceTv = weekMonthDistanceTv;
    this.weekMonthStepDayAvgStepTv = weekMonthStepDayAvgStepTv;
    this.weekMonthTotalStepTv = weekMonthTotalStepTv;
  }

  /**
   * Covariant return: the ViewBinding contract only requires a View, and this narrows it to the
   * root's real type.
   */
  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepWeekMonthTotalStepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepWeekMonthTotalStepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params match it; attaching happens once,
    // below.
    View root = inflater.inflate(R.layout.step_week_month_total_step_layout, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepWeekMonthTotalStepLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // With seven ids checked in sequence, a layout missing both dayAvgStepLayout and
      // weekMonthTotalStepTv reports dayAvgStepLayout, and the remaining lookups are skipped.
      id = R.id.dayAvgStepLayout;
      LinearLayout dayAvgStepLayout = ViewBindings.findChildViewById(rootView, id);
      if (dayAvgStepLayout == null) {
        break missingId;
      }

      id = R.id.dayAvgStepTmpView;
      View dayAvgStepTmpView = ViewBindings.findChildViewById(rootView, id);
      if (dayAvgStepTmpView == null) {
        break missingId;
      }

      id = R.id.stepWeekMonthConsumeTv;
      NaviTxt stepWeekMonthConsumeTv = ViewBindings.findChildViewById(rootView, id);
      if (stepWeekMonthConsumeTv == null) {
        break missingId;
      }

      id = R.id.stepWeekMonthStepDisUnitTv;
      TextView stepWeekMonthStepDisUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (stepWeekMonthStepDisUnitTv == null) {
        break missingId;
      }

      id = R.id.weekMonthDistanceTv;
      NaviTxt weekMonthDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (weekMonthDistanceTv == null) {
        break missingId;
      }

      id = R.id.weekMonthStepDayAvgStepTv;
      NaviTxt weekMonthStepDayAvgStepTv = ViewBindings.findChildViewById(rootView, id);
      if (weekMonthStepDayAvgStepTv == null) {
        break missingId;
      }

      id = R.id.weekMonthTotalStepTv;
      NaviTxt weekMonthTotalStepTv = ViewBindings.findChildViewById(rootView, id);
      if (weekMonthTotalStepTv == null) {
        break missingId;
      }

      // All seven references are non-null here; the ShapeLinearLayout cast is the only check made
      // on the root itself.
      return new StepWeekMonthTotalStepLayoutBinding((ShapeLinearLayout) rootView, dayAvgStepLayout,
          dayAvgStepTmpView, stepWeekMonthConsumeTv, stepWeekMonthStepDisUnitTv, weekMonthDistanceTv,
          weekMonthStepDayAvgStepTv, weekMonthTotalStepTv);
    }
    // id still holds the failed lookup's value, because nothing reassigns it after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

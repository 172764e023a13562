/*
 * Holds typed references into detail_step_chart_layout, a LinearLayout containing a NaviTxt, a
 * StepChartView, a TextView, a CusStepTotalDataView and a WeekMonthTotalStepView. Both inflate
 * overloads end in bind. bind resolves the five IDs one by one and builds the binding only when
 * all are present; otherwise it throws a NullPointerException naming the missing ID. Callers read
 * the public fields directly and use getRoot() as the view to show.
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
import com.zensavex.ringmobile.chartview.StepChartView;
import com.zensavex.ringmobile.view.CusStepTotalDataView;
import com.zensavex.ringmobile.view.NaviTxt;
import com.zensavex.ringmobile.view.WeekMonthTotalStepView;

public final class DetailStepChartLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NaviTxt detailStepDayValueTv;

  @NonNull
  public final StepChartView stepChartView;

  @NonNull
  public final TextView stepDayTimeTv;

  @NonNull
  public final CusStepTotalDataView stepDayTotalView;

  @NonNull
  public final WeekMonthTotalStepView weekMonthDayStepView;

  /**
   * Reached only from bind, so each argument has already been checked for null; the argument order
   * matches the lookup order in bind.
   */
  private DetailStepChartLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NaviTxt detailStepDayValueTv, @NonNull StepChartView stepChartView,
      @NonNull TextView stepDayTimeTv, @NonNull CusStepTotalDataView stepDayTotalView,
      @NonNull WeekMonthTotalStepView weekMonthDayStepView) {
    this.rootView = rootView;
    this.detailStepDayValueTv = detailStepDayValueTv;
    this.stepChartView = stepChartView;
    this.stepDayTimeTv = stepDayTimeTv;
    this.stepDayTotalView = stepDayTotalView;
    this.weekMonthDayStepView = weekMonthDayStepView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailStepChartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailStepChartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; a true attachToParent adds the root afterwards and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.detail_step_chart_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailStepChartLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be named in the exception.
    int id;
    // Any null lookup breaks out with id still set to that lookup's ID. For example, if
    // stepDayTimeTv is absent, the first two views are found, the message names stepDayTimeTv, and
    // the last two IDs are never checked.
    missingId: {
      id = R.id.detailStepDayValueTv;
      NaviTxt detailStepDayValueTv = ViewBindings.findChildViewById(rootView, id);
      if (detailStepDayValueTv == null) {
        break missingId;
      }

      id = R.id.stepChartView;
      StepChartView stepChartView = ViewBindings.findChildViewById(rootView, id);
      if (stepChartView == null) {
        break missingId;
      }

      id = R.id.stepDayTimeTv;
      TextView stepDayTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (stepDayTimeTv == null) {
        break missingId;
      }

      id = R.id.stepDayTotalView;
      CusStepTotalDataView stepDayTotalView = ViewBindings.findChildViewById(rootView, id);
      if (stepDayTotalView == null) {
        break missingId;
      }

      id = R.id.weekMonthDayStepView;
      WeekMonthTotalStepView weekMonthDayStepView = ViewBindings.findChildViewById(rootView, id);
      if (weekMonthDayStepView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root has
      // another type.
      return new DetailStepChartLayoutBinding((LinearLayout) rootView, detailStepDayValueTv,
          stepChartView, stepDayTimeTv, stepDayTotalView, weekMonthDayStepView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

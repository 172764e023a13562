/*
 * Binds detail_step_chart_week_and_month_layout, a LinearLayout root holding a NaviTxt, a
 * StepChartView, a TextView, a CusStepWeekAndMonthView and a WeekMonthTotalStepView. Both inflate
 * overloads pass the inflated root to bind. bind looks up the five IDs in order and constructs the
 * binding only when every one is found. It uses the same R.id constants as
 * DetailStepChartLayoutBinding for its first three views, but the fourth and fifth views have
 * different types and IDs.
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
import com.zensavex.ringmobile.view.CusStepWeekAndMonthView;
import com.zensavex.ringmobile.view.NaviTxt;
import com.zensavex.ringmobile.view.WeekMonthTotalStepView;

public final class DetailStepChartWeekAndMonthLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NaviTxt detailStepDayValueTv;

  @NonNull
  public final StepChartView stepChartView;

  @NonNull
  public final TextView stepDayTimeTv;

  @NonNull
  public final CusStepWeekAndMonthView stepDayWeekAndMonthView;

  @NonNull
  public final WeekMonthTotalStepView weekMonthStepView;

  /**
   * Private and called only from bind after all five lookups succeed, so no field is ever null.
   */
  private DetailStepChartWeekAndMonthLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NaviTxt detailStepDayValueTv, @NonNull StepChartView stepChartView,
      @NonNull TextView stepDayTimeTv, @NonNull CusStepWeekAndMonthView stepDayWeekAndMonthView,
      @NonNull WeekMonthTotalStepView weekMonthStepView) {
    this.rootView = rootView;
    this.detailStepDayValueTv = detailStepDayValueTv;
    this.stepChartView = stepChartView;
    this.stepDayTimeTv = stepDayTimeTv;
    this.stepDayWeekAndMonthView = stepDayWeekAndMonthView;
    this.weekMonthStepView = weekMonthStepView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailStepChartWeekAndMonthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root comes back detached and without container-supplied LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailStepChartWeekAndMonthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when requested, is done by addView below and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.detail_step_chart_week_and_month_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailStepChartWeekAndMonthLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be named in the exception.
    int id;
    // A break leaves id at the failing lookup. If stepDayWeekAndMonthView and weekMonthStepView
    // are both missing, only R.id.stepDayWeekAndMonthView is reported, because the loop never
    // reaches the last lookup.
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

      id = R.id.stepDayWeekAndMonthView;
      CusStepWeekAndMonthView stepDayWeekAndMonthView = ViewBindings.findChildViewById(rootView, id);
      if (stepDayWeekAndMonthView == null) {
        break missingId;
      }

      // This ID differs from the weekMonthDayStepView ID that DetailStepChartLayoutBinding looks
      // up for the same view type.
      id = R.id.weekMonthStepView;
      WeekMonthTotalStepView weekMonthStepView = ViewBindings.findChildViewById(rootView, id);
      if (weekMonthStepView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new DetailStepChartWeekAndMonthLayoutBinding((LinearLayout) rootView,
          detailStepDayValueTv, stepChartView, stepDayTimeTv, stepDayWeekAndMonthView,
          weekMonthStepView);
    }
    // getResourceName converts the numeric ID to its full resource name so the exception message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of activity_ring_temperature_layout to nine typed public fields under a
 * LinearLayout root. inflate produces the view tree and hands it to bind, and bind resolves every
 * field by ID before the private constructor stores them. Unlike some layouts, no field here
 * refers to the root, so the root is reachable only through getRoot(). bind only locates and casts
 * views; chart data, text and styling are left to the code that uses the binding.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.CommStepDateCheckView;
import com.zensavex.ringmobile.view.CustomTemperatureView;
import com.zensavex.ringmobile.view.NaviTxt;
import com.github.mikephil.charting.charts.LineChart;

public final class ActivityRingTemperatureLayoutBinding implements ViewBinding {
  /**
   * Handed in by bind as the cast root; kept private and exposed as LinearLayout through
   * getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NaviTxt detailChartTempValueTv;

  @NonNull
  public final NaviTxt detailTempValueTv;

  @NonNull
  public final ImageView homeTempIndicatorImgView;

  @NonNull
  public final CustomTemperatureView homeTempScheduleBgView;

  @NonNull
  public final FrameLayout homeTemperatureDataLayout;

  @NonNull
  public final CommStepDateCheckView tempCheckDateView;

  @NonNull
  public final TextView temperatureCheckDateTv;

  @NonNull
  public final LineChart temperatureLineChart;

  @NonNull
  public final TextView temperatureSelectDateTv;

  private ActivityRingTemperatureLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NaviTxt detailChartTempValueTv, @NonNull NaviTxt detailTempValueTv,
      @NonNull ImageView homeTempIndicatorImgView,
      @NonNull CustomTemperatureView homeTempScheduleBgView,
      @NonNull FrameLayout homeTemperatureDataLayout, @NonNull CommStepDateCheckView tempCheckDateView,
      @NonNull TextView temperatureCheckDateTv, @NonNull LineChart temperatureLineChart,
      @NonNull TextView temperatureSelectDateTv) {
    this.rootView = rootView;
    this.detailChartTempValueTv = detailChartTempValueTv;
    this.detailTempValueTv = detailTempValueTv;
    this.homeTempIndicatorImgView = homeTempIndicatorImgView;
    this.homeTempScheduleBgView = homeTempScheduleBgView;
    this.homeTemperatureDataLayout = homeTemperatureDataLayout;
    this.tempCheckDateView = tempCheckDateView;
    this.temperatureCheckDateTv = temperatureCheckDateTv;
    this.temperatureLineChart = temperatureLineChart;
    this.temperatureSelectDateTv = temperatureSelectDateTv;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRingTemperatureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRingTemperatureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ring_temperature_layout, parent, false);
    // A non-null parent is needed on this branch; when attachToParent is false, parent is used by
    // the inflater only to build the root's LayoutParams.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRingTemperatureLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.detailChartTempValueTv;
      // findChildViewById hands back its result through an unchecked generic cast. If the XML puts
      // a view of another class under this ID, this assignment fails with ClassCastException
      // instead of the missing-ID message.
      NaviTxt detailChartTempValueTv = ViewBindings.findChildViewById(rootView, id);
      if (detailChartTempValueTv == null) {
        break missingId;
      }

      id = R.id.detailTempValueTv;
      NaviTxt detailTempValueTv = ViewBindings.findChildViewById(rootView, id);
      if (detailTempValueTv == null) {
        break missingId;
      }

      id = R.id.homeTempIndicatorImgView;
      ImageView homeTempIndicatorImgView = ViewBindings.findChildViewById(rootView, id);
      if (homeTempIndicatorImgView == null) {
        break missingId;
      }

      id = R.id.homeTempScheduleBgView;
      CustomTemperatureView homeTempScheduleBgView = ViewBindings.findChildViewById(rootView, id);
      if (homeTempScheduleBgView == null) {
        break missingId;
      }

      id = R.id.homeTemperatureDataLayout;
      FrameLayout homeTemperatureDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTemperatureDataLayout == null) {
        break missingId;
      }

      id = R.id.tempCheckDateView;
      CommStepDateCheckView tempCheckDateView = ViewBindings.findChildViewById(rootView, id);
      if (tempCheckDateView == null) {
        break missingId;
      }

      id = R.id.temperatureCheckDateTv;
      TextView temperatureCheckDateTv = ViewBindings.findChildViewById(rootView, id);
      if (temperatureCheckDateTv == null) {
        break missingId;
      }

      id = R.id.temperatureLineChart;
      LineChart temperatureLineChart = ViewBindings.findChildViewById(rootView, id);
      if (temperatureLineChart == null) {
        break missingId;
      }

      id = R.id.temperatureSelectDateTv;
      TextView temperatureSelectDateTv = ViewBindings.findChildViewById(rootView, id);
      if (temperatureSelectDateTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view that is not a LinearLayout. It
      // runs only after all nine lookups succeed, so a missing ID is reported first.
      return new ActivityRingTemperatureLayoutBinding((LinearLayout) rootView,
          detailChartTempValueTv, detailTempValueTv, homeTempIndicatorImgView, homeTempScheduleBgView,
          homeTemperatureDataLayout, tempCheckDateView, temperatureCheckDateTv, temperatureLineChart,
          temperatureSelectDateTv);
    }
    // id is assigned before each lookup, so the compiler sees it as definitely assigned at every
    // break. It names whichever check failed first; if only temperatureSelectDateTv is absent, all
    // eight earlier checks pass and this message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

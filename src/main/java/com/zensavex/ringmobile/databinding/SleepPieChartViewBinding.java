/*
 * Binds the sleep_pie_chart_view layout and exposes its LinearLayout root and one MPAndroidChart
 * PieChart; inflate delegates to bind, which fails fast if the chart id is missing.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.github.mikephil.charting.charts.PieChart;

public final class SleepPieChartViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PieChart detailSleepPieChart;

  private SleepPieChartViewBinding(@NonNull LinearLayout rootView,
      @NonNull PieChart detailSleepPieChart) {
    this.rootView = rootView;
    this.detailSleepPieChart = detailSleepPieChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepPieChartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepPieChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sleep_pie_chart_view, parent, false);
    // When true, parent must be non-null; the inflater call above passes false, so this is the
    // single attach point.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepPieChartViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.detailSleepPieChart;
      PieChart detailSleepPieChart = ViewBindings.findChildViewById(rootView, id);
      if (detailSleepPieChart == null) {
        break missingId;
      }

      // Casting to LinearLayout ties this binding to a layout whose root has that type.
      return new SleepPieChartViewBinding((LinearLayout) rootView, detailSleepPieChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

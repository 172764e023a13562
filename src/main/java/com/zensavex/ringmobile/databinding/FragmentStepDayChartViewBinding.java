/*
 * Binds the single chart view of the fragment_step_day_chart_view resource under a LinearLayout
 * root. inflate builds the tree and bind looks up that one id; the binding exists only if the view
 * is found.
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
import com.zensavex.ringmobile.chartview.RopeBarChartView;

public final class FragmentStepDayChartViewBinding implements ViewBinding {
  /**
   * Private root, reachable through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RopeBarChartView stepDayChartView;

  private FragmentStepDayChartViewBinding(@NonNull LinearLayout rootView,
      @NonNull RopeBarChartView stepDayChartView) {
    this.rootView = rootView;
    this.stepDayChartView = stepDayChartView;
  }

  /**
   * Returns the root typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepDayChartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent for addView.
   */
  @NonNull
  public static FragmentStepDayChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself, which bind needs.
    View root = inflater.inflate(R.layout.fragment_step_day_chart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one view there is no labeled block; the lookup is checked and thrown on directly.
   */
  @NonNull
  public static FragmentStepDayChartViewBinding bind(@NonNull View rootView) {
    int id = R.id.stepDayChartView;
    RopeBarChartView stepDayChartView = ViewBindings.findChildViewById(rootView, id);
    if (stepDayChartView == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast requires the layout root to be a LinearLayout.
    return new FragmentStepDayChartViewBinding((LinearLayout) rootView, stepDayChartView);
  }
}

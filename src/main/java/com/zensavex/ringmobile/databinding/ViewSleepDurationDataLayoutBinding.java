/*
 * Binds view_sleep_duration_data_layout, a ShapeLinearLayout root with seven children: a
 * LineChart, three TextViews, a NaviTxt, a SportAllRecordMaxMinView and a CusHeartCoverView. The
 * inflate overloads create the tree and delegate to bind, which walks the seven IDs in a fixed
 * order and stops at the first one it cannot find. A successful bind returns a binding whose
 * public final fields all hold non-null views; a failed one throws and returns nothing.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.CusHeartCoverView;
import com.zensavex.ringmobile.view.NaviTxt;
import com.zensavex.ringmobile.view.SportAllRecordMaxMinView;
import com.github.mikephil.charting.charts.LineChart;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ViewSleepDurationDataLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final LineChart sleepDurationHrLineChart;

  @NonNull
  public final TextView sleepDurationHrvTv;

  @NonNull
  public final SportAllRecordMaxMinView sleepDurationMaxMinHrView;

  @NonNull
  public final TextView sleepDurationSelectHrTimeTv;

  @NonNull
  public final NaviTxt sleepDurationSelectHrTv;

  @NonNull
  public final TextView sleepDurationSpo2Tv;

  @NonNull
  public final CusHeartCoverView sleepHrCoverView;

  private ViewSleepDurationDataLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull LineChart sleepDurationHrLineChart, @NonNull TextView sleepDurationHrvTv,
      @NonNull SportAllRecordMaxMinView sleepDurationMaxMinHrView,
      @NonNull TextView sleepDurationSelectHrTimeTv, @NonNull NaviTxt sleepDurationSelectHrTv,
      @NonNull TextView sleepDurationSpo2Tv, @NonNull CusHeartCoverView sleepHrCoverView) {
    this.rootView = rootView;
    this.sleepDurationHrLineChart = sleepDurationHrLineChart;
    this.sleepDurationHrvTv = sleepDurationHrvTv;
    this.sleepDurationMaxMinHrView = sleepDurationMaxMinHrView;
    this.sleepDurationSelectHrTimeTv = sleepDurationSelectHrTimeTv;
    this.sleepDurationSelectHrTv = sleepDurationSelectHrTv;
    this.sleepDurationSpo2Tv = sleepDurationSpo2Tv;
    this.sleepHrCoverView = sleepHrCoverView;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSleepDurationDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and its
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSleepDurationDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added to the parent
    // separately, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_sleep_duration_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSleepDurationDataLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to throw with its ID.
    int id;
    missingId: {
      id = R.id.sleepDurationHrLineChart;
      LineChart sleepDurationHrLineChart = ViewBindings.findChildViewById(rootView, id);
      if (sleepDurationHrLineChart == null) {
        break missingId;
      }

      id = R.id.sleepDurationHrvTv;
      TextView sleepDurationHrvTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepDurationHrvTv == null) {
        break missingId;
      }

      id = R.id.sleepDurationMaxMinHrView;
      // The result is cast to SportAllRecordMaxMinView on assignment, so a view of another class
      // with this ID throws ClassCastException instead of reaching the null check.
      SportAllRecordMaxMinView sleepDurationMaxMinHrView = ViewBindings.findChildViewById(rootView, id);
      if (sleepDurationMaxMinHrView == null) {
        break missingId;
      }

      id = R.id.sleepDurationSelectHrTimeTv;
      TextView sleepDurationSelectHrTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepDurationSelectHrTimeTv == null) {
        break missingId;
      }

      id = R.id.sleepDurationSelectHrTv;
      NaviTxt sleepDurationSelectHrTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepDurationSelectHrTv == null) {
        break missingId;
      }

      id = R.id.sleepDurationSpo2Tv;
      TextView sleepDurationSpo2Tv = ViewBindings.findChildViewById(rootView, id);
      if (sleepDurationSpo2Tv == null) {
        break missingId;
      }

      id = R.id.sleepHrCoverView;
      CusHeartCoverView sleepHrCoverView = ViewBindings.findChildViewById(rootView, id);
      if (sleepHrCoverView == null) {
        break missingId;
      }

      // The root cast assumes this tree's root is a ShapeLinearLayout. Binding a view inflated
      // from another layout fails here even if all seven IDs were found under it.
      return new ViewSleepDurationDataLayoutBinding((ShapeLinearLayout) rootView,
          sleepDurationHrLineChart, sleepDurationHrvTv, sleepDurationMaxMinHrView,
          sleepDurationSelectHrTimeTv, sleepDurationSelectHrTv, sleepDurationSpo2Tv,
          sleepHrCoverView);
    }
    // Only a break from the block above leads here, with id left at the failed lookup; for
    // example, it holds R.id.sleepHrCoverView when that is the only child absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the item_new_ring_heart_view layout. The two inflate
 * overloads build the layout, attach it only on request, and pass the root to bind. bind resolves
 * six children by ID, starting with the homeHeartChart line chart and ending with
 * newRingHeartFoldImg, then stores them beside the ConstraintLayout root. Any absent child stops
 * binding with an exception naming it, so a returned holder has every field filled.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.NaviTxt;
import com.zensavex.ringmobile.view.ScaleLevelView;
import com.github.mikephil.charting.charts.LineChart;

public final class ItemNewRingHeartViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart homeHeartChart;

  /**
   * Typed as the project's NaviTxt; a view of an unrelated class under this ID makes the typed
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final NaviTxt itemNewRingHeartAvgTv;

  @NonNull
  public final TextView itemNewRingHeartDescTv;

  /**
   * Likewise typed as the project's ScaleLevelView, so the layout must use that class for
   * itemNewRingHeartScaleView.
   */
  @NonNull
  public final ScaleLevelView itemNewRingHeartScaleView;

  @NonNull
  public final TextView newRingHeartDateTv;

  @NonNull
  public final ImageView newRingHeartFoldImg;

  private ItemNewRingHeartViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart homeHeartChart, @NonNull NaviTxt itemNewRingHeartAvgTv,
      @NonNull TextView itemNewRingHeartDescTv, @NonNull ScaleLevelView itemNewRingHeartScaleView,
      @NonNull TextView newRingHeartDateTv, @NonNull ImageView newRingHeartFoldImg) {
    this.rootView = rootView;
    this.homeHeartChart = homeHeartChart;
    this.itemNewRingHeartAvgTv = itemNewRingHeartAvgTv;
    this.itemNewRingHeartDescTv = itemNewRingHeartDescTv;
    this.itemNewRingHeartScaleView = itemNewRingHeartScaleView;
    this.newRingHeartDateTv = newRingHeartDateTv;
    this.newRingHeartFoldImg = newRingHeartFoldImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewRingHeartViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, giving a detached root without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewRingHeartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; parent, when present, supplies layout parameters, and
    // attaching happens through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_new_ring_heart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewRingHeartViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks here to the throw, leaving id at that view's ID; when the chart
    // alone is absent, the very first lookup fails and the message names homeHeartChart.
    missingId: {
      id = R.id.homeHeartChart;
      LineChart homeHeartChart = ViewBindings.findChildViewById(rootView, id);
      if (homeHeartChart == null) {
        break missingId;
      }

      id = R.id.itemNewRingHeartAvgTv;
      NaviTxt itemNewRingHeartAvgTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNewRingHeartAvgTv == null) {
        break missingId;
      }

      id = R.id.itemNewRingHeartDescTv;
      TextView itemNewRingHeartDescTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNewRingHeartDescTv == null) {
        break missingId;
      }

      id = R.id.itemNewRingHeartScaleView;
      ScaleLevelView itemNewRingHeartScaleView = ViewBindings.findChildViewById(rootView, id);
      if (itemNewRingHeartScaleView == null) {
        break missingId;
      }

      id = R.id.newRingHeartDateTv;
      TextView newRingHeartDateTv = ViewBindings.findChildViewById(rootView, id);
      if (newRingHeartDateTv == null) {
        break missingId;
      }

      id = R.id.newRingHeartFoldImg;
      ImageView newRingHeartFoldImg = ViewBindings.findChildViewById(rootView, id);
      if (newRingHeartFoldImg == null) {
        break missingId;
      }

      return new ItemNewRingHeartViewBinding((ConstraintLayout) rootView, homeHeartChart,
          itemNewRingHeartAvgTv, itemNewRingHeartDescTv, itemNewRingHeartScaleView,
          newRingHeartDateTv, newRingHeartFoldImg);
    }
    // The integer ID is turned into its package-qualified resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

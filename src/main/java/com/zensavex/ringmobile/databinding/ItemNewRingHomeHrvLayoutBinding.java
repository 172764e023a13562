/*
 * Holds typed references to the six child views of the item_new_ring_home_hrv_layout layout. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks each child up by ID
 * in a fixed order and calls the private constructor only once all six are found. The first null
 * lookup ends the search with a NullPointerException naming that ID, so a returned binding never
 * holds a null view.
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

public final class ItemNewRingHomeHrvLayoutBinding implements ViewBinding {
  /**
   * Reached only through getRoot. bind casts the inflated root to ConstraintLayout, so a layout
   * whose root has another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemNewRingHrvDescTv;

  @NonNull
  public final ScaleLevelView itemNewRingHrvScaleView;

  @NonNull
  public final NaviTxt itemNewRingHrvTv;

  @NonNull
  public final LineChart newRingHomeHrvChart;

  @NonNull
  public final TextView newRingHrvDateTv;

  @NonNull
  public final ImageView newRingHrvFoldImg;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private ItemNewRingHomeHrvLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemNewRingHrvDescTv, @NonNull ScaleLevelView itemNewRingHrvScaleView,
      @NonNull NaviTxt itemNewRingHrvTv, @NonNull LineChart newRingHomeHrvChart,
      @NonNull TextView newRingHrvDateTv, @NonNull ImageView newRingHrvFoldImg) {
    this.rootView = rootView;
    this.itemNewRingHrvDescTv = itemNewRingHrvDescTv;
    this.itemNewRingHrvScaleView = itemNewRingHrvScaleView;
    this.itemNewRingHrvTv = itemNewRingHrvTv;
    this.newRingHomeHrvChart = newRingHomeHrvChart;
    this.newRingHrvDateTv = newRingHrvDateTv;
    this.newRingHrvFoldImg = newRingHrvFoldImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewRingHomeHrvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewRingHomeHrvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only supplies layout params, and the root is added by hand
    // below. So attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_new_ring_home_hrv_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewRingHomeHrvLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.itemNewRingHrvDescTv;
      // findChildViewById searches every depth below rootView, and the assignment casts the
      // result. A view with this ID but another class therefore gives ClassCastException, not
      // null.
      TextView itemNewRingHrvDescTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNewRingHrvDescTv == null) {
        break missingId;
      }

      id = R.id.itemNewRingHrvScaleView;
      ScaleLevelView itemNewRingHrvScaleView = ViewBindings.findChildViewById(rootView, id);
      if (itemNewRingHrvScaleView == null) {
        break missingId;
      }

      id = R.id.itemNewRingHrvTv;
      NaviTxt itemNewRingHrvTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNewRingHrvTv == null) {
        break missingId;
      }

      id = R.id.newRingHomeHrvChart;
      LineChart newRingHomeHrvChart = ViewBindings.findChildViewById(rootView, id);
      if (newRingHomeHrvChart == null) {
        break missingId;
      }

      id = R.id.newRingHrvDateTv;
      TextView newRingHrvDateTv = ViewBindings.findChildViewById(rootView, id);
      if (newRingHrvDateTv == null) {
        break missingId;
      }

      id = R.id.newRingHrvFoldImg;
      ImageView newRingHrvFoldImg = ViewBindings.findChildViewById(rootView, id);
      if (newRingHrvFoldImg == null) {
        break missingId;
      }

      return new ItemNewRingHomeHrvLayoutBinding((ConstraintLayout) rootView, itemNewRingHrvDescTv,
          itemNewRingHrvScaleView, itemNewRingHrvTv, newRingHomeHrvChart, newRingHrvDateTv,
          newRingHrvFoldImg);
    }
    // Example: if the desc and scale views are found but itemNewRingHrvTv is absent, id is left at
    // that third ID, so the message ends with its name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

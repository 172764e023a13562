/*
 * Gives typed access to the views of the item_new_home_spo2_layout layout. inflate builds the
 * layout, optionally attaches it to a parent and passes the root to bind. bind looks up six
 * children by ID in a fixed order, from itemNewRingHomeSpo2DayTv through spo2HomeLineChart, and
 * stores them with the ConstraintLayout root in final fields. Binding either returns a holder with
 * every field set or throws at the first absent child, so callers never see a partly filled
 * holder.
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
import com.zensavex.ringmobile.view.CusLineProgressView;
import com.zensavex.ringmobile.view.NaviTxt;
import com.github.mikephil.charting.charts.LineChart;

public final class ItemNewHomeSpo2LayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemNewRingHomeSpo2DayTv;

  /**
   * Declared as the project's CusLineProgressView, so the layout must use that class for this ID
   * or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CusLineProgressView itemNewRingHomeSpo2View;

  @NonNull
  public final TextView itemNewRingSpo2Desc;

  @NonNull
  public final NaviTxt itemNewRingSpo2ValueTv;

  @NonNull
  public final ImageView newRingSpo2FoldImg;

  /**
   * Last lookup in bind, so its absence is reported only after the five other children are found.
   */
  @NonNull
  public final LineChart spo2HomeLineChart;

  private ItemNewHomeSpo2LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemNewRingHomeSpo2DayTv,
      @NonNull CusLineProgressView itemNewRingHomeSpo2View, @NonNull TextView itemNewRingSpo2Desc,
      @NonNull NaviTxt itemNewRingSpo2ValueTv, @NonNull ImageView newRingSpo2FoldImg,
      @NonNull LineChart spo2HomeLineChart) {
    this.rootView = rootView;
    this.itemNewRingHomeSpo2DayTv = itemNewRingHomeSpo2DayTv;
    this.itemNewRingHomeSpo2View = itemNewRingHomeSpo2View;
    this.itemNewRingSpo2Desc = itemNewRingSpo2Desc;
    this.itemNewRingSpo2ValueTv = itemNewRingSpo2ValueTv;
    this.newRingSpo2FoldImg = newRingSpo2FoldImg;
    this.spo2HomeLineChart = spo2HomeLineChart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewHomeSpo2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root carries no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewHomeSpo2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only supplies layout parameters, and addView
    // attaches on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_new_home_spo2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewHomeSpo2LayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out to the throw with id left at the failed ID; if newRingSpo2FoldImg
    // alone is missing, four lookups succeed, the fifth breaks, and the chart is never searched
    // for.
    missingId: {
      id = R.id.itemNewRingHomeSpo2DayTv;
      TextView itemNewRingHomeSpo2DayTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNewRingHomeSpo2DayTv == null) {
        break missingId;
      }

      id = R.id.itemNewRingHomeSpo2View;
      CusLineProgressView itemNewRingHomeSpo2View = ViewBindings.findChildViewById(rootView, id);
      if (itemNewRingHomeSpo2View == null) {
        break missingId;
      }

      id = R.id.itemNewRingSpo2Desc;
      TextView itemNewRingSpo2Desc = ViewBindings.findChildViewById(rootView, id);
      if (itemNewRingSpo2Desc == null) {
        break missingId;
      }

      id = R.id.itemNewRingSpo2ValueTv;
      NaviTxt itemNewRingSpo2ValueTv = ViewBindings.findChildViewById(rootView, id);
      if (itemNewRingSpo2ValueTv == null) {
        break missingId;
      }

      id = R.id.newRingSpo2FoldImg;
      ImageView newRingSpo2FoldImg = ViewBindings.findChildViewById(rootView, id);
      if (newRingSpo2FoldImg == null) {
        break missingId;
      }

      id = R.id.spo2HomeLineChart;
      LineChart spo2HomeLineChart = ViewBindings.findChildViewById(rootView, id);
      if (spo2HomeLineChart == null) {
        break missingId;
      }

      // The cast of the root throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new ItemNewHomeSpo2LayoutBinding((ConstraintLayout) rootView,
          itemNewRingHomeSpo2DayTv, itemNewRingHomeSpo2View, itemNewRingSpo2Desc,
          itemNewRingSpo2ValueTv, newRingSpo2FoldImg, spo2HomeLineChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

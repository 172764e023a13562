/*
 * Inflates activity_ring_spo2_layout and exposes nine views as public final fields, one being the
 * root itself. Among them are a LineChart from the charting library, a TitleBar and a
 * NestedScrollView. inflate always hands the new tree to bind. bind resolves eight ids beneath the
 * root in declaration order and passes the results, with the root cast to LinearLayout, to the
 * private constructor. spo2RootView and the private rootView are the same object, no other state
 * is kept, and the first id that cannot be found stops bind with an exception.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.CommDateCheckView;
import com.zensavex.ringmobile.view.HrvArrayView;
import com.zensavex.ringmobile.view.NaviTxt;
import com.github.mikephil.charting.charts.LineChart;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityRingSpo2LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NaviTxt detailSpo2ValueTv;

  @NonNull
  public final CommDateCheckView spo2CheckDateView;

  @NonNull
  public final LineChart spo2LineChart;

  @NonNull
  public final HrvArrayView spo2MaxArrayView;

  @NonNull
  public final ShapeTextView spo2MeasureTv;

  @NonNull
  public final LinearLayout spo2RootView;

  @NonNull
  public final NestedScrollView spo2ScrollView;

  @NonNull
  public final TextView spo2SelectTimeTv;

  @NonNull
  public final TitleBar spo2TitleBar;

  private ActivityRingSpo2LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NaviTxt detailSpo2ValueTv, @NonNull CommDateCheckView spo2CheckDateView,
      @NonNull LineChart spo2LineChart, @NonNull HrvArrayView spo2MaxArrayView,
      @NonNull ShapeTextView spo2MeasureTv, @NonNull LinearLayout spo2RootView,
      @NonNull NestedScrollView spo2ScrollView, @NonNull TextView spo2SelectTimeTv,
      @NonNull TitleBar spo2TitleBar) {
    this.rootView = rootView;
    this.detailSpo2ValueTv = detailSpo2ValueTv;
    this.spo2CheckDateView = spo2CheckDateView;
    this.spo2LineChart = spo2LineChart;
    this.spo2MaxArrayView = spo2MaxArrayView;
    this.spo2MeasureTv = spo2MeasureTv;
    this.spo2RootView = spo2RootView;
    this.spo2ScrollView = spo2ScrollView;
    this.spo2SelectTimeTv = spo2SelectTimeTv;
    this.spo2TitleBar = spo2TitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRingSpo2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRingSpo2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns this layout's root rather than parent.
    // Attaching happens by hand below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_ring_spo2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRingSpo2LayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    // Lookups follow field order, and each break leaves the failing id in id. With spo2LineChart
    // and spo2TitleBar both absent, only spo2LineChart is reported.
    missingId: {
      id = R.id.detailSpo2ValueTv;
      NaviTxt detailSpo2ValueTv = ViewBindings.findChildViewById(rootView, id);
      if (detailSpo2ValueTv == null) {
        break missingId;
      }

      id = R.id.spo2CheckDateView;
      CommDateCheckView spo2CheckDateView = ViewBindings.findChildViewById(rootView, id);
      if (spo2CheckDateView == null) {
        break missingId;
      }

      id = R.id.spo2LineChart;
      LineChart spo2LineChart = ViewBindings.findChildViewById(rootView, id);
      if (spo2LineChart == null) {
        break missingId;
      }

      id = R.id.spo2MaxArrayView;
      HrvArrayView spo2MaxArrayView = ViewBindings.findChildViewById(rootView, id);
      if (spo2MaxArrayView == null) {
        break missingId;
      }

      id = R.id.spo2MeasureTv;
      ShapeTextView spo2MeasureTv = ViewBindings.findChildViewById(rootView, id);
      if (spo2MeasureTv == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById never matches the view it searches from. This step
      // cannot fail as a null, but a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout spo2RootView = (LinearLayout) rootView;

      id = R.id.spo2ScrollView;
      NestedScrollView spo2ScrollView = ViewBindings.findChildViewById(rootView, id);
      if (spo2ScrollView == null) {
        break missingId;
      }

      id = R.id.spo2SelectTimeTv;
      TextView spo2SelectTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (spo2SelectTimeTv == null) {
        break missingId;
      }

      id = R.id.spo2TitleBar;
      TitleBar spo2TitleBar = ViewBindings.findChildViewById(rootView, id);
      if (spo2TitleBar == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views. The root goes in twice, as rootView
      // and as spo2RootView.
      return new ActivityRingSpo2LayoutBinding((LinearLayout) rootView, detailSpo2ValueTv,
          spo2CheckDateView, spo2LineChart, spo2MaxArrayView, spo2MeasureTv, spo2RootView,
          spo2ScrollView, spo2SelectTimeTv, spo2TitleBar);
    }
    // Converts the failed id into its package:id/name resource name for the message, for example
    // one ending in :id/spo2TitleBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

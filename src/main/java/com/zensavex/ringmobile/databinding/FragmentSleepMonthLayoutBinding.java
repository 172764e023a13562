/*
 * Binds the eight views of the fragment_sleep_month_layout resource, whose root is a
 * ShapeLinearLayout. Both inflate overloads build the tree and pass it to bind. bind checks each
 * view by id in order and calls the private constructor only when every view is present. A missing
 * view stops binding with a NullPointerException that names its resource.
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
import com.zensavex.ringmobile.view.CusMonthSleepChartView;
import com.zensavex.ringmobile.view.NaviTxt;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class FragmentSleepMonthLayoutBinding implements ViewBinding {
  /**
   * Root of the layout, kept private; getRoot returns it with its ShapeLinearLayout type.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final CusMonthSleepChartView cusMonthSleepView;

  @NonNull
  public final TextView monthSleepDayTv;

  /**
   * monthSleepHourTv and monthSleepMinuteTv are both NaviTxt; only their ids tell them apart
   * during binding.
   */
  @NonNull
  public final NaviTxt monthSleepHourTv;

  @NonNull
  public final NaviTxt monthSleepMinuteTv;

  /**
   * The four sleepMonth length views are plain TextViews filled by distinct ids. Each is non-null
   * once the binding exists.
   */
  @NonNull
  public final TextView sleepMonthAwakeLengthTv;

  @NonNull
  public final TextView sleepMonthDeepLengthTv;

  @NonNull
  public final TextView sleepMonthLightLengthTv;

  @NonNull
  public final TextView sleepMonthRemLengthTv;

  /**
   * Private, so the only route in is through bind, after every lookup has succeeded.
   */
  private FragmentSleepMonthLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull CusMonthSleepChartView cusMonthSleepView, @NonNull TextView monthSleepDayTv,
      @NonNull NaviTxt monthSleepHourTv, @NonNull NaviTxt monthSleepMinuteTv,
      @NonNull TextView sleepMonthAwakeLengthTv, @NonNull TextView sleepMonthDeepLengthTv,
      @NonNull TextView sleepMonthLightLengthTv, @NonNull TextView sleepMonthRemLengthTv) {
    this.rootView = rootView;
    this.cusMonthSleepView = cusMonthSleepView;
    this.monthSleepDayTv = monthSleepDayTv;
    this.monthSleepHourTv = monthSleepHourTv;
    this.monthSleepMinuteTv = monthSleepMinuteTv;
    this.sleepMonthAwakeLengthTv = sleepMonthAwakeLengthTv;
    this.sleepMonthDeepLengthTv = sleepMonthDeepLengthTv;
    this.sleepMonthLightLengthTv = sleepMonthLightLengthTv;
    this.sleepMonthRemLengthTv = sleepMonthRemLengthTv;
  }

  /**
   * Returns the same root instance each time it is called.
   */
  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; the caller decides where the root goes.
   */
  @NonNull
  public static FragmentSleepMonthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, so the two arguments must agree.
   */
  @NonNull
  public static FragmentSleepMonthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root rather than parent, which bind
    // requires. A non-null parent still gives the root its layout params.
    View root = inflater.inflate(R.layout.fragment_sleep_month_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ShapeLinearLayout that holds all eight ids somewhere below it. Otherwise
   * binding throws, either from a missing view or from the cast.
   */
  @NonNull
  public static FragmentSleepMonthLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is exited by break on the first missing view; after eight successful
    // lookups, the return inside it ends the method.
    missingId: {
      id = R.id.cusMonthSleepView;
      CusMonthSleepChartView cusMonthSleepView = ViewBindings.findChildViewById(rootView, id);
      if (cusMonthSleepView == null) {
        break missingId;
      }

      id = R.id.monthSleepDayTv;
      TextView monthSleepDayTv = ViewBindings.findChildViewById(rootView, id);
      if (monthSleepDayTv == null) {
        break missingId;
      }

      id = R.id.monthSleepHourTv;
      NaviTxt monthSleepHourTv = ViewBindings.findChildViewById(rootView, id);
      if (monthSleepHourTv == null) {
        break missingId;
      }

      id = R.id.monthSleepMinuteTv;
      NaviTxt monthSleepMinuteTv = ViewBindings.findChildViewById(rootView, id);
      if (monthSleepMinuteTv == null) {
        break missingId;
      }

      // If the chart and the three day, hour and minute views exist but this one does not, id
      // holds R.id.sleepMonthAwakeLengthTv when the break runs, and the message names it.
      id = R.id.sleepMonthAwakeLengthTv;
      TextView sleepMonthAwakeLengthTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepMonthAwakeLengthTv == null) {
        break missingId;
      }

      id = R.id.sleepMonthDeepLengthTv;
      TextView sleepMonthDeepLengthTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepMonthDeepLengthTv == null) {
        break missingId;
      }

      id = R.id.sleepMonthLightLengthTv;
      TextView sleepMonthLightLengthTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepMonthLightLengthTv == null) {
        break missingId;
      }

      id = R.id.sleepMonthRemLengthTv;
      TextView sleepMonthRemLengthTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepMonthRemLengthTv == null) {
        break missingId;
      }

      // The cast to ShapeLinearLayout happens only after all lookups pass; a root of another type
      // throws ClassCastException here.
      return new FragmentSleepMonthLayoutBinding((ShapeLinearLayout) rootView, cusMonthSleepView,
          monthSleepDayTv, monthSleepHourTv, monthSleepMinuteTv, sleepMonthAwakeLengthTv,
          sleepMonthDeepLengthTv, sleepMonthLightLengthTv, sleepMonthRemLengthTv);
    }
    // The resource name, of the form package:id/entry, makes the failure readable rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

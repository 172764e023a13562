/*
 * Gives typed access to the views of the activity_women_manual_line_record_layout layout: a
 * LinearLayout root holding a WrapRecyclerView and a NoDataView. Both inflate methods build the
 * tree and then call bind. bind can also be called directly on a tree inflated elsewhere. It looks
 * up each required child once and throws if one is absent, so any binding it returns holds all
 * three views.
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
import com.zensavex.ringmobile.view.NoDataView;
import com.hjq.widget.layout.WrapRecyclerView;

  public final class ActivityWomenManualLineRecordLayoutBinding implements ViewBinding {
  /**
   * Backs getRoot. bind passes the same cast root for this field and for manualLineRootView, so
   * both name one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout manualLineRootView;

  @NonNull
  public final WrapRecyclerView manualWomenRecordRy;

  @NonNull
  public final NoDataView womenManualLineNodataView;

  private ActivityWomenManualLineRecordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout manualLineRootView, @NonNull WrapRecyclerView manualWomenRecordRy,
      @NonNull NoDataView womenManualLineNodataView) {
    this.rootView = rootView;
    this.manualLineRootView = manualLineRootView;
    this.manualWomenRecordRy = manualWomenRecordRy;
    this.womenManualLineNodataView = womenManualLineNodataView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWomenManualLineRecordLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWomenManualLineRecordLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params to the root here, and attaching is left to the check below.
    // Calling with attachToParent true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_women_manual_line_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWomenManualLineRecordLayoutBinding bind(@NonNull View rootView) {
    // The root is taken by a cast rather than a lookup, because findChildViewById searches only
    // the root's children. A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout manualLineRootView = (LinearLayout) rootView;

    int id;
    // id is set before each lookup, so when a null result breaks out of this block, id still names
    // the view that was not found.
    missingId: {
      id = R.id.manualWomenRecordRy;
      WrapRecyclerView manualWomenRecordRy = ViewBindings.findChildViewById(rootView, id);
      if (manualWomenRecordRy == null) {
        break missingId;
      }

      id = R.id.womenManualLineNodataView;
      NoDataView womenManualLineNodataView = ViewBindings.findChildViewById(rootView, id);
      if (womenManualLineNodataView == null) {
        break missingId;
      }

      return new ActivityWomenManualLineRecordLayoutBinding((LinearLayout) rootView,
          manualLineRootView, manualWomenRecordRy, womenManualLineNodataView);
    }
    // getResourceName turns the numeric id into its full resource name, such as
    // com.zensavex.ringmobile:id/manualWomenRecordRy, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

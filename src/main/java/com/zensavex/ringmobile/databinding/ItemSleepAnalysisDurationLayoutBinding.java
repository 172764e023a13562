/*
 * Binds the views of the sleep analysis duration item layout to typed fields, so callers need not
 * look them up by id. Callers either use an inflate overload, which ends in bind, or pass an
 * already inflated root to bind directly. bind resolves the five children in a fixed order and
 * only then builds the holder. A missing child, or a root that is not a LinearLayout, fails the
 * whole bind instead of yielding a partly filled holder.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.CusHorizontalProgressView;

/**
 * Every field is final and set once by the constructor, so a holder never changes after bind
 * returns it.
 */
public final class ItemSleepAnalysisDurationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemSleepTypeNameTv;

  @NonNull
  public final LinearLayout seepAnalysisLayout;

  @NonNull
  public final TextView sleepAnalysisDurationTv;

  @NonNull
  public final TextView sleepAnalysisPercentTv;

  @NonNull
  public final CusHorizontalProgressView sleepPercentProgressView;

  /**
   * Private so that only bind creates instances, and only after it has checked that every view is
   * non-null.
   */
  private ItemSleepAnalysisDurationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSleepTypeNameTv, @NonNull LinearLayout seepAnalysisLayout,
      @NonNull TextView sleepAnalysisDurationTv, @NonNull TextView sleepAnalysisPercentTv,
      @NonNull CusHorizontalProgressView sleepPercentProgressView) {
    this.rootView = rootView;
    this.itemSleepTypeNameTv = itemSleepTypeNameTv;
    this.seepAnalysisLayout = seepAnalysisLayout;
    this.sleepAnalysisDurationTv = sleepAnalysisDurationTv;
    this.sleepAnalysisPercentTv = sleepAnalysisPercentTv;
    this.sleepPercentProgressView = sleepPercentProgressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepAnalysisDurationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepAnalysisDurationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand below; a given parent still supplies the
    // layout params for the new root.
    View root = inflater.inflate(R.layout.item_sleep_analysis_duration_layout, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepAnalysisDurationLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still names the view that was not
      // found; if only seepAnalysisLayout is absent, the first lookup passes and id holds
      // R.id.seepAnalysisLayout when the block exits.
      id = R.id.itemSleepTypeNameTv;
      TextView itemSleepTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSleepTypeNameTv == null) {
        break missingId;
      }

      id = R.id.seepAnalysisLayout;
      LinearLayout seepAnalysisLayout = ViewBindings.findChildViewById(rootView, id);
      if (seepAnalysisLayout == null) {
        break missingId;
      }

      id = R.id.sleepAnalysisDurationTv;
      TextView sleepAnalysisDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepAnalysisDurationTv == null) {
        break missingId;
      }

      id = R.id.sleepAnalysisPercentTv;
      TextView sleepAnalysisPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepAnalysisPercentTv == null) {
        break missingId;
      }

      id = R.id.sleepPercentProgressView;
      CusHorizontalProgressView sleepPercentProgressView = ViewBindings.findChildViewById(rootView, id);
      if (sleepPercentProgressView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the passed root is a LinearLayout, so bind
      // accepts only roots of this layout's shape.
      return new ItemSleepAnalysisDurationLayoutBinding((LinearLayout) rootView,
          itemSleepTypeNameTv, seepAnalysisLayout, sleepAnalysisDurationTv, sleepAnalysisPercentTv,
          sleepPercentProgressView);
    }
    // Reached only through a break; getResourceName turns the failing id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

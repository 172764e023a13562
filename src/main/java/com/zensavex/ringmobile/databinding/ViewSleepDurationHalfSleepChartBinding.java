/*
 * Binds view_sleep_duration_half_sleep_chart: a LinearLayout root, a nested LinearLayout, a
 * CircleProgress, a HalfCircleView, a NaviTxt and two TextViews, all resolved by ID. Inflation
 * goes through the inflate overloads into bind, and bind can also be called on a tree inflated
 * elsewhere. Either way, the six lookups run in one fixed order and the first failure ends the
 * attempt with an exception. Callers then reach the children through the final fields instead of
 * repeated ID lookups.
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
import com.zensavex.ringmobile.view.HalfCircleView;
import com.zensavex.ringmobile.view.NaviTxt;
import com.hjq.widget.view.CircleProgress;

public final class ViewSleepDurationHalfSleepChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleProgress detailSleepScoreProgress;

  @NonNull
  public final TextView detailSleepScoreQualityTv;

  @NonNull
  public final NaviTxt detailSleepScoreTv;

  /**
   * This nested LinearLayout is a separate view from the root, even though both have the
   * LinearLayout type.
   */
  @NonNull
  public final LinearLayout durationSleepDescLayout;

  @NonNull
  public final HalfCircleView sleepDurationHalfView;

  @NonNull
  public final TextView sleepScoreTmpTv;

  private ViewSleepDurationHalfSleepChartBinding(@NonNull LinearLayout rootView,
      @NonNull CircleProgress detailSleepScoreProgress,
      @NonNull TextView detailSleepScoreQualityTv, @NonNull NaviTxt detailSleepScoreTv,
      @NonNull LinearLayout durationSleepDescLayout, @NonNull HalfCircleView sleepDurationHalfView,
      @NonNull TextView sleepScoreTmpTv) {
    this.rootView = rootView;
    this.detailSleepScoreProgress = detailSleepScoreProgress;
    this.detailSleepScoreQualityTv = detailSleepScoreQualityTv;
    this.detailSleepScoreTv = detailSleepScoreTv;
    this.durationSleepDescLayout = durationSleepDescLayout;
    this.sleepDurationHalfView = sleepDurationHalfView;
    this.sleepScoreTmpTv = sleepScoreTmpTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance on every call. The caller adds this view to a parent itself
    // when inflate was not asked to attach.
    return rootView;
  }

  @NonNull
  public static ViewSleepDurationHalfSleepChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSleepDurationHalfSleepChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies its layout params. The
    // addView below attaches when asked and fails if parent is null.
    View root = inflater.inflate(R.layout.view_sleep_duration_half_sleep_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSleepDurationHalfSleepChartBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to throw with its ID.
    int id;
    missingId: {
      // Each lookup is typed by its target variable, so a view with this ID that is not a
      // CircleProgress throws ClassCastException rather than being reported as missing.
      id = R.id.detailSleepScoreProgress;
      CircleProgress detailSleepScoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (detailSleepScoreProgress == null) {
        break missingId;
      }

      id = R.id.detailSleepScoreQualityTv;
      TextView detailSleepScoreQualityTv = ViewBindings.findChildViewById(rootView, id);
      if (detailSleepScoreQualityTv == null) {
        break missingId;
      }

      id = R.id.detailSleepScoreTv;
      NaviTxt detailSleepScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (detailSleepScoreTv == null) {
        break missingId;
      }

      id = R.id.durationSleepDescLayout;
      LinearLayout durationSleepDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (durationSleepDescLayout == null) {
        break missingId;
      }

      id = R.id.sleepDurationHalfView;
      HalfCircleView sleepDurationHalfView = ViewBindings.findChildViewById(rootView, id);
      if (sleepDurationHalfView == null) {
        break missingId;
      }

      id = R.id.sleepScoreTmpTv;
      TextView sleepScoreTmpTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepScoreTmpTv == null) {
        break missingId;
      }

      return new ViewSleepDurationHalfSleepChartBinding((LinearLayout) rootView,
          detailSleepScoreProgress, detailSleepScoreQualityTv, detailSleepScoreTv,
          durationSleepDescLayout, sleepDurationHalfView, sleepScoreTmpTv);
    }
    // When several children are absent, id holds the first in lookup order, so
    // detailSleepScoreProgress would be reported before sleepScoreTmpTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

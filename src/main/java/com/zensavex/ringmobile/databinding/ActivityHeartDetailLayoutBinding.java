/*
 * Holds typed references to the views of the activity_heart_detail_layout resource. inflate builds
 * the view tree and hands its root to bind, which looks up each required view in a fixed order and
 * stops at the first one it cannot find. Only when every lookup succeeds does bind call the
 * private constructor, which stores each reference in a final field. An instance therefore never
 * holds a partial set of views. Several fields use view classes from this app and from charting
 * and Material libraries, and each is found by the same ID lookup as a plain TextView.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.CommStepDateCheckView;
import com.zensavex.ringmobile.view.HrAnalysisView;
import com.zensavex.ringmobile.view.NaviTxt;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityHeartDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView detailHrFullScreenImageView;

  @NonNull
  public final ImageView detailHrLeftDateImg;

  @NonNull
  public final ImageView detailHrRightDateImg;

  @NonNull
  public final TabLayout detailHrTabLayout;

  @NonNull
  public final NaviTxt detailHrValueTv;

  @NonNull
  public final ViewPager2 detailHrViewPager2;

  @NonNull
  public final TextView heartDateTv;

  @NonNull
  public final TextView heartHrvTempTv;

  @NonNull
  public final LinearLayout heartTopDateLayout;

  @NonNull
  public final HrAnalysisView hrAnalysisView;

  @NonNull
  public final CommStepDateCheckView hrDetailDateView;

  @NonNull
  public final LineChart hrDetailLineChart;

  /**
   * Not found by ID: bind casts the root to FrameLayout and stores it here, so it is the same
   * object as rootView and the one getRoot returns.
   */
  @NonNull
  public final FrameLayout hrRootView;

  @NonNull
  public final NestedScrollView hrScrollView;

  @NonNull
  public final TextView hrvResultTv;

  @NonNull
  public final TextView hrvSelectedTimeTv;

  @NonNull
  public final ShapeTextView shareHrTv;

  /**
   * Arguments are matched by position only. Several share a type (ImageView, TextView,
   * FrameLayout), so swapping two of them in the call at the end of bind would still compile but
   * would bind fields to the wrong views.
   */
  private ActivityHeartDetailLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView detailHrFullScreenImageView, @NonNull ImageView detailHrLeftDateImg,
      @NonNull ImageView detailHrRightDateImg, @NonNull TabLayout detailHrTabLayout,
      @NonNull NaviTxt detailHrValueTv, @NonNull ViewPager2 detailHrViewPager2,
      @NonNull TextView heartDateTv, @NonNull TextView heartHrvTempTv,
      @NonNull LinearLayout heartTopDateLayout, @NonNull HrAnalysisView hrAnalysisView,
      @NonNull CommStepDateCheckView hrDetailDateView, @NonNull LineChart hrDetailLineChart,
      @NonNull FrameLayout hrRootView, @NonNull NestedScrollView hrScrollView,
      @NonNull TextView hrvResultTv, @NonNull TextView hrvSelectedTimeTv,
      @NonNull ShapeTextView shareHrTv) {
    this.rootView = rootView;
    this.detailHrFullScreenImageView = detailHrFullScreenImageView;
    this.detailHrLeftDateImg = detailHrLeftDateImg;
    this.detailHrRightDateImg = detailHrRightDateImg;
    this.detailHrTabLayout = detailHrTabLayout;
    this.detailHrValueTv = detailHrValueTv;
    this.detailHrViewPager2 = detailHrViewPager2;
    this.heartDateTv = heartDateTv;
    this.heartHrvTempTv = heartHrvTempTv;
    this.heartTopDateLayout = heartTopDateLayout;
    this.hrAnalysisView = hrAnalysisView;
    this.hrDetailDateView = hrDetailDateView;
    this.hrDetailLineChart = hrDetailLineChart;
    this.hrRootView = hrRootView;
    this.hrScrollView = hrScrollView;
    this.hrvResultTv = hrvResultTv;
    this.hrvSelectedTimeTv = hrvSelectedTimeTv;
    this.shareHrTv = shareHrTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned rather than the parent because attachToRoot is false. The parent, if
    // given, only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_heart_detail_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each search lets the code after this block report which view broke out
    // of it.
    missingId: {
      id = R.id.detailHrFullScreenImageView;
      ImageView detailHrFullScreenImageView = ViewBindings.findChildViewById(rootView, id);
      if (detailHrFullScreenImageView == null) {
        break missingId;
      }

      id = R.id.detailHrLeftDateImg;
      ImageView detailHrLeftDateImg = ViewBindings.findChildViewById(rootView, id);
      if (detailHrLeftDateImg == null) {
        break missingId;
      }

      id = R.id.detailHrRightDateImg;
      ImageView detailHrRightDateImg = ViewBindings.findChildViewById(rootView, id);
      if (detailHrRightDateImg == null) {
        break missingId;
      }

      id = R.id.detailHrTabLayout;
      // findChildViewById is generic, and its result type comes from this assignment. A view with
      // this ID that is not a TabLayout fails with ClassCastException here, not with the
      // missing-view exception. The same holds for every typed lookup in this method.
      TabLayout detailHrTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailHrTabLayout == null) {
        break missingId;
      }

      id = R.id.detailHrValueTv;
      NaviTxt detailHrValueTv = ViewBindings.findChildViewById(rootView, id);
      if (detailHrValueTv == null) {
        break missingId;
      }

      id = R.id.detailHrViewPager2;
      ViewPager2 detailHrViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (detailHrViewPager2 == null) {
        break missingId;
      }

      id = R.id.heartDateTv;
      TextView heartDateTv = ViewBindings.findChildViewById(rootView, id);
      if (heartDateTv == null) {
        break missingId;
      }

      id = R.id.heartHrvTempTv;
      TextView heartHrvTempTv = ViewBindings.findChildViewById(rootView, id);
      if (heartHrvTempTv == null) {
        break missingId;
      }

      id = R.id.heartTopDateLayout;
      LinearLayout heartTopDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartTopDateLayout == null) {
        break missingId;
      }

      id = R.id.hrAnalysisView;
      HrAnalysisView hrAnalysisView = ViewBindings.findChildViewById(rootView, id);
      if (hrAnalysisView == null) {
        break missingId;
      }

      id = R.id.hrDetailDateView;
      CommStepDateCheckView hrDetailDateView = ViewBindings.findChildViewById(rootView, id);
      if (hrDetailDateView == null) {
        break missingId;
      }

      id = R.id.hrDetailLineChart;
      LineChart hrDetailLineChart = ViewBindings.findChildViewById(rootView, id);
      if (hrDetailLineChart == null) {
        break missingId;
      }

      // Cast only after twelve lookups have succeeded. A root that is not a FrameLayout is
      // detected at this point rather than at the start.
      FrameLayout hrRootView = (FrameLayout) rootView;

      id = R.id.hrScrollView;
      NestedScrollView hrScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hrScrollView == null) {
        break missingId;
      }

      id = R.id.hrvResultTv;
      TextView hrvResultTv = ViewBindings.findChildViewById(rootView, id);
      if (hrvResultTv == null) {
        break missingId;
      }

      id = R.id.hrvSelectedTimeTv;
      TextView hrvSelectedTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (hrvSelectedTimeTv == null) {
        break missingId;
      }

      id = R.id.shareHrTv;
      ShapeTextView shareHrTv = ViewBindings.findChildViewById(rootView, id);
      if (shareHrTv == null) {
        break missingId;
      }

      return new ActivityHeartDetailLayoutBinding((FrameLayout) rootView,
          detailHrFullScreenImageView, detailHrLeftDateImg, detailHrRightDateImg, detailHrTabLayout,
          detailHrValueTv, detailHrViewPager2, heartDateTv, heartHrvTempTv, heartTopDateLayout,
          hrAnalysisView, hrDetailDateView, hrDetailLineChart, hrRootView, hrScrollView,
          hrvResultTv, hrvSelectedTimeTv, shareHrTv);
    }
    // Runs only after a break. Example: if heartDateTv is missing, the six lookups before it
    // succeed and id equals R.id.heartDateTv. The message then ends in id/heartDateTv, and the
    // remaining ten views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

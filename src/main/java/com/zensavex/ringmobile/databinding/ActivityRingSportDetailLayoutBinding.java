/*
 * Holds typed references to the views of the activity_ring_sport_detail_layout resource, so
 * callers reach its text views, custom chart and heart-rate views and scroll container without
 * repeated ID lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or passes an already inflated root to bind directly. bind looks up each
 * required child by ID in a fixed order. It stops at the first one that is absent and throws with
 * that view's resource name; otherwise it hands all views to the private constructor. Every field
 * is final and set once, so a binding reflects exactly one inflated view tree.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.CusHeartCoverView;
import com.zensavex.ringmobile.view.CusTouchRealHrView;
import com.zensavex.ringmobile.view.HrAnalysisView;
import com.zensavex.ringmobile.view.NaviTxt;
import com.zensavex.ringmobile.view.SportAllRecordMaxMinView;

public final class ActivityRingSportDetailLayoutBinding implements ViewBinding {
  /**
   * Top of the inflated tree, handed out by getRoot; bind stores the same object again in
   * sportDetailRootView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView detailRecordEndTimeTv;

  @NonNull
  public final TextView detailRecordStartTimeTv;

  @NonNull
  public final NaviTxt detailSportConsumeTv;

  @NonNull
  public final TextView detailSportDayTv;

  @NonNull
  public final NaviTxt detailSportDurationTv;

  @NonNull
  public final ImageView detailSportFellImg;

  @NonNull
  public final SportAllRecordMaxMinView detailSportMaxView;

  @NonNull
  public final TextView detailSportStartEndTv;

  @NonNull
  public final TextView detailSportValueTimeTv;

  @NonNull
  public final NaviTxt detailSportValueTv;

  @NonNull
  public final HrAnalysisView hrSportDetailAnalysisView;

  @NonNull
  public final ImageView hrSportDetailTypeImgView;

  @NonNull
  public final TextView hrSportDetailTypeNameTv;

  @NonNull
  public final CusHeartCoverView realSportChartCoverView;

  @NonNull
  public final CusTouchRealHrView sportDetailHrView;

  /**
   * Not found by ID: bind fills it by casting the root itself, so it is the same object getRoot
   * returns rather than a separate child.
   */
  @NonNull
  public final LinearLayout sportDetailRootView;

  @NonNull
  public final NestedScrollView sportDetailScrollView;

  @NonNull
  public final View sportDetailTmpMidView;

  /**
   * Private so that instances come only from bind, which passes views it has already checked for
   * null; each argument goes straight into the field of the same name.
   */
  private ActivityRingSportDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView detailRecordEndTimeTv, @NonNull TextView detailRecordStartTimeTv,
      @NonNull NaviTxt detailSportConsumeTv, @NonNull TextView detailSportDayTv,
      @NonNull NaviTxt detailSportDurationTv, @NonNull ImageView detailSportFellImg,
      @NonNull SportAllRecordMaxMinView detailSportMaxView, @NonNull TextView detailSportStartEndTv,
      @NonNull TextView detailSportValueTimeTv, @NonNull NaviTxt detailSportValueTv,
      @NonNull HrAnalysisView hrSportDetailAnalysisView,
      @NonNull ImageView hrSportDetailTypeImgView, @NonNull TextView hrSportDetailTypeNameTv,
      @NonNull CusHeartCoverView realSportChartCoverView,
      @NonNull CusTouchRealHrView sportDetailHrView, @NonNull LinearLayout sportDetailRootView,
      @NonNull NestedScrollView sportDetailScrollView, @NonNull View sportDetailTmpMidView) {
    this.rootView = rootView;
    this.detailRecordEndTimeTv = detailRecordEndTimeTv;
    this.detailRecordStartTimeTv = detailRecordStartTimeTv;
    this.detailSportConsumeTv = detailSportConsumeTv;
    this.detailSportDayTv = detailSportDayTv;
    this.detailSportDurationTv = detailSportDurationTv;
    this.detailSportFellImg = detailSportFellImg;
    this.detailSportMaxView = detailSportMaxView;
    this.detailSportStartEndTv = detailSportStartEndTv;
    this.detailSportValueTimeTv = detailSportValueTimeTv;
    this.detailSportValueTv = detailSportValueTv;
    this.hrSportDetailAnalysisView = hrSportDetailAnalysisView;
    this.hrSportDetailTypeImgView = hrSportDetailTypeImgView;
    this.hrSportDetailTypeNameTv = hrSportDetailTypeNameTv;
    this.realSportChartCoverView = realSportChartCoverView;
    this.sportDetailHrView = sportDetailHrView;
    this.sportDetailRootView = sportDetailRootView;
    this.sportDetailScrollView = sportDetailScrollView;
    this.sportDetailTmpMidView = sportDetailTmpMidView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRingSportDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout parameters are not
    // resolved against any container; the caller must add getRoot to a parent itself if it needs
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRingSportDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent, which is what bind needs. A given parent only lets the root's layout parameters
    // match that container, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_ring_sport_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRingSportDetailLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup below breaks out of this labelled block when its view is absent, skipping the
    // return and landing on the throw. id always holds the ID of the lookup that failed, because
    // each assignment to id comes just before its search.
    missingId: {
      id = R.id.detailRecordEndTimeTv;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no descendant has the ID.
      TextView detailRecordEndTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (detailRecordEndTimeTv == null) {
        break missingId;
      }

      id = R.id.detailRecordStartTimeTv;
      TextView detailRecordStartTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (detailRecordStartTimeTv == null) {
        break missingId;
      }

      id = R.id.detailSportConsumeTv;
      NaviTxt detailSportConsumeTv = ViewBindings.findChildViewById(rootView, id);
      if (detailSportConsumeTv == null) {
        break missingId;
      }

      id = R.id.detailSportDayTv;
      TextView detailSportDayTv = ViewBindings.findChildViewById(rootView, id);
      if (detailSportDayTv == null) {
        break missingId;
      }

      id = R.id.detailSportDurationTv;
      NaviTxt detailSportDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (detailSportDurationTv == null) {
        break missingId;
      }

      id = R.id.detailSportFellImg;
      ImageView detailSportFellImg = ViewBindings.findChildViewById(rootView, id);
      if (detailSportFellImg == null) {
        break missingId;
      }

      id = R.id.detailSportMaxView;
      SportAllRecordMaxMinView detailSportMaxView = ViewBindings.findChildViewById(rootView, id);
      if (detailSportMaxView == null) {
        break missingId;
      }

      id = R.id.detailSportStartEndTv;
      TextView detailSportStartEndTv = ViewBindings.findChildViewById(rootView, id);
      if (detailSportStartEndTv == null) {
        break missingId;
      }

      id = R.id.detailSportValueTimeTv;
      TextView detailSportValueTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (detailSportValueTimeTv == null) {
        break missingId;
      }

      id = R.id.detailSportValueTv;
      NaviTxt detailSportValueTv = ViewBindings.findChildViewById(rootView, id);
      if (detailSportValueTv == null) {
        break missingId;
      }

      id = R.id.hrSportDetailAnalysisView;
      HrAnalysisView hrSportDetailAnalysisView = ViewBindings.findChildViewById(rootView, id);
      if (hrSportDetailAnalysisView == null) {
        break missingId;
      }

      id = R.id.hrSportDetailTypeImgView;
      ImageView hrSportDetailTypeImgView = ViewBindings.findChildViewById(rootView, id);
      if (hrSportDetailTypeImgView == null) {
        break missingId;
      }

      id = R.id.hrSportDetailTypeNameTv;
      TextView hrSportDetailTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (hrSportDetailTypeNameTv == null) {
        break missingId;
      }

      id = R.id.realSportChartCoverView;
      CusHeartCoverView realSportChartCoverView = ViewBindings.findChildViewById(rootView, id);
      if (realSportChartCoverView == null) {
        break missingId;
      }

      id = R.id.sportDetailHrView;
      CusTouchRealHrView sportDetailHrView = ViewBindings.findChildViewById(rootView, id);
      if (sportDetailHrView == null) {
        break missingId;
      }

      // No lookup here: this entry is the root, cast directly, so it cannot be reported missing.
      // If bind is given a root that is not a LinearLayout, the cast throws ClassCastException
      // before the remaining lookups run.
      LinearLayout sportDetailRootView = (LinearLayout) rootView;

      id = R.id.sportDetailScrollView;
      NestedScrollView sportDetailScrollView = ViewBindings.findChildViewById(rootView, id);
      if (sportDetailScrollView == null) {
        break missingId;
      }

      id = R.id.sportDetailTmpMidView;
      View sportDetailTmpMidView = ViewBindings.findChildViewById(rootView, id);
      if (sportDetailTmpMidView == null) {
        break missingId;
      }

      // Reached only when all seventeen searched views were found; the root is passed twice, once
      // as rootView and once as sportDetailRootView.
      return new ActivityRingSportDetailLayoutBinding((LinearLayout) rootView,
          detailRecordEndTimeTv, detailRecordStartTimeTv, detailSportConsumeTv, detailSportDayTv,
          detailSportDurationTv, detailSportFellImg, detailSportMaxView, detailSportStartEndTv,
          detailSportValueTimeTv, detailSportValueTv, hrSportDetailAnalysisView,
          hrSportDetailTypeImgView, hrSportDetailTypeNameTv, realSportChartCoverView,
          sportDetailHrView, sportDetailRootView, sportDetailScrollView, sportDetailTmpMidView);
    }
    // Turns the numeric ID into its full resource name so the message names the view. For example,
    // if the first three lookups succeed and detailSportDayTv is absent, id still holds
    // R.id.detailSportDayTv and the exception reports that name, even when later views are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the ten child views of the activity_horizontal_heart_layout resource.
 * inflate inflates the layout and hands the root to bind. bind looks up each view in a fixed
 * order, breaks out at the first ID it cannot find and throws with that ID's name. When every
 * lookup succeeds, bind passes the root and all ten views to the private constructor, which stores
 * them in final fields. Unlike the other bindings, no field besides rootView refers to the root
 * itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.CusHeartCoverView;
import com.zensavex.ringmobile.view.NaviTxt;
import com.github.mikephil.charting.charts.LineChart;
import com.hjq.bar.TitleBar;

public final class ActivityHorizontalHeartLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as an app view class; bind's lookup checks the type only by the cast at assignment.
   */
  @NonNull
  public final CusHeartCoverView cusHeartCoverView;

  @NonNull
  public final NaviTxt detailHorizontalHrValueTv;

  @NonNull
  public final LineChart homeHorizontalHeartChart;

  @NonNull
  public final NaviTxt horiHrTmpTv;

  @NonNull
  public final ImageView horiSleepStatusImgView;

  @NonNull
  public final TextView horizontalHrDayTv;

  @NonNull
  public final ImageView horizontalHrLeftImgView;

  @NonNull
  public final ImageView horizontalHrRightImgView;

  @NonNull
  public final TitleBar horizontalHrTitleBar;

  @NonNull
  public final TextView horizontalTimeTv;

  private ActivityHorizontalHeartLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CusHeartCoverView cusHeartCoverView, @NonNull NaviTxt detailHorizontalHrValueTv,
      @NonNull LineChart homeHorizontalHeartChart, @NonNull NaviTxt horiHrTmpTv,
      @NonNull ImageView horiSleepStatusImgView, @NonNull TextView horizontalHrDayTv,
      @NonNull ImageView horizontalHrLeftImgView, @NonNull ImageView horizontalHrRightImgView,
      @NonNull TitleBar horizontalHrTitleBar, @NonNull TextView horizontalTimeTv) {
    this.rootView = rootView;
    this.cusHeartCoverView = cusHeartCoverView;
    this.detailHorizontalHrValueTv = detailHorizontalHrValueTv;
    this.homeHorizontalHeartChart = homeHorizontalHeartChart;
    this.horiHrTmpTv = horiHrTmpTv;
    this.horiSleepStatusImgView = horiSleepStatusImgView;
    this.horizontalHrDayTv = horizontalHrDayTv;
    this.horizontalHrLeftImgView = horizontalHrLeftImgView;
    this.horizontalHrRightImgView = horizontalHrRightImgView;
    this.horizontalHrTitleBar = horizontalHrTitleBar;
    this.horizontalTimeTv = horizontalTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHorizontalHeartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHorizontalHeartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's root. That is the view
    // bind expects.
    View root = inflater.inflate(R.layout.activity_horizontal_heart_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHorizontalHeartLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so it always names the view that caused a break out of this
    // block.
    missingId: {
      id = R.id.cusHeartCoverView;
      CusHeartCoverView cusHeartCoverView = ViewBindings.findChildViewById(rootView, id);
      if (cusHeartCoverView == null) {
        break missingId;
      }

      id = R.id.detailHorizontalHrValueTv;
      NaviTxt detailHorizontalHrValueTv = ViewBindings.findChildViewById(rootView, id);
      if (detailHorizontalHrValueTv == null) {
        break missingId;
      }

      id = R.id.homeHorizontalHeartChart;
      LineChart homeHorizontalHeartChart = ViewBindings.findChildViewById(rootView, id);
      if (homeHorizontalHeartChart == null) {
        break missingId;
      }

      id = R.id.horiHrTmpTv;
      // Like detailHorizontalHrValueTv, this is declared as NaviTxt. If the view with this ID is
      // of another type, the assignment throws ClassCastException instead of breaking out.
      NaviTxt horiHrTmpTv = ViewBindings.findChildViewById(rootView, id);
      if (horiHrTmpTv == null) {
        break missingId;
      }

      id = R.id.horiSleepStatusImgView;
      ImageView horiSleepStatusImgView = ViewBindings.findChildViewById(rootView, id);
      if (horiSleepStatusImgView == null) {
        break missingId;
      }

      id = R.id.horizontalHrDayTv;
      TextView horizontalHrDayTv = ViewBindings.findChildViewById(rootView, id);
      if (horizontalHrDayTv == null) {
        break missingId;
      }

      id = R.id.horizontalHrLeftImgView;
      ImageView horizontalHrLeftImgView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalHrLeftImgView == null) {
        break missingId;
      }

      id = R.id.horizontalHrRightImgView;
      ImageView horizontalHrRightImgView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalHrRightImgView == null) {
        break missingId;
      }

      id = R.id.horizontalHrTitleBar;
      TitleBar horizontalHrTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalHrTitleBar == null) {
        break missingId;
      }

      id = R.id.horizontalTimeTv;
      TextView horizontalTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (horizontalTimeTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all ten lookups. A wrong root type is
      // therefore reported only when every child view was found. The arguments are positional, and
      // the three ImageView and two NaviTxt parameters must stay in the constructor's order.
      return new ActivityHorizontalHeartLayoutBinding((LinearLayout) rootView, cusHeartCoverView,
          detailHorizontalHrValueTv, homeHorizontalHeartChart, horiHrTmpTv, horiSleepStatusImgView,
          horizontalHrDayTv, horizontalHrLeftImgView, horizontalHrRightImgView, horizontalHrTitleBar,
          horizontalTimeTv);
    }
    // Runs only after a break. Example: if horizontalHrTitleBar is absent, eight lookups succeed
    // and the ninth breaks with id set to R.id.horizontalHrTitleBar. The message ends in
    // id/horizontalHrTitleBar, and horizontalTimeTv is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates activity_ring_sleep_detail_layout and exposes twenty-five views as public final fields,
 * one of them the root itself. The fields mix platform widgets such as TextView, ImageView,
 * SeekBar, NestedScrollView and ViewPager2 with custom view classes from the app's view package.
 * Both inflate overloads end in bind, which resolves twenty-four ids under the root in a fixed
 * order. The private constructor then only stores what bind found. The root is held twice, as the
 * private rootView returned by getRoot and as the public sleepRootView. The first id that cannot
 * be found ends bind with an exception naming it.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.CommDateCheckView;
import com.zensavex.ringmobile.view.CusSleepAnalysisView;
import com.zensavex.ringmobile.view.CusSleepTitleView;
import com.zensavex.ringmobile.view.CustomNewSleepIndicatorView;
import com.zensavex.ringmobile.view.CustomNewSleepView;
import com.zensavex.ringmobile.view.NaviTxt;
import com.zensavex.ringmobile.view.SleepActivityCoefficientView;
import com.zensavex.ringmobile.view.SleepDurationDataView;
import com.zensavex.ringmobile.view.SleepViewStartAndEndTimeView;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ActivityRingSleepDetailLayoutBinding implements ViewBinding {
  /**
   * Same object as sleepRootView; this reference is the one getRoot returns to satisfy
   * ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkSleepTimeTv;

  @NonNull
  public final CommDateCheckView commSleepDateCheckView;

  @NonNull
  public final CusSleepAnalysisView cusSleepAnalysisView;

  @NonNull
  public final CustomNewSleepView detailNewSleepView;

  @NonNull
  public final ImageView detailSleepFullScreenImageView;

  @NonNull
  public final SleepActivityCoefficientView sleepActivityCoefficientView;

  @NonNull
  public final LinearLayout sleepDescLayout;

  @NonNull
  public final TextView sleepDetailDayTv;

  @NonNull
  public final ImageView sleepDetailSuggestImg;

  @NonNull
  public final SleepDurationDataView sleepDurationView;

  @NonNull
  public final CustomNewSleepIndicatorView sleepIndicatorView;

  @NonNull
  public final ImageView sleepMonthLeftImg;

  @NonNull
  public final ImageView sleepMonthRightImg;

  @NonNull
  public final TextView sleepMonthTv;

  @NonNull
  public final ViewPager2 sleepMonthViewPager2;

  /**
   * Not found by id. bind fills it by casting the root it was given, so it always equals
   * getRoot().
   */
  @NonNull
  public final LinearLayout sleepRootView;

  @NonNull
  public final TextView sleepScoreQualityTv;

  @NonNull
  public final NaviTxt sleepScoreTv;

  @NonNull
  public final NestedScrollView sleepScrollView;

  @NonNull
  public final SeekBar sleepSeekBar;

  @NonNull
  public final LinearLayout sleepTimeLayout;

  @NonNull
  public final SleepViewStartAndEndTimeView sleepTimeView;

  @NonNull
  public final CusSleepTitleView sleepTitleView;

  @NonNull
  public final ShapeLinearLayout sleepTopLayout;

  @NonNull
  public final NaviTxt sleepTotalHourTv;

  private ActivityRingSleepDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkSleepTimeTv, @NonNull CommDateCheckView commSleepDateCheckView,
      @NonNull CusSleepAnalysisView cusSleepAnalysisView,
      @NonNull CustomNewSleepView detailNewSleepView,
      @NonNull ImageView detailSleepFullScreenImageView,
      @NonNull SleepActivityCoefficientView sleepActivityCoefficientView,
      @NonNull LinearLayout sleepDescLayout, @NonNull TextView sleepDetailDayTv,
      @NonNull ImageView sleepDetailSuggestImg, @NonNull SleepDurationDataView sleepDurationView,
      @NonNull CustomNewSleepIndicatorView sleepIndicatorView, @NonNull ImageView sleepMonthLeftImg,
      @NonNull ImageView sleepMonthRightImg, @NonNull TextView sleepMonthTv,
      @NonNull ViewPager2 sleepMonthViewPager2, @NonNull LinearLayout sleepRootView,
      @NonNull TextView sleepScoreQualityTv, @NonNull NaviTxt sleepScoreTv,
      @NonNull NestedScrollView sleepScrollView, @NonNull SeekBar sleepSeekBar,
      @NonNull LinearLayout sleepTimeLayout, @NonNull SleepViewStartAndEndTimeView sleepTimeView,
      @NonNull CusSleepTitleView sleepTitleView, @NonNull ShapeLinearLayout sleepTopLayout,
      @NonNull NaviTxt sleepTotalHourTv) {
    // Only stores references and configures no view. Setting adapters, listeners or values on
    // views such as sleepMonthViewPager2 or sleepSeekBar is left to the caller.
    this.rootView = rootView;
    this.checkSleepTimeTv = checkSleepTimeTv;
    this.commSleepDateCheckView = commSleepDateCheckView;
    this.cusSleepAnalysisView = cusSleepAnalysisView;
    this.detailNewSleepView = detailNewSleepView;
    this.detailSleepFullScreenImageView = detailSleepFullScreenImageView;
    this.sleepActivityCoefficientView = sleepActivityCoefficientView;
    this.sleepDescLayout = sleepDescLayout;
    this.sleepDetailDayTv = sleepDetailDayTv;
    this.sleepDetailSuggestImg = sleepDetailSuggestImg;
    this.sleepDurationView = sleepDurationView;
    this.sleepIndicatorView = sleepIndicatorView;
    this.sleepMonthLeftImg = sleepMonthLeftImg;
    this.sleepMonthRightImg = sleepMonthRightImg;
    this.sleepMonthTv = sleepMonthTv;
    this.sleepMonthViewPager2 = sleepMonthViewPager2;
    this.sleepRootView = sleepRootView;
    this.sleepScoreQualityTv = sleepScoreQualityTv;
    this.sleepScoreTv = sleepScoreTv;
    this.sleepScrollView = sleepScrollView;
    this.sleepSeekBar = sleepSeekBar;
    this.sleepTimeLayout = sleepTimeLayout;
    this.sleepTimeView = sleepTimeView;
    this.sleepTitleView = sleepTitleView;
    this.sleepTopLayout = sleepTopLayout;
    this.sleepTotalHourTv = sleepTotalHourTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRingSleepDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is unattached and has no container layout
    // params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRingSleepDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout root itself, which
    // bind needs. parent only shapes layout params. When attachToParent is true, the root is added
    // by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_ring_sleep_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root, a LinearLayout whose descendants carry all twenty-four
   * ids. Any other view either fails a lookup or fails the cast.
   */
  @NonNull
  public static ActivityRingSleepDetailLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    // Each id is assigned to id before its lookup, so after a break, id names the view that was
    // absent. Checks run in field order. If sleepMonthTv and sleepTotalHourTv were both absent,
    // the error names sleepMonthTv, and the later lookups never run.
    missingId: {
      id = R.id.checkSleepTimeTv;
      TextView checkSleepTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (checkSleepTimeTv == null) {
        break missingId;
      }

      id = R.id.commSleepDateCheckView;
      CommDateCheckView commSleepDateCheckView = ViewBindings.findChildViewById(rootView, id);
      if (commSleepDateCheckView == null) {
        break missingId;
      }

      id = R.id.cusSleepAnalysisView;
      CusSleepAnalysisView cusSleepAnalysisView = ViewBindings.findChildViewById(rootView, id);
      if (cusSleepAnalysisView == null) {
        break missingId;
      }

      id = R.id.detailNewSleepView;
      CustomNewSleepView detailNewSleepView = ViewBindings.findChildViewById(rootView, id);
      if (detailNewSleepView == null) {
        break missingId;
      }

      id = R.id.detailSleepFullScreenImageView;
      ImageView detailSleepFullScreenImageView = ViewBindings.findChildViewById(rootView, id);
      if (detailSleepFullScreenImageView == null) {
        break missingId;
      }

      id = R.id.sleepActivityCoefficientView;
      SleepActivityCoefficientView sleepActivityCoefficientView = ViewBindings.findChildViewById(rootView, id);
      if (sleepActivityCoefficientView == null) {
        break missingId;
      }

      id = R.id.sleepDescLayout;
      LinearLayout sleepDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepDescLayout == null) {
        break missingId;
      }

      id = R.id.sleepDetailDayTv;
      TextView sleepDetailDayTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepDetailDayTv == null) {
        break missingId;
      }

      id = R.id.sleepDetailSuggestImg;
      ImageView sleepDetailSuggestImg = ViewBindings.findChildViewById(rootView, id);
      if (sleepDetailSuggestImg == null) {
        break missingId;
      }

      id = R.id.sleepDurationView;
      SleepDurationDataView sleepDurationView = ViewBindings.findChildViewById(rootView, id);
      if (sleepDurationView == null) {
        break missingId;
      }

      id = R.id.sleepIndicatorView;
      CustomNewSleepIndicatorView sleepIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (sleepIndicatorView == null) {
        break missingId;
      }

      id = R.id.sleepMonthLeftImg;
      ImageView sleepMonthLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (sleepMonthLeftImg == null) {
        break missingId;
      }

      id = R.id.sleepMonthRightImg;
      ImageView sleepMonthRightImg = ViewBindings.findChildViewById(rootView, id);
      if (sleepMonthRightImg == null) {
        break missingId;
      }

      id = R.id.sleepMonthTv;
      TextView sleepMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepMonthTv == null) {
        break missingId;
      }

      id = R.id.sleepMonthViewPager2;
      ViewPager2 sleepMonthViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (sleepMonthViewPager2 == null) {
        break missingId;
      }

      // Taken from the root instead of searched, because findChildViewById skips the view it is
      // given and would return null for the root's own id. It needs no null check. A root that is
      // not a LinearLayout throws ClassCastException here, after the first fifteen lookups have
      // already passed.
      LinearLayout sleepRootView = (LinearLayout) rootView;

      id = R.id.sleepScoreQualityTv;
      TextView sleepScoreQualityTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepScoreQualityTv == null) {
        break missingId;
      }

      id = R.id.sleepScoreTv;
      NaviTxt sleepScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepScoreTv == null) {
        break missingId;
      }

      id = R.id.sleepScrollView;
      NestedScrollView sleepScrollView = ViewBindings.findChildViewById(rootView, id);
      if (sleepScrollView == null) {
        break missingId;
      }

      id = R.id.sleepSeekBar;
      SeekBar sleepSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (sleepSeekBar == null) {
        break missingId;
      }

      id = R.id.sleepTimeLayout;
      LinearLayout sleepTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimeLayout == null) {
        break missingId;
      }

      id = R.id.sleepTimeView;
      SleepViewStartAndEndTimeView sleepTimeView = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimeView == null) {
        break missingId;
      }

      id = R.id.sleepTitleView;
      CusSleepTitleView sleepTitleView = ViewBindings.findChildViewById(rootView, id);
      if (sleepTitleView == null) {
        break missingId;
      }

      id = R.id.sleepTopLayout;
      ShapeLinearLayout sleepTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepTopLayout == null) {
        break missingId;
      }

      id = R.id.sleepTotalHourTv;
      NaviTxt sleepTotalHourTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepTotalHourTv == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded. The root is passed twice, once as
      // rootView and once as sleepRootView.
      return new ActivityRingSleepDetailLayoutBinding((LinearLayout) rootView, checkSleepTimeTv,
          commSleepDateCheckView, cusSleepAnalysisView, detailNewSleepView,
          detailSleepFullScreenImageView, sleepActivityCoefficientView, sleepDescLayout,
          sleepDetailDayTv, sleepDetailSuggestImg, sleepDurationView, sleepIndicatorView,
          sleepMonthLeftImg, sleepMonthRightImg, sleepMonthTv, sleepMonthViewPager2, sleepRootView,
          sleepScoreQualityTv, sleepScoreTv, sleepScrollView, sleepSeekBar, sleepTimeLayout,
          sleepTimeView, sleepTitleView, sleepTopLayout, sleepTotalHourTv);
    }
    // getResourceName maps the failed id to its package:id/name form, so a missing sleepSeekBar
    // yields a message ending in :id/sleepSeekBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, final references to the views of the item_ring_real_time_hr_layout resource, whose
 * root must be a ConstraintLayout. Either inflate overload builds the view tree with
 * LayoutInflater, optionally adds it to a parent, and hands the root to bind. bind can also be
 * called directly on a root inflated elsewhere. bind resolves each child id in a fixed order and
 * calls the private constructor only once every one is found, so an instance never exists with a
 * view left unset. The object holds nothing beyond these references and never changes the views
 * itself.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.CusRealHrView;
import com.zensavex.ringmobile.view.NaviTxt;
import com.zensavex.ringmobile.view.ReadyTxt;
import com.zensavex.ringmobile.view.RealHrBarChartView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

/**
 * Implements ViewBinding, so callers can reach the whole inflated tree through getRoot without
 * knowing the concrete type.
 */
public final class ItemRingRealTimeHrLayoutBinding implements ViewBinding {
  /**
   * The outer view of the layout: the same object that bind received, narrowed to
   * ConstraintLayout. It is private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and every public field below point at a view under rootView whose id has the same name.
   * bind sets each one once, and none can be null afterwards, because a failed lookup throws
   * before the constructor runs.
   */
  @NonNull
  public final NaviTxt exerciseTimeHrValueTv;

  @NonNull
  public final NaviTxt exerciseTimeKcalValueTv;

  @NonNull
  public final NaviTxt exerciseTimePreValueTv;

  @NonNull
  public final CheckBox homeRealHrSwitchCheckBox;

  @NonNull
  public final NaviTxt homeRealKcalTv;

  @NonNull
  public final ShapeLinearLayout homeRealTimeHrDataLayout;

  @NonNull
  public final FrameLayout homeRealTimeHrEmptyLayout;

  @NonNull
  public final NaviTxt homeRealTimeHrPercentTv;

  @NonNull
  public final NaviTxt homeRealTimeHrValueTv;

  @NonNull
  public final ShapeTextView homeRealTimeStartMeasureTv;

  @NonNull
  public final NaviTxt homeRealTimeTimerTv;

  @NonNull
  public final ConstraintLayout hrExerciseLayout;

  @NonNull
  public final ShapeLinearLayout hrHeightWarringLayout;

  @NonNull
  public final ImageView questionImgView;

  @NonNull
  public final RealHrBarChartView realHrBarChartView;

  @NonNull
  public final ConstraintLayout realHrLayout;

  @NonNull
  public final ConstraintLayout realHrSwitchLayout;

  @NonNull
  public final ShapeTextView realHrTimeStartSportTv;

  @NonNull
  public final ShapeTextView realHrViewEmptyRecordTv;

  @NonNull
  public final ShapeTextView realHrViewRecordTv;

  @NonNull
  public final ReadyTxt realReadyGoTv;

  @NonNull
  public final CusRealHrView ringHomeRhView;

  /**
   * Private so that instances come only from bind, which supplies arguments already checked for
   * null.
   */
  private ItemRingRealTimeHrLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NaviTxt exerciseTimeHrValueTv, @NonNull NaviTxt exerciseTimeKcalValueTv,
      @NonNull NaviTxt exerciseTimePreValueTv, @NonNull CheckBox homeRealHrSwitchCheckBox,
      @NonNull NaviTxt homeRealKcalTv, @NonNull ShapeLinearLayout homeRealTimeHrDataLayout,
      @NonNull FrameLayout homeRealTimeHrEmptyLayout, @NonNull NaviTxt homeRealTimeHrPercentTv,
      @NonNull NaviTxt homeRealTimeHrValueTv, @NonNull ShapeTextView homeRealTimeStartMeasureTv,
      @NonNull NaviTxt homeRealTimeTimerTv, @NonNull ConstraintLayout hrExerciseLayout,
      @NonNull ShapeLinearLayout hrHeightWarringLayout, @NonNull ImageView questionImgView,
      @NonNull RealHrBarChartView realHrBarChartView, @NonNull ConstraintLayout realHrLayout,
      @NonNull ConstraintLayout realHrSwitchLayout, @NonNull ShapeTextView realHrTimeStartSportTv,
      @NonNull ShapeTextView realHrViewEmptyRecordTv, @NonNull ShapeTextView realHrViewRecordTv,
      @NonNull ReadyTxt realReadyGoTv, @NonNull CusRealHrView ringHomeRhView) {
    this.rootView = rootView;
    this.exerciseTimeHrValueTv = exerciseTimeHrValueTv;
    this.exerciseTimeKcalValueTv = exerciseTimeKcalValueTv;
    this.exerciseTimePreValueTv = exerciseTimePreValueTv;
    this.homeRealHrSwitchCheckBox = homeRealHrSwitchCheckBox;
    this.homeRealKcalTv = homeRealKcalTv;
    this.homeRealTimeHrDataLayout = homeRealTimeHrDataLayout;
    this.homeRealTimeHrEmptyLayout = homeRealTimeHrEmptyLayout;
    this.homeRealTimeHrPercentTv = homeRealTimeHrPercentTv;
    this.homeRealTimeHrValueTv = homeRealTimeHrValueTv;
    this.homeRealTimeStartMeasureTv = homeRealTimeStartMeasureTv;
    this.homeRealTimeTimerTv = homeRealTimeTimerTv;
    this.hrExerciseLayout = hrExerciseLayout;
    this.hrHeightWarringLayout = hrHeightWarringLayout;
    this.questionImgView = questionImgView;
    this.realHrBarChartView = realHrBarChartView;
    this.realHrLayout = realHrLayout;
    this.realHrSwitchLayout = realHrSwitchLayout;
    this.realHrTimeStartSportTv = realHrTimeStartSportTv;
    this.realHrViewEmptyRecordTv = realHrViewEmptyRecordTv;
    this.realHrViewRecordTv = realHrViewRecordTv;
    this.realReadyGoTv = realReadyGoTv;
    this.ringHomeRhView = ringHomeRhView;
  }

  /**
   * Satisfies ViewBinding. The returned view is the one a caller attaches to the screen, since
   * every field view sits inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout attributes are not turned into layout
   * params and the root stays detached. The caller must attach getRoot() itself.
   */
  @NonNull
  public static ItemRingRealTimeHrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRingRealTimeHrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's XML layout attributes become layout params suited to that
    // parent, but attaching is left to the next step. Inflating with true would return the parent
    // rather than the layout root, and bind could not use that.
    View root = inflater.inflate(R.layout.item_ring_real_time_hr_layout, parent, false);
    // When attachToParent is true, a non-null parent is required because it is dereferenced here.
    // The root is appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required view absent from the inflated tree surfaces here as the NullPointerException
    // thrown by bind.
    return bind(root);
  }

  /**
   * Accepts a root inflated by any means, as long as it is a ConstraintLayout and contains a view
   * for every id looked up below; otherwise it throws.
   */
  @NonNull
  public static ItemRingRealTimeHrLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call. Because id
    // is assigned before each lookup, after a break it still holds the id that was not found, and
    // the lookups after it are never tried.
    missingId: {
      id = R.id.exerciseTimeHrValueTv;
      // findChildViewById is generic, so the result is cast to NaviTxt on assignment. A view that
      // has this id but is of another class fails with ClassCastException rather than the
      // missing-view error.
      NaviTxt exerciseTimeHrValueTv = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTimeHrValueTv == null) {
        break missingId;
      }

      id = R.id.exerciseTimeKcalValueTv;
      NaviTxt exerciseTimeKcalValueTv = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTimeKcalValueTv == null) {
        break missingId;
      }

      id = R.id.exerciseTimePreValueTv;
      NaviTxt exerciseTimePreValueTv = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTimePreValueTv == null) {
        break missingId;
      }

      id = R.id.homeRealHrSwitchCheckBox;
      CheckBox homeRealHrSwitchCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (homeRealHrSwitchCheckBox == null) {
        break missingId;
      }

      id = R.id.homeRealKcalTv;
      NaviTxt homeRealKcalTv = ViewBindings.findChildViewById(rootView, id);
      if (homeRealKcalTv == null) {
        break missingId;
      }

      id = R.id.homeRealTimeHrDataLayout;
      ShapeLinearLayout homeRealTimeHrDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeRealTimeHrDataLayout == null) {
        break missingId;
      }

      id = R.id.homeRealTimeHrEmptyLayout;
      FrameLayout homeRealTimeHrEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeRealTimeHrEmptyLayout == null) {
        break missingId;
      }

      id = R.id.homeRealTimeHrPercentTv;
      NaviTxt homeRealTimeHrPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (homeRealTimeHrPercentTv == null) {
        break missingId;
      }

      id = R.id.homeRealTimeHrValueTv;
      NaviTxt homeRealTimeHrValueTv = ViewBindings.findChildViewById(rootView, id);
      if (homeRealTimeHrValueTv == null) {
        break missingId;
      }

      id = R.id.homeRealTimeStartMeasureTv;
      ShapeTextView homeRealTimeStartMeasureTv = ViewBindings.findChildViewById(rootView, id);
      if (homeRealTimeStartMeasureTv == null) {
        break missingId;
      }

      id = R.id.homeRealTimeTimerTv;
      NaviTxt homeRealTimeTimerTv = ViewBindings.findChildViewById(rootView, id);
      if (homeRealTimeTimerTv == null) {
        break missingId;
      }

      id = R.id.hrExerciseLayout;
      ConstraintLayout hrExerciseLayout = ViewBindings.findChildViewById(rootView, id);
      if (hrExerciseLayout == null) {
        break missingId;
      }

      id = R.id.hrHeightWarringLayout;
      ShapeLinearLayout hrHeightWarringLayout = ViewBindings.findChildViewById(rootView, id);
      if (hrHeightWarringLayout == null) {
        break missingId;
      }

      id = R.id.questionImgView;
      ImageView questionImgView = ViewBindings.findChildViewById(rootView, id);
      if (questionImgView == null) {
        break missingId;
      }

      id = R.id.realHrBarChartView;
      RealHrBarChartView realHrBarChartView = ViewBindings.findChildViewById(rootView, id);
      if (realHrBarChartView == null) {
        break missingId;
      }

      id = R.id.realHrLayout;
      ConstraintLayout realHrLayout = ViewBindings.findChildViewById(rootView, id);
      if (realHrLayout == null) {
        break missingId;
      }

      id = R.id.realHrSwitchLayout;
      ConstraintLayout realHrSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (realHrSwitchLayout == null) {
        break missingId;
      }

      id = R.id.realHrTimeStartSportTv;
      ShapeTextView realHrTimeStartSportTv = ViewBindings.findChildViewById(rootView, id);
      if (realHrTimeStartSportTv == null) {
        break missingId;
      }

      id = R.id.realHrViewEmptyRecordTv;
      ShapeTextView realHrViewEmptyRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (realHrViewEmptyRecordTv == null) {
        break missingId;
      }

      id = R.id.realHrViewRecordTv;
      ShapeTextView realHrViewRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (realHrViewRecordTv == null) {
        break missingId;
      }

      id = R.id.realReadyGoTv;
      ReadyTxt realReadyGoTv = ViewBindings.findChildViewById(rootView, id);
      if (realReadyGoTv == null) {
        break missingId;
      }

      id = R.id.ringHomeRhView;
      CusRealHrView ringHomeRhView = ViewBindings.findChildViewById(rootView, id);
      if (ringHomeRhView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every lookup succeeds, so a root of
      // another type with all ids present throws ClassCastException here.
      return new ItemRingRealTimeHrLayoutBinding((ConstraintLayout) rootView, exerciseTimeHrValueTv,
          exerciseTimeKcalValueTv, exerciseTimePreValueTv, homeRealHrSwitchCheckBox, homeRealKcalTv,
          homeRealTimeHrDataLayout, homeRealTimeHrEmptyLayout, homeRealTimeHrPercentTv,
          homeRealTimeHrValueTv, homeRealTimeStartMeasureTv, homeRealTimeTimerTv, hrExerciseLayout,
          hrHeightWarringLayout, questionImgView, realHrBarChartView, realHrLayout,
          realHrSwitchLayout, realHrTimeStartSportTv, realHrViewEmptyRecordTv, realHrViewRecordTv,
          realReadyGoTv, ringHomeRhView);
    }
    // Turns the numeric id into its full resource name for the message. For example, if
    // realReadyGoTv is absent, every earlier lookup succeeds, id holds R.id.realReadyGoTv, and the
    // text ends with a name of the form package:id/realReadyGoTv.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so neither inflate nor bind declares anything, and the caller gets
    // no partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

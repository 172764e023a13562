/*
 * Wraps the sleep report layout so callers reach each of its twenty-four child views through a
 * typed final field instead of repeated lookups. Both inflate overloads end in bind, which fetches
 * every required view in a fixed order. It either builds a binding holding all of them or throws,
 * naming the first id it could not find. The constructor is private, so bind is the only way to
 * get an instance, and every field is set once and never reassigned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.CusHorizontalProgressView;
import com.zensavex.ringmobile.view.CustomSleepView;
import com.zensavex.ringmobile.view.NaviTxt;
import com.zensavex.ringmobile.view.SleepReportView;
import com.github.mikephil.charting.charts.LineChart;
import com.hjq.shape.view.ShapeTextView;

/**
 * Holds references only and keeps no other state, so one instance stays tied to the single view
 * tree it was bound from.
 */
public final class ActivitySleepReportLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the passed root to that class; it is private and
   * reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of four CusHorizontalProgressView fields, along with deepProgressView, lightProgressView
   * and remProgressView; each is found by its own id, so any one missing makes bind throw with
   * that id.
   */
  @NonNull
  public final CusHorizontalProgressView awakeProgressView;

  @NonNull
  public final TextView chartHrTimeTv;

  @NonNull
  public final TextView checkSleepTimeTv;

  @NonNull
  public final CusHorizontalProgressView deepProgressView;

  @NonNull
  public final NaviTxt detailHrValueTv;

  @NonNull
  public final CustomSleepView detailSleepView;

  @NonNull
  public final ImageView emptySleepImg;

  @NonNull
  public final NaviTxt hrAvgHrValueTv;

  @NonNull
  public final NaviTxt hrMaxHrValue;

  @NonNull
  public final NaviTxt hrMinHrValueTv;

  @NonNull
  public final CusHorizontalProgressView lightProgressView;

  @NonNull
  public final CusHorizontalProgressView remProgressView;

  @NonNull
  public final TextView reportDayTv;

  @NonNull
  public final ImageView reportEndImgView;

  @NonNull
  public final ImageView reportStartImgView;

  @NonNull
  public final SleepReportView reportView;

  @NonNull
  public final ConstraintLayout sleepReportEmptyLayout;

  /**
   * Chart view from the charting library; the binding only holds the reference and sets no data or
   * styling on it.
   */
  @NonNull
  public final LineChart sleepReportHeartChart;

  @NonNull
  public final TextView sleepReportLengthScoreTv;

  @NonNull
  public final NestedScrollView sleepReportScrollView;

  @NonNull
  public final ShapeTextView sleepReportShareTv;

  @NonNull
  public final TextView sleepReportTimeTv;

  @NonNull
  public final NaviTxt sleepTotalHourTv;

  @NonNull
  public final NaviTxt sleepTotalMinuteTv;

  /**
   * Private so instances come only from bind, which has already rejected null for every argument;
   * the constructor itself copies the 25 references without checks.
   */
  private ActivitySleepReportLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CusHorizontalProgressView awakeProgressView, @NonNull TextView chartHrTimeTv,
      @NonNull TextView checkSleepTimeTv, @NonNull CusHorizontalProgressView deepProgressView,
      @NonNull NaviTxt detailHrValueTv, @NonNull CustomSleepView detailSleepView,
      @NonNull ImageView emptySleepImg, @NonNull NaviTxt hrAvgHrValueTv,
      @NonNull NaviTxt hrMaxHrValue, @NonNull NaviTxt hrMinHrValueTv,
      @NonNull CusHorizontalProgressView lightProgressView,
      @NonNull CusHorizontalProgressView remProgressView, @NonNull TextView reportDayTv,
      @NonNull ImageView reportEndImgView, @NonNull ImageView reportStartImgView,
      @NonNull SleepReportView reportView, @NonNull ConstraintLayout sleepReportEmptyLayout,
      @NonNull LineChart sleepReportHeartChart, @NonNull TextView sleepReportLengthScoreTv,
      @NonNull NestedScrollView sleepReportScrollView, @NonNull ShapeTextView sleepReportShareTv,
      @NonNull TextView sleepReportTimeTv, @NonNull NaviTxt sleepTotalHourTv,
      @NonNull NaviTxt sleepTotalMinuteTv) {
    this.rootView = rootView;
    this.awakeProgressView = awakeProgressView;
    this.chartHrTimeTv = chartHrTimeTv;
    this.checkSleepTimeTv = checkSleepTimeTv;
    this.deepProgressView = deepProgressView;
    this.detailHrValueTv = detailHrValueTv;
    this.detailSleepView = detailSleepView;
    this.emptySleepImg = emptySleepImg;
    this.hrAvgHrValueTv = hrAvgHrValueTv;
    this.hrMaxHrValue = hrMaxHrValue;
    this.hrMinHrValueTv = hrMinHrValueTv;
    this.lightProgressView = lightProgressView;
    this.remProgressView = remProgressView;
    this.reportDayTv = reportDayTv;
    this.reportEndImgView = reportEndImgView;
    this.reportStartImgView = reportStartImgView;
    this.reportView = reportView;
    this.sleepReportEmptyLayout = sleepReportEmptyLayout;
    this.sleepReportHeartChart = sleepReportHeartChart;
    this.sleepReportLengthScoreTv = sleepReportLengthScoreTv;
    this.sleepReportScrollView = sleepReportScrollView;
    this.sleepReportShareTv = sleepReportShareTv;
    this.sleepReportTimeTv = sleepReportTimeTv;
    this.sleepTotalHourTv = sleepTotalHourTv;
    this.sleepTotalMinuteTv = sleepTotalMinuteTv;
  }

  /**
   * Returns the root as LinearLayout, narrowing the View return type declared by ViewBinding, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params from, so the root's own
   * layout_ attributes are not applied and nothing is attached.
   */
  @NonNull
  public static ActivitySleepReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls parent.addView.
   */
  @NonNull
  public static ActivitySleepReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, even when attachToParent is true, because inflating with
    // attach set returns the parent instead of the new root, and bind needs the root; parent is
    // still passed so the root gets layout params matching it.
    View root = inflater.inflate(R.layout.activity_sleep_report_layout, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, keeping the layout params built during
      // inflation.
      parent.addView(root);
    }
    // The root may already be inside parent when bind throws for a missing id.
    return bind(root);
  }

  /**
   * Accepts any View that is a LinearLayout with every required id below it. Example: if
   * awakeProgressView is found but chartHrTimeTv is not, the block exits with id equal to
   * R.id.chartHrTimeTv, and the remaining twenty-two lookups never run.
   */
  @NonNull
  public static ActivitySleepReportLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Every break jumps past the return to the throw below; since id is assigned right before each
    // check, it always holds the id that failed.
    missingId: {
      id = R.id.awakeProgressView;
      // The result type comes from the local variable, so a view of another class under this id
      // throws ClassCastException rather than yielding null.
      CusHorizontalProgressView awakeProgressView = ViewBindings.findChildViewById(rootView, id);
      if (awakeProgressView == null) {
        break missingId;
      }

      id = R.id.chartHrTimeTv;
      TextView chartHrTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (chartHrTimeTv == null) {
        break missingId;
      }

      id = R.id.checkSleepTimeTv;
      TextView checkSleepTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (checkSleepTimeTv == null) {
        break missingId;
      }

      id = R.id.deepProgressView;
      CusHorizontalProgressView deepProgressView = ViewBindings.findChildViewById(rootView, id);
      if (deepProgressView == null) {
        break missingId;
      }

      id = R.id.detailHrValueTv;
      NaviTxt detailHrValueTv = ViewBindings.findChildViewById(rootView, id);
      if (detailHrValueTv == null) {
        break missingId;
      }

      id = R.id.detailSleepView;
      CustomSleepView detailSleepView = ViewBindings.findChildViewById(rootView, id);
      if (detailSleepView == null) {
        break missingId;
      }

      // The empty-state image and sleepReportEmptyLayout are required like every other view, so
      // every layout variant resolved for activity_sleep_report_layout must contain them.
      id = R.id.emptySleepImg;
      ImageView emptySleepImg = ViewBindings.findChildViewById(rootView, id);
      if (emptySleepImg == null) {
        break missingId;
      }

      id = R.id.hrAvgHrValueTv;
      NaviTxt hrAvgHrValueTv = ViewBindings.findChildViewById(rootView, id);
      if (hrAvgHrValueTv == null) {
        break missingId;
      }

      id = R.id.hrMaxHrValue;
      NaviTxt hrMaxHrValue = ViewBindings.findChildViewById(rootView, id);
      if (hrMaxHrValue == null) {
        break missingId;
      }

      id = R.id.hrMinHrValueTv;
      NaviTxt hrMinHrValueTv = ViewBindings.findChildViewById(rootView, id);
      if (hrMinHrValueTv == null) {
        break missingId;
      }

      id = R.id.lightProgressView;
      CusHorizontalProgressView lightProgressView = ViewBindings.findChildViewById(rootView, id);
      if (lightProgressView == null) {
        break missingId;
      }

      id = R.id.remProgressView;
      CusHorizontalProgressView remProgressView = ViewBindings.findChildViewById(rootView, id);
      if (remProgressView == null) {
        break missingId;
      }

      id = R.id.reportDayTv;
      TextView reportDayTv = ViewBindings.findChildViewById(rootView, id);
      if (reportDayTv == null) {
        break missingId;
      }

      id = R.id.reportEndImgView;
      ImageView reportEndImgView = ViewBindings.findChildViewById(rootView, id);
      if (reportEndImgView == null) {
        break missingId;
      }

      id = R.id.reportStartImgView;
      ImageView reportStartImgView = ViewBindings.findChildViewById(rootView, id);
      if (reportStartImgView == null) {
        break missingId;
      }

      // The order of lookups decides which id an error reports when several are absent; adding a
      // view means adding a field, a lookup here and a constructor argument in matching position.
      id = R.id.reportView;
      SleepReportView reportView = ViewBindings.findChildViewById(rootView, id);
      if (reportView == null) {
        break missingId;
      }

      id = R.id.sleepReportEmptyLayout;
      ConstraintLayout sleepReportEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepReportEmptyLayout == null) {
        break missingId;
      }

      id = R.id.sleepReportHeartChart;
      LineChart sleepReportHeartChart = ViewBindings.findChildViewById(rootView, id);
      if (sleepReportHeartChart == null) {
        break missingId;
      }

      id = R.id.sleepReportLengthScoreTv;
      TextView sleepReportLengthScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepReportLengthScoreTv == null) {
        break missingId;
      }

      id = R.id.sleepReportScrollView;
      NestedScrollView sleepReportScrollView = ViewBindings.findChildViewById(rootView, id);
      if (sleepReportScrollView == null) {
        break missingId;
      }

      id = R.id.sleepReportShareTv;
      ShapeTextView sleepReportShareTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepReportShareTv == null) {
        break missingId;
      }

      id = R.id.sleepReportTimeTv;
      TextView sleepReportTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepReportTimeTv == null) {
        break missingId;
      }

      id = R.id.sleepTotalHourTv;
      NaviTxt sleepTotalHourTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepTotalHourTv == null) {
        break missingId;
      }

      id = R.id.sleepTotalMinuteTv;
      NaviTxt sleepTotalMinuteTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepTotalMinuteTv == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed; a root of another class then throws
      // ClassCastException instead of the missing-view error.
      return new ActivitySleepReportLayoutBinding((LinearLayout) rootView, awakeProgressView,
          chartHrTimeTv, checkSleepTimeTv, deepProgressView, detailHrValueTv, detailSleepView,
          emptySleepImg, hrAvgHrValueTv, hrMaxHrValue, hrMinHrValueTv, lightProgressView,
          remProgressView, reportDayTv, reportEndImgView, reportStartImgView, reportView,
          sleepReportEmptyLayout, sleepReportHeartChart, sleepReportLengthScoreTv,
          sleepReportScrollView, sleepReportShareTv, sleepReportTimeTv, sleepTotalHourTv,
          sleepTotalMinuteTv);
    }
    // Converts the numeric id into its package:type/entry resource name, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a partly bound object; the
    // message is the fixed prefix followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

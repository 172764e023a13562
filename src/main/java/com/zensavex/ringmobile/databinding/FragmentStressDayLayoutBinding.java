/*
 * Holds typed references to the nine children of the daily stress layout: a chart, a half-progress
 * view, an image view and several plain and NaviTxt text views. inflate builds the view tree from
 * the layout resource, and bind resolves each child by id under the LinearLayout root.
 * Construction happens only after every lookup succeeds, so each public field is non-null for the
 * binding's whole life. Callers reach the tree through getRoot and the individual views through
 * the public fields.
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
import com.zensavex.ringmobile.view.NaviTxt;
import com.zensavex.ringmobile.view.StressHalfProgressView;
import com.zensavex.ringmobile.view.StressHomeChartView;

public final class FragmentStressDayLayoutBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree; every child field below is a descendant of it, found by
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are assigned once in the constructor and never change, and holding the
   * binding keeps all of these views reachable as well.
   */
  @NonNull
  public final StressHomeChartView detailStressChartView;

  @NonNull
  public final NaviTxt detailStressDayValueTv;

  @NonNull
  public final TextView detailStressStatusTv;

  @NonNull
  public final TextView detailStressTimeTv;

  @NonNull
  public final TextView fragmentStressScoreStateTv;

  @NonNull
  public final StressHalfProgressView stressCircleProgressValue;

  @NonNull
  public final NaviTxt stressHrvTv;

  @NonNull
  public final NaviTxt stressSelectValueTv;

  @NonNull
  public final ImageView stressStateImgView;

  private FragmentStressDayLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull StressHomeChartView detailStressChartView,
      @NonNull NaviTxt detailStressDayValueTv, @NonNull TextView detailStressStatusTv,
      @NonNull TextView detailStressTimeTv, @NonNull TextView fragmentStressScoreStateTv,
      @NonNull StressHalfProgressView stressCircleProgressValue, @NonNull NaviTxt stressHrvTv,
      @NonNull NaviTxt stressSelectValueTv, @NonNull ImageView stressStateImgView) {
    this.rootView = rootView;
    this.detailStressChartView = detailStressChartView;
    this.detailStressDayValueTv = detailStressDayValueTv;
    this.detailStressStatusTv = detailStressStatusTv;
    this.detailStressTimeTv = detailStressTimeTv;
    this.fragmentStressScoreStateTv = fragmentStressScoreStateTv;
    this.stressCircleProgressValue = stressCircleProgressValue;
    this.stressHrvTv = stressHrvTv;
    this.stressSelectValueTv = stressSelectValueTv;
    this.stressStateImgView = stressStateImgView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStressDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with a null parent and no attach, so layout params declared on the
    // XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStressDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the parent only contributes layout params; the
    // conditional addView below does the attaching, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_stress_day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStressDayLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, so when several children are missing the
      // exception names only the first of them in that order.
      id = R.id.detailStressChartView;
      // The lookup's return type is inferred from the variable, so a view of another class under
      // this id fails with ClassCastException at this assignment instead of returning null.
      StressHomeChartView detailStressChartView = ViewBindings.findChildViewById(rootView, id);
      if (detailStressChartView == null) {
        break missingId;
      }

      id = R.id.detailStressDayValueTv;
      NaviTxt detailStressDayValueTv = ViewBindings.findChildViewById(rootView, id);
      if (detailStressDayValueTv == null) {
        break missingId;
      }

      id = R.id.detailStressStatusTv;
      TextView detailStressStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (detailStressStatusTv == null) {
        break missingId;
      }

      id = R.id.detailStressTimeTv;
      TextView detailStressTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (detailStressTimeTv == null) {
        break missingId;
      }

      id = R.id.fragmentStressScoreStateTv;
      TextView fragmentStressScoreStateTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStressScoreStateTv == null) {
        break missingId;
      }

      id = R.id.stressCircleProgressValue;
      StressHalfProgressView stressCircleProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (stressCircleProgressValue == null) {
        break missingId;
      }

      id = R.id.stressHrvTv;
      NaviTxt stressHrvTv = ViewBindings.findChildViewById(rootView, id);
      if (stressHrvTv == null) {
        break missingId;
      }

      id = R.id.stressSelectValueTv;
      NaviTxt stressSelectValueTv = ViewBindings.findChildViewById(rootView, id);
      if (stressSelectValueTv == null) {
        break missingId;
      }

      id = R.id.stressStateImgView;
      ImageView stressStateImgView = ViewBindings.findChildViewById(rootView, id);
      if (stressStateImgView == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the cast requires the layout's root
      // to be a LinearLayout.
      return new FragmentStressDayLayoutBinding((LinearLayout) rootView, detailStressChartView,
          detailStressDayValueTv, detailStressStatusTv, detailStressTimeTv,
          fragmentStressScoreStateTv, stressCircleProgressValue, stressHrvTv, stressSelectValueTv,
          stressStateImgView);
    }
    // For example, if the first three children resolve but detailStressTimeTv does not, id holds
    // R.id.detailStressTimeTv here and the remaining five lookups are skipped; the resource name
    // of that id ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

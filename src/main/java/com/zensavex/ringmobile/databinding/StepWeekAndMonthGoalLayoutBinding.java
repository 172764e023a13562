/*
 * Binds the step_week_and_month_goal_layout layout and exposes four NaviTxt descendants and the
 * LinearLayout root. Callers get an instance from either inflate overload or from bind on an
 * existing view. bind resolves the four ids in order and throws a NullPointerException naming the
 * first one it cannot find.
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
import com.zensavex.ringmobile.view.NaviTxt;

/**
 * Immutable after construction: all five fields are final and are set only by the private
 * constructor that bind calls.
 */
public final class StepWeekAndMonthGoalLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NaviTxt cusStepTotalAvgDayStepTv;

  @NonNull
  public final NaviTxt cusStepTotalStepDisTv;

  @NonNull
  public final NaviTxt cusStepTotalStepKcalTv;

  @NonNull
  public final NaviTxt cusStepTotalStepTextView;

  private StepWeekAndMonthGoalLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NaviTxt cusStepTotalAvgDayStepTv, @NonNull NaviTxt cusStepTotalStepDisTv,
      @NonNull NaviTxt cusStepTotalStepKcalTv, @NonNull NaviTxt cusStepTotalStepTextView) {
    this.rootView = rootView;
    this.cusStepTotalAvgDayStepTv = cusStepTotalAvgDayStepTv;
    this.cusStepTotalStepDisTv = cusStepTotalStepDisTv;
    this.cusStepTotalStepKcalTv = cusStepTotalStepKcalTv;
    this.cusStepTotalStepTextView = cusStepTotalStepTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepWeekAndMonthGoalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater ignores the root's layout_ attributes, so the root takes
    // default params from whatever container it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepWeekAndMonthGoalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.step_week_and_month_goal_layout, parent, false);
    // A true attachToParent needs a non-null parent, which gains the root as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepWeekAndMonthGoalLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Ids are checked in the order the fields are declared, so with cusStepTotalStepKcalTv and
      // cusStepTotalStepTextView both absent, the error names cusStepTotalStepKcalTv.
      id = R.id.cusStepTotalAvgDayStepTv;
      NaviTxt cusStepTotalAvgDayStepTv = ViewBindings.findChildViewById(rootView, id);
      if (cusStepTotalAvgDayStepTv == null) {
        break missingId;
      }

      id = R.id.cusStepTotalStepDisTv;
      NaviTxt cusStepTotalStepDisTv = ViewBindings.findChildViewById(rootView, id);
      if (cusStepTotalStepDisTv == null) {
        break missingId;
      }

      id = R.id.cusStepTotalStepKcalTv;
      NaviTxt cusStepTotalStepKcalTv = ViewBindings.findChildViewById(rootView, id);
      if (cusStepTotalStepKcalTv == null) {
        break missingId;
      }

      id = R.id.cusStepTotalStepTextView;
      NaviTxt cusStepTotalStepTextView = ViewBindings.findChildViewById(rootView, id);
      if (cusStepTotalStepTextView == null) {
        break missingId;
      }

      // Reached only after all four lookups returned views; the cast requires a LinearLayout root.
      return new StepWeekAndMonthGoalLayoutBinding((LinearLayout) rootView,
          cusStepTotalAvgDayStepTv, cusStepTotalStepDisTv, cusStepTotalStepKcalTv,
          cusStepTotalStepTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

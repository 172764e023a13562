/*
 * Binds the item_exercise_hr_chart_layout resource: a LinearLayout root holding six text views,
 * exerciseTime1Tv through exerciseTime6Tv. The inflate overloads inflate the layout and hand the
 * root to bind. bind resolves the six IDs in numeric order and builds the instance through the
 * private constructor. Since bind is the only way to create an instance, all six fields are
 * non-null.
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

public final class ItemExerciseHrChartLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six exerciseTimeNTv references are separate fields rather than an array, so code that
   * fills them by position must map each index to its own field.
   */
  @NonNull
  public final TextView exerciseTime1Tv;

  @NonNull
  public final TextView exerciseTime2Tv;

  @NonNull
  public final TextView exerciseTime3Tv;

  @NonNull
  public final TextView exerciseTime4Tv;

  @NonNull
  public final TextView exerciseTime5Tv;

  @NonNull
  public final TextView exerciseTime6Tv;

  private ItemExerciseHrChartLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView exerciseTime1Tv, @NonNull TextView exerciseTime2Tv,
      @NonNull TextView exerciseTime3Tv, @NonNull TextView exerciseTime4Tv,
      @NonNull TextView exerciseTime5Tv, @NonNull TextView exerciseTime6Tv) {
    this.rootView = rootView;
    this.exerciseTime1Tv = exerciseTime1Tv;
    this.exerciseTime2Tv = exerciseTime2Tv;
    this.exerciseTime3Tv = exerciseTime3Tv;
    this.exerciseTime4Tv = exerciseTime4Tv;
    this.exerciseTime5Tv = exerciseTime5Tv;
    this.exerciseTime6Tv = exerciseTime6Tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExerciseHrChartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root stays detached and has no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExerciseHrChartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent set the root's layout params without attaching it. The
    // addView below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_exercise_hr_chart_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExerciseHrChartLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs are checked from exerciseTime1Tv up to exerciseTime6Tv. If only the fourth is missing,
      // three lookups succeed, id holds R.id.exerciseTime4Tv at the break, and the fifth and sixth
      // are never tried.
      id = R.id.exerciseTime1Tv;
      TextView exerciseTime1Tv = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTime1Tv == null) {
        break missingId;
      }

      id = R.id.exerciseTime2Tv;
      TextView exerciseTime2Tv = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTime2Tv == null) {
        break missingId;
      }

      id = R.id.exerciseTime3Tv;
      TextView exerciseTime3Tv = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTime3Tv == null) {
        break missingId;
      }

      id = R.id.exerciseTime4Tv;
      TextView exerciseTime4Tv = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTime4Tv == null) {
        break missingId;
      }

      id = R.id.exerciseTime5Tv;
      TextView exerciseTime5Tv = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTime5Tv == null) {
        break missingId;
      }

      id = R.id.exerciseTime6Tv;
      TextView exerciseTime6Tv = ViewBindings.findChildViewById(rootView, id);
      if (exerciseTime6Tv == null) {
        break missingId;
      }

      return new ItemExerciseHrChartLayoutBinding((LinearLayout) rootView, exerciseTime1Tv,
          exerciseTime2Tv, exerciseTime3Tv, exerciseTime4Tv, exerciseTime5Tv, exerciseTime6Tv);
    }
    // getResourceName expands the failed ID into its package:type/entry form for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

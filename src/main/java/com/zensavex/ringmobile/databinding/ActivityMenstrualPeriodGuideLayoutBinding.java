/*
 * Holds typed references to every ID-bearing view of the menstrual-period guide layout:
 * menstrualCalTv, three shaped row layouts for cycle, duration and start, and a text view for
 * each. Both inflate overloads end in bind, which resolves each child once by ID and passes the
 * results to the private constructor. Callers get either a binding whose public fields are all
 * non-null or a NullPointerException naming the first absent view. getRoot then supplies the
 * LinearLayout to place on screen.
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
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityMenstrualPeriodGuideLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and reached through getRoot, which returns it
   * already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView menstrualCalTv;

  @NonNull
  public final ShapeLinearLayout menstrualPeriodCycleLayout;

  @NonNull
  public final TextView menstrualPeriodCycleTv;

  @NonNull
  public final ShapeLinearLayout menstrualPeriodDurationLayout;

  @NonNull
  public final TextView menstrualPeriodDurationTv;

  @NonNull
  public final ShapeLinearLayout menstrualPeriodStarLayout;

  @NonNull
  public final TextView menstrualPeriodStartTv;

  private ActivityMenstrualPeriodGuideLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView menstrualCalTv, @NonNull ShapeLinearLayout menstrualPeriodCycleLayout,
      @NonNull TextView menstrualPeriodCycleTv,
      @NonNull ShapeLinearLayout menstrualPeriodDurationLayout,
      @NonNull TextView menstrualPeriodDurationTv,
      @NonNull ShapeLinearLayout menstrualPeriodStarLayout,
      @NonNull TextView menstrualPeriodStartTv) {
    this.rootView = rootView;
    this.menstrualCalTv = menstrualCalTv;
    this.menstrualPeriodCycleLayout = menstrualPeriodCycleLayout;
    this.menstrualPeriodCycleTv = menstrualPeriodCycleTv;
    this.menstrualPeriodDurationLayout = menstrualPeriodDurationLayout;
    this.menstrualPeriodDurationTv = menstrualPeriodDurationTv;
    this.menstrualPeriodStarLayout = menstrualPeriodStarLayout;
    this.menstrualPeriodStartTv = menstrualPeriodStartTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenstrualPeriodGuideLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached form: with no parent, the root gets no parent-derived layout params and stays
    // unattached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenstrualPeriodGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent only lets it build matching layout
    // params for the root, and attaching happens on the next lines, which need a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_menstrual_period_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenstrualPeriodGuideLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block and skips the return, while id still holds the ID
    // just searched for. Lookups run in this fixed order, so if both menstrualCalTv and
    // menstrualPeriodStartTv are absent, only menstrualCalTv is reported.
    missingId: {
      id = R.id.menstrualCalTv;
      ShapeTextView menstrualCalTv = ViewBindings.findChildViewById(rootView, id);
      if (menstrualCalTv == null) {
        break missingId;
      }

      id = R.id.menstrualPeriodCycleLayout;
      ShapeLinearLayout menstrualPeriodCycleLayout = ViewBindings.findChildViewById(rootView, id);
      if (menstrualPeriodCycleLayout == null) {
        break missingId;
      }

      id = R.id.menstrualPeriodCycleTv;
      TextView menstrualPeriodCycleTv = ViewBindings.findChildViewById(rootView, id);
      if (menstrualPeriodCycleTv == null) {
        break missingId;
      }

      id = R.id.menstrualPeriodDurationLayout;
      ShapeLinearLayout menstrualPeriodDurationLayout = ViewBindings.findChildViewById(rootView, id);
      if (menstrualPeriodDurationLayout == null) {
        break missingId;
      }

      id = R.id.menstrualPeriodDurationTv;
      TextView menstrualPeriodDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (menstrualPeriodDurationTv == null) {
        break missingId;
      }

      id = R.id.menstrualPeriodStarLayout;
      ShapeLinearLayout menstrualPeriodStarLayout = ViewBindings.findChildViewById(rootView, id);
      if (menstrualPeriodStarLayout == null) {
        break missingId;
      }

      id = R.id.menstrualPeriodStartTv;
      TextView menstrualPeriodStartTv = ViewBindings.findChildViewById(rootView, id);
      if (menstrualPeriodStartTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityMenstrualPeriodGuideLayoutBinding((LinearLayout) rootView, menstrualCalTv,
          menstrualPeriodCycleLayout, menstrualPeriodCycleTv, menstrualPeriodDurationLayout,
          menstrualPeriodDurationTv, menstrualPeriodStarLayout, menstrualPeriodStartTv);
    }
    // Reached only through break. getResourceName turns the numeric ID into a name of the form
    // package:id/entry, for example ending in id/menstrualPeriodCycleTv, so the message names the
    // layout entry that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

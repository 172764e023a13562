/*
 * Holds typed references to the views of the activity_ring_step_detail_layout resource: a title
 * bar, three shape text views, a date-check view, a goal view, a frame layout and a scroll view
 * under a LinearLayout root. Inflating ends in bind, which searches for each child by ID in
 * declaration order, throws naming the first absent one, and otherwise passes them all to the
 * private constructor. The root is exposed twice, through getRoot and through the stepRootView
 * field.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.CommStepDateCheckView;
import com.zensavex.ringmobile.view.StepGoalAchieveView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityRingStepDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ringStepFrameLayout;

  @NonNull
  public final CommStepDateCheckView stepCommCheckView;

  @NonNull
  public final ShapeTextView stepDayTv;

  @NonNull
  public final TitleBar stepDetailTitleBar;

  @NonNull
  public final StepGoalAchieveView stepGoalLayoutView;

  @NonNull
  public final ShapeTextView stepMonthTv;

  /**
   * Same object as rootView: bind fills it by casting the root instead of searching, so it can
   * never be reported missing.
   */
  @NonNull
  public final LinearLayout stepRootView;

  @NonNull
  public final NestedScrollView stepScrollView;

  @NonNull
  public final ShapeTextView stepWeekTv;

  private ActivityRingStepDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout ringStepFrameLayout, @NonNull CommStepDateCheckView stepCommCheckView,
      @NonNull ShapeTextView stepDayTv, @NonNull TitleBar stepDetailTitleBar,
      @NonNull StepGoalAchieveView stepGoalLayoutView, @NonNull ShapeTextView stepMonthTv,
      @NonNull LinearLayout stepRootView, @NonNull NestedScrollView stepScrollView,
      @NonNull ShapeTextView stepWeekTv) {
    this.rootView = rootView;
    this.ringStepFrameLayout = ringStepFrameLayout;
    this.stepCommCheckView = stepCommCheckView;
    this.stepDayTv = stepDayTv;
    this.stepDetailTitleBar = stepDetailTitleBar;
    this.stepGoalLayoutView = stepGoalLayoutView;
    this.stepMonthTv = stepMonthTv;
    this.stepRootView = stepRootView;
    this.stepScrollView = stepScrollView;
    this.stepWeekTv = stepWeekTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRingStepDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must place getRoot into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRingStepDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root; with true the inflater would return the
    // parent, and bind would receive the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.activity_ring_step_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRingStepDetailLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every search, so when a break jumps to the throw it still names the
    // view whose search failed.
    missingId: {
      id = R.id.ringStepFrameLayout;
      FrameLayout ringStepFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (ringStepFrameLayout == null) {
        break missingId;
      }

      id = R.id.stepCommCheckView;
      CommStepDateCheckView stepCommCheckView = ViewBindings.findChildViewById(rootView, id);
      if (stepCommCheckView == null) {
        break missingId;
      }

      id = R.id.stepDayTv;
      ShapeTextView stepDayTv = ViewBindings.findChildViewById(rootView, id);
      if (stepDayTv == null) {
        break missingId;
      }

      id = R.id.stepDetailTitleBar;
      TitleBar stepDetailTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (stepDetailTitleBar == null) {
        break missingId;
      }

      id = R.id.stepGoalLayoutView;
      StepGoalAchieveView stepGoalLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (stepGoalLayoutView == null) {
        break missingId;
      }

      id = R.id.stepMonthTv;
      ShapeTextView stepMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (stepMonthTv == null) {
        break missingId;
      }

      // Taken from the root by a cast, with no search; a root of any other type throws
      // ClassCastException here, before stepScrollView and stepWeekTv are looked up.
      LinearLayout stepRootView = (LinearLayout) rootView;

      id = R.id.stepScrollView;
      NestedScrollView stepScrollView = ViewBindings.findChildViewById(rootView, id);
      if (stepScrollView == null) {
        break missingId;
      }

      id = R.id.stepWeekTv;
      ShapeTextView stepWeekTv = ViewBindings.findChildViewById(rootView, id);
      if (stepWeekTv == null) {
        break missingId;
      }

      // Reached only after all eight searched views were found; rootView is passed as both the
      // root and stepRootView.
      return new ActivityRingStepDetailLayoutBinding((LinearLayout) rootView, ringStepFrameLayout,
          stepCommCheckView, stepDayTv, stepDetailTitleBar, stepGoalLayoutView, stepMonthTv,
          stepRootView, stepScrollView, stepWeekTv);
    }
    // For example, if stepDayTv is the first absent view, the lookups for ringStepFrameLayout and
    // stepCommCheckView have passed, id holds R.id.stepDayTv, and its resource name ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the activity_women_manual_record_calendar_layout layout. Its LinearLayout
 * root holds a title bar, a scroll view, a date-check view, a calendar, a state view and a
 * ShapeTextView. inflate builds the tree without attaching it, adds it to the parent only on
 * request, and passes it to bind. bind checks the six children in a fixed order and stops at the
 * first one that is absent, so a call reports at most one missing id.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.CommStepDateCheckView;
import com.zensavex.ringmobile.women.WomenStateView;
import com.haibin.calendarview.CalendarView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;

  public final class ActivityWomenManualRecordCalendarLayoutBinding implements ViewBinding {
  /**
   * Backs getRoot. bind hands over the same object for manualCalendarRootView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout manualCalendarRootView;

  @NonNull
  public final ShapeTextView manualMarkTv;

  @NonNull
  public final WomenStateView manualRecordWomenStateView;

  @NonNull
  public final NestedScrollView manualScrollView;

  @NonNull
  public final CommStepDateCheckView womenManualDateCheckView;

  @NonNull
  public final CalendarView womenManualRecordCalendarView;

  @NonNull
  public final TitleBar womenManualTitleBar;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of these fields
   * is ever null.
   */
  private ActivityWomenManualRecordCalendarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout manualCalendarRootView, @NonNull ShapeTextView manualMarkTv,
      @NonNull WomenStateView manualRecordWomenStateView,
      @NonNull NestedScrollView manualScrollView,
      @NonNull CommStepDateCheckView womenManualDateCheckView,
      @NonNull CalendarView womenManualRecordCalendarView, @NonNull TitleBar womenManualTitleBar) {
    this.rootView = rootView;
    this.manualCalendarRootView = manualCalendarRootView;
    this.manualMarkTv = manualMarkTv;
    this.manualRecordWomenStateView = manualRecordWomenStateView;
    this.manualScrollView = manualScrollView;
    this.womenManualDateCheckView = womenManualDateCheckView;
    this.womenManualRecordCalendarView = womenManualRecordCalendarView;
    this.womenManualTitleBar = womenManualTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWomenManualRecordCalendarLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWomenManualRecordCalendarLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, whatever the flag says. If attaching is wanted, the
    // addView below does it, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_women_manual_record_calendar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWomenManualRecordCalendarLayoutBinding bind(@NonNull View rootView) {
    // The root's own entry comes from a cast, since the lookups below search only beneath the
    // root. A root of another class throws ClassCastException before any child is checked.
    LinearLayout manualCalendarRootView = (LinearLayout) rootView;

    int id;
    // Each id is stored before its lookup, so breaking out of this block leaves id naming the
    // first view that could not be found.
    missingId: {
      id = R.id.manualMarkTv;
      // The lookup's result is cast to the declared type on assignment. A view with this id but of
      // another class throws ClassCastException here rather than breaking out.
      ShapeTextView manualMarkTv = ViewBindings.findChildViewById(rootView, id);
      if (manualMarkTv == null) {
        break missingId;
      }

      id = R.id.manualRecordWomenStateView;
      WomenStateView manualRecordWomenStateView = ViewBindings.findChildViewById(rootView, id);
      if (manualRecordWomenStateView == null) {
        break missingId;
      }

      id = R.id.manualScrollView;
      NestedScrollView manualScrollView = ViewBindings.findChildViewById(rootView, id);
      if (manualScrollView == null) {
        break missingId;
      }

      id = R.id.womenManualDateCheckView;
      CommStepDateCheckView womenManualDateCheckView = ViewBindings.findChildViewById(rootView, id);
      if (womenManualDateCheckView == null) {
        break missingId;
      }

      id = R.id.womenManualRecordCalendarView;
      CalendarView womenManualRecordCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (womenManualRecordCalendarView == null) {
        break missingId;
      }

      id = R.id.womenManualTitleBar;
      TitleBar womenManualTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (womenManualTitleBar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root is cast again for the constructor's
      // first argument.
      return new ActivityWomenManualRecordCalendarLayoutBinding((LinearLayout) rootView,
          manualCalendarRootView, manualMarkTv, manualRecordWomenStateView, manualScrollView,
          womenManualDateCheckView, womenManualRecordCalendarView, womenManualTitleBar);
    }
    // Turns the failing id into its resource name, for example
    // com.zensavex.ringmobile:id/womenManualTitleBar, so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fourteen views of the activity_women_period_calendar_layout layout
 * under its LinearLayout root. These include a calendar, a scroll view, a date-check view, a state
 * view, three ShapeConstraintLayout sections, four ShapeView markers and a TextView. Both inflate
 * methods end in bind, which can also be used on a tree inflated elsewhere. bind looks up thirteen
 * children by id in a fixed order and throws on the first one that is missing. Any binding it
 * returns therefore holds every view.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.CommStepDateCheckView;
import com.zensavex.ringmobile.women.WomenStateView;
import com.haibin.calendarview.CalendarView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeView;

  public final class ActivityWomenPeriodCalendarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so whatever class carries this id is accepted without a cast failure.
   */
  @NonNull
  public final View pTmpView;

  @NonNull
  public final LinearLayout womenCalendarRootView;

  @NonNull
  public final NestedScrollView womenCalendarScrollView;

  @NonNull
  public final TextView womenCalendarShowTypeTv;

  @NonNull
  public final CalendarView womenCalendarView;

  @NonNull
  public final CommStepDateCheckView womenDateCheckView;

  @NonNull
  public final ShapeConstraintLayout womenManualLayout;

  @NonNull
  public final ShapeView womenMenstrualShapeView;

  @NonNull
  public final ShapeView womenOvulationDayShapeView;

  @NonNull
  public final ShapeView womenOvulationShapeView;

  @NonNull
  public final ShapeView womenPredictShapeView;

  @NonNull
  public final ShapeConstraintLayout womenSetPeriodLayout;

  @NonNull
  public final WomenStateView womenStateView;

  @NonNull
  public final ShapeConstraintLayout womenSymptomLayout;

  /**
   * Takes fifteen views. bind supplies the root twice, as rootView and womenCalendarRootView.
   */
  private ActivityWomenPeriodCalendarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View pTmpView, @NonNull LinearLayout womenCalendarRootView,
      @NonNull NestedScrollView womenCalendarScrollView, @NonNull TextView womenCalendarShowTypeTv,
      @NonNull CalendarView womenCalendarView, @NonNull CommStepDateCheckView womenDateCheckView,
      @NonNull ShapeConstraintLayout womenManualLayout,
      @NonNull ShapeView womenMenstrualShapeView,
      @NonNull ShapeView womenOvulationDayShapeView,
      @NonNull ShapeView womenOvulationShapeView, @NonNull ShapeView womenPredictShapeView,
      @NonNull ShapeConstraintLayout womenSetPeriodLayout,
      @NonNull WomenStateView womenStateView,
      @NonNull ShapeConstraintLayout womenSymptomLayout) {
    this.rootView = rootView;
    this.pTmpView = pTmpView;
    this.womenCalendarRootView = womenCalendarRootView;
    this.womenCalendarScrollView = womenCalendarScrollView;
    this.womenCalendarShowTypeTv = womenCalendarShowTypeTv;
    this.womenCalendarView = womenCalendarView;
    this.womenDateCheckView = womenDateCheckView;
    this.womenManualLayout = womenManualLayout;
    this.womenMenstrualShapeView = womenMenstrualShapeView;
    this.womenOvulationDayShapeView = womenOvulationDayShapeView;
    this.womenOvulationShapeView = womenOvulationShapeView;
    this.womenPredictShapeView = womenPredictShapeView;
    this.womenSetPeriodLayout = womenSetPeriodLayout;
    this.womenStateView = womenStateView;
    this.womenSymptomLayout = womenSymptomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWomenPeriodCalendarLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root stands alone until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWomenPeriodCalendarLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this point. Attachment happens solely through the
    // addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_women_period_calendar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWomenPeriodCalendarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id, so a null result breaks out with id pointing at the
    // missing view.
    missingId: {
      id = R.id.pTmpView;
      View pTmpView = ViewBindings.findChildViewById(rootView, id);
      if (pTmpView == null) {
        break missingId;
      }

      // This cast sits after the first lookup, so a missing pTmpView is reported before a root of
      // the wrong class would throw ClassCastException.
      LinearLayout womenCalendarRootView = (LinearLayout) rootView;

      id = R.id.womenCalendarScrollView;
      NestedScrollView womenCalendarScrollView = ViewBindings.findChildViewById(rootView, id);
      if (womenCalendarScrollView == null) {
        break missingId;
      }

      // Any TextView subclass with this id passes the cast.
      id = R.id.womenCalendarShowTypeTv;
      TextView womenCalendarShowTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (womenCalendarShowTypeTv == null) {
        break missingId;
      }

      id = R.id.womenCalendarView;
      // A view with this id of another class throws ClassCastException on assignment instead of
      // reaching the null check.
      CalendarView womenCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (womenCalendarView == null) {
        break missingId;
      }

      id = R.id.womenDateCheckView;
      CommStepDateCheckView womenDateCheckView = ViewBindings.findChildViewById(rootView, id);
      if (womenDateCheckView == null) {
        break missingId;
      }

      id = R.id.womenManualLayout;
      ShapeConstraintLayout womenManualLayout = ViewBindings.findChildViewById(rootView, id);
      if (womenManualLayout == null) {
        break missingId;
      }

      // The four ShapeView lookups are separate ids, and each must exist on its own. If two of
      // them were absent, only the first in this order would be reported.
      id = R.id.womenMenstrualShapeView;
      ShapeView womenMenstrualShapeView = ViewBindings.findChildViewById(rootView, id);
      if (womenMenstrualShapeView == null) {
        break missingId;
      }

      id = R.id.womenOvulationDayShapeView;
      ShapeView womenOvulationDayShapeView = ViewBindings.findChildViewById(rootView, id);
      if (womenOvulationDayShapeView == null) {
        break missingId;
      }

      id = R.id.womenOvulationShapeView;
      ShapeView womenOvulationShapeView = ViewBindings.findChildViewById(rootView, id);
      if (womenOvulationShapeView == null) {
        break missingId;
      }

      id = R.id.womenPredictShapeView;
      ShapeView womenPredictShapeView = ViewBindings.findChildViewById(rootView, id);
      if (womenPredictShapeView == null) {
        break missingId;
      }

      id = R.id.womenSetPeriodLayout;
      ShapeConstraintLayout womenSetPeriodLayout = ViewBindings.findChildViewById(rootView, id);
      if (womenSetPeriodLayout == null) {
        break missingId;
      }

      id = R.id.womenStateView;
      WomenStateView womenStateView = ViewBindings.findChildViewById(rootView, id);
      if (womenStateView == null) {
        break missingId;
      }

      id = R.id.womenSymptomLayout;
      ShapeConstraintLayout womenSymptomLayout = ViewBindings.findChildViewById(rootView, id);
      if (womenSymptomLayout == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned views. The root is cast once more for the
      // constructor.
      return new ActivityWomenPeriodCalendarLayoutBinding((LinearLayout) rootView, pTmpView,
          womenCalendarRootView, womenCalendarScrollView, womenCalendarShowTypeTv, womenCalendarView,
          womenDateCheckView, womenManualLayout, womenMenstrualShapeView, womenOvulationDayShapeView,
          womenOvulationShapeView, womenPredictShapeView, womenSetPeriodLayout, womenStateView,
          womenSymptomLayout);
    }
    // Converts the stored id to a name such as com.zensavex.ringmobile:id/womenSymptomLayout and
    // throws it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

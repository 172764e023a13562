/*
 * Binds the layout_calendar_layout resource. Its LinearLayout root holds a shaped text view, a
 * month text view, two image views and a CalendarView. Both inflate paths end in bind, which looks
 * up the five children in a fixed order and builds the binding only when every one is found.
 * Otherwise bind throws, naming the first missing id. The binding keeps no state beyond these
 * final references, so it can be used wherever the inflated tree is still alive.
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
import com.haibin.calendarview.CalendarView;
import com.hjq.shape.view.ShapeTextView;

public final class LayoutCalendarLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, so callers can add it to a container without a
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView calendarCurrentTv;

  @NonNull
  public final TextView calendarMonthTv;

  @NonNull
  public final ImageView calendarNextImg;

  @NonNull
  public final ImageView calendarPreviewImg;

  /**
   * Typed as the CalendarView from the imported calendar library. A view with this id but another
   * class in the layout throws ClassCastException in bind.
   */
  @NonNull
  public final CalendarView commonCalendarView;

  private LayoutCalendarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView calendarCurrentTv, @NonNull TextView calendarMonthTv,
      @NonNull ImageView calendarNextImg, @NonNull ImageView calendarPreviewImg,
      @NonNull CalendarView commonCalendarView) {
    this.rootView = rootView;
    this.calendarCurrentTv = calendarCurrentTv;
    this.calendarMonthTv = calendarMonthTv;
    this.calendarNextImg = calendarNextImg;
    this.calendarPreviewImg = calendarPreviewImg;
    this.commonCalendarView = commonCalendarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView afterwards means the return value is always
    // the new root, whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.layout_calendar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order calendarCurrentTv, calendarMonthTv, calendarNextImg,
    // calendarPreviewImg, commonCalendarView. For example, if both image views were removed, id
    // would be left at calendarNextImg and only that name would appear in the error.
    missingId: {
      id = R.id.calendarCurrentTv;
      ShapeTextView calendarCurrentTv = ViewBindings.findChildViewById(rootView, id);
      if (calendarCurrentTv == null) {
        break missingId;
      }

      id = R.id.calendarMonthTv;
      TextView calendarMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (calendarMonthTv == null) {
        break missingId;
      }

      id = R.id.calendarNextImg;
      ImageView calendarNextImg = ViewBindings.findChildViewById(rootView, id);
      if (calendarNextImg == null) {
        break missingId;
      }

      id = R.id.calendarPreviewImg;
      ImageView calendarPreviewImg = ViewBindings.findChildViewById(rootView, id);
      if (calendarPreviewImg == null) {
        break missingId;
      }

      id = R.id.commonCalendarView;
      CalendarView commonCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (commonCalendarView == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout.
      return new LayoutCalendarLayoutBinding((LinearLayout) rootView, calendarCurrentTv,
          calendarMonthTv, calendarNextImg, calendarPreviewImg, commonCalendarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

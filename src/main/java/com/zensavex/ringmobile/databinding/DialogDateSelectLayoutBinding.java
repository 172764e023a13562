/*
 * Binds dialog_date_select_layout to typed fields: three RecyclerViews for day, month and year,
 * and three ShapeTextViews, all under a LinearLayout root. The inflate methods inflate the layout
 * and hand the root to bind. bind resolves each id in turn and constructs the binding only once
 * all six are found, so a returned instance never has an unset field.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.hjq.shape.view.ShapeTextView;

/**
 * This class contains references to the Views in a layout file, allowing
 * to access the Views without runtime case.
 * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} or
 * {@link #bind(View)} to create a binder for a specific layout.
 */
public final class DialogDateSelectLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the given root to LinearLayout, so a layout with another
   * root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView dayBorderTv;

  @NonNull
  public final ShapeTextView monthBorderTv;

  @NonNull
  public final RecyclerView rvDateDay;

  @NonNull
  public final RecyclerView rvDateMonth;

  @NonNull
  public final RecyclerView rvDateYear;

  @NonNull
  public final ShapeTextView yearBorderTv;

  private DialogDateSelectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView dayBorderTv, @NonNull ShapeTextView monthBorderTv,
      @NonNull RecyclerView rvDateDay, @NonNull RecyclerView rvDateMonth,
      @NonNull RecyclerView rvDateYear, @NonNull ShapeTextView yearBorderTv) {
    this.rootView = rootView;
    this.dayBorderTv = dayBorderTv;
    this.monthBorderTv = monthBorderTv;
    this.rvDateDay = rvDateDay;
    this.rvDateMonth = rvDateMonth;
    this.rvDateYear = rvDateYear;
    this.yearBorderTv = yearBorderTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the root is added to it with addView
   * after inflation.
   */
  @NonNull
  public static DialogDateSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root parent-derived layout params without
    // adding it; adding happens only in the branch below.
    View root = inflater.inflate(R.layout.dialog_date_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateSelectLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block on the first null lookup skips the rest and the constructor, and
    // leaves id pointing at the missing view.
    missingId: {
      id = R.id.dayBorderTv;
      ShapeTextView dayBorderTv = ViewBindings.findChildViewById(rootView, id);
      if (dayBorderTv == null) {
        break missingId;
      }

      id = R.id.monthBorderTv;
      ShapeTextView monthBorderTv = ViewBindings.findChildViewById(rootView, id);
      if (monthBorderTv == null) {
        break missingId;
      }

      // Field names do not match the resource ids here: rvDateDay is read from R.id.rv_date_day,
      // and the month and year lists follow the same pattern, so renaming the id in the layout
      // changes this constant and not the field.
      id = R.id.rv_date_day;
      RecyclerView rvDateDay = ViewBindings.findChildViewById(rootView, id);
      if (rvDateDay == null) {
        break missingId;
      }

      id = R.id.rv_date_month;
      RecyclerView rvDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (rvDateMonth == null) {
        break missingId;
      }

      id = R.id.rv_date_year;
      RecyclerView rvDateYear = ViewBindings.findChildViewById(rootView, id);
      if (rvDateYear == null) {
        break missingId;
      }

      id = R.id.yearBorderTv;
      ShapeTextView yearBorderTv = ViewBindings.findChildViewById(rootView, id);
      if (yearBorderTv == null) {
        break missingId;
      }

      // Runs only after all six lookups return views; the cast then fixes the root type as
      // LinearLayout.
      return new DialogDateSelectLayoutBinding((LinearLayout) rootView, dayBorderTv, monthBorderTv,
          rvDateDay, rvDateMonth, rvDateYear, yearBorderTv);
    }
    // Example: with dayBorderTv and monthBorderTv present but rv_date_day absent, id is
    // R.id.rv_date_day, so the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds sleep_activity_coefficient_view: a LinearLayout root holding a custom column chart view, a
 * text view and a custom nap content view. inflate produces the root, and bind looks up the three
 * children by id in order, building the binding only if all exist. A missing child stops the
 * lookups, and bind throws a NullPointerException with that child's resource name.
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
import com.zensavex.ringmobile.view.CustomColumnChartView;
import com.zensavex.ringmobile.view.SleepNapTypeContentView;

public final class SleepActivityCoefficientViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomColumnChartView sleepActivityColumnView;

  @NonNull
  public final TextView sleepActivityTv;

  @NonNull
  public final SleepNapTypeContentView sleepNapsContentView;

  private SleepActivityCoefficientViewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomColumnChartView sleepActivityColumnView, @NonNull TextView sleepActivityTv,
      @NonNull SleepNapTypeContentView sleepNapsContentView) {
    this.rootView = rootView;
    this.sleepActivityColumnView = sleepActivityColumnView;
    this.sleepActivityTv = sleepActivityTv;
    this.sleepNapsContentView = sleepNapsContentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepActivityCoefficientViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepActivityCoefficientViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's LinearLayout; addView attaches it
    // afterwards only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sleep_activity_coefficient_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepActivityCoefficientViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      id = R.id.sleepActivityColumnView;
      // findChildViewById is generic, so this assignment sets the result type; a view of another
      // class under this id throws ClassCastException here.
      CustomColumnChartView sleepActivityColumnView = ViewBindings.findChildViewById(rootView, id);
      if (sleepActivityColumnView == null) {
        break missingId;
      }

      id = R.id.sleepActivityTv;
      TextView sleepActivityTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepActivityTv == null) {
        break missingId;
      }

      id = R.id.sleepNapsContentView;
      SleepNapTypeContentView sleepNapsContentView = ViewBindings.findChildViewById(rootView, id);
      if (sleepNapsContentView == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the layout's top view is a LinearLayout.
      return new SleepActivityCoefficientViewBinding((LinearLayout) rootView,
          sleepActivityColumnView, sleepActivityTv, sleepNapsContentView);
    }
    // Example: when only the last lookup returns null, id is still R.id.sleepNapsContentView, and
    // its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

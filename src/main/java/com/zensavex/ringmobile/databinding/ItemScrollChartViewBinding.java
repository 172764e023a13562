/*
 * Wraps item_scroll_chart_view, a ConstraintLayout root with one required WomenItemChartView
 * child. inflate builds the tree and hands it to bind, which returns a binding holding both views
 * or throws when the chart id is not found.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.women.WomenItemChartView;

public final class ItemScrollChartViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WomenItemChartView womenItemChartView;

  private ItemScrollChartViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull WomenItemChartView womenItemChartView) {
    this.rootView = rootView;
    this.womenItemChartView = womenItemChartView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScrollChartViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is inflated without parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScrollChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching. The flag below alone decides whether addView runs
    // on parent, which then must not be null.
    View root = inflater.inflate(R.layout.item_scroll_chart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScrollChartViewBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Only one lookup runs, so any failure here always reports R.id.womenItemChartView.
    missingId: {
      id = R.id.womenItemChartView;
      WomenItemChartView womenItemChartView = ViewBindings.findChildViewById(rootView, id);
      if (womenItemChartView == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after the chart view was found.
      return new ItemScrollChartViewBinding((ConstraintLayout) rootView, womenItemChartView);
    }
    // Resolves the id into a name of the form package:id/womenItemChartView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

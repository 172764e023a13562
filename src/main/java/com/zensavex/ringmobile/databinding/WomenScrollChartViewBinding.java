/*
 * Wraps the women_scroll_chart_view layout, a FrameLayout root holding a WomenChartView and a
 * HorizontalRecyclerView, and exposes both children as typed fields. Both inflate overloads end in
 * bind, which looks up each child by id and builds the binding only when every child is found.
 * Otherwise it throws a NullPointerException that names the missing id.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.HorizontalRecyclerView;
import com.zensavex.ringmobile.women.WomenChartView;

public final class WomenScrollChartViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WomenChartView womenChartBgView;

  @NonNull
  public final HorizontalRecyclerView womenScrollRy;

  private WomenScrollChartViewBinding(@NonNull FrameLayout rootView,
      @NonNull WomenChartView womenChartBgView, @NonNull HorizontalRecyclerView womenScrollRy) {
    this.rootView = rootView;
    this.womenChartBgView = womenChartBgView;
    this.womenScrollRy = womenScrollRy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WomenScrollChartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WomenScrollChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the view is added to the parent at most once, by the
    // addView call below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.women_scroll_chart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WomenScrollChartViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id tried last, so after a break it names the missing view; for example,
    // if womenChartBgView is found but womenScrollRy is not, the message carries the resource name
    // of R.id.womenScrollRy.
    missingId: {
      id = R.id.womenChartBgView;
      WomenChartView womenChartBgView = ViewBindings.findChildViewById(rootView, id);
      if (womenChartBgView == null) {
        break missingId;
      }

      id = R.id.womenScrollRy;
      HorizontalRecyclerView womenScrollRy = ViewBindings.findChildViewById(rootView, id);
      if (womenScrollRy == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, otherwise a ClassCastException is
      // thrown.
      return new WomenScrollChartViewBinding((FrameLayout) rootView, womenChartBgView,
          womenScrollRy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

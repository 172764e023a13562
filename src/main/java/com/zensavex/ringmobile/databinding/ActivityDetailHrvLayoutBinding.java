/*
 * Binds activity_detail_hrv_layout, exposing seven children of its root LinearLayout: a NaviTxt, a
 * LineChart, a CommDateCheckView, an HrvArrayView, two TextViews and a TitleBar. Either inflate
 * overload builds the tree and calls bind. bind checks each id in the order the fields are
 * declared and throws NullPointerException with the resource name of the first one that is
 * missing. The binding is constructed only after all seven resolve, so its fields are never null.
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
import com.zensavex.ringmobile.view.CommDateCheckView;
import com.zensavex.ringmobile.view.HrvArrayView;
import com.zensavex.ringmobile.view.NaviTxt;
import com.github.mikephil.charting.charts.LineChart;
import com.hjq.bar.TitleBar;

public final class ActivityDetailHrvLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NaviTxt detailHrValueTv;

  @NonNull
  public final LineChart hrDetailLineChart;

  @NonNull
  public final CommDateCheckView hrvCheckDateView;

  @NonNull
  public final HrvArrayView hrvDetailArrayView;

  @NonNull
  public final TextView hrvDetailStatusTv;

  @NonNull
  public final TextView hrvDetailTimeTv;

  @NonNull
  public final TitleBar hrvDetailTitleBar;

  private ActivityDetailHrvLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NaviTxt detailHrValueTv, @NonNull LineChart hrDetailLineChart,
      @NonNull CommDateCheckView hrvCheckDateView, @NonNull HrvArrayView hrvDetailArrayView,
      @NonNull TextView hrvDetailStatusTv, @NonNull TextView hrvDetailTimeTv,
      @NonNull TitleBar hrvDetailTitleBar) {
    this.rootView = rootView;
    this.detailHrValueTv = detailHrValueTv;
    this.hrDetailLineChart = hrDetailLineChart;
    this.hrvCheckDateView = hrvCheckDateView;
    this.hrvDetailArrayView = hrvDetailArrayView;
    this.hrvDetailStatusTv = hrvDetailStatusTv;
    this.hrvDetailTimeTv = hrvDetailTimeTv;
    this.hrvDetailTitleBar = hrvDetailTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailHrvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailHrvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params but does not attach. The addView that follows
    // is the only attach step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_detail_hrv_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailHrvLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked first, so when several views are absent the error names detailHrValueTv.
      id = R.id.detailHrValueTv;
      NaviTxt detailHrValueTv = ViewBindings.findChildViewById(rootView, id);
      if (detailHrValueTv == null) {
        break missingId;
      }

      id = R.id.hrDetailLineChart;
      // LineChart comes from the MPAndroidChart library. If the layout declares a different class
      // under this id, the assignment throws ClassCastException, not the missing-view
      // NullPointerException.
      LineChart hrDetailLineChart = ViewBindings.findChildViewById(rootView, id);
      if (hrDetailLineChart == null) {
        break missingId;
      }

      id = R.id.hrvCheckDateView;
      CommDateCheckView hrvCheckDateView = ViewBindings.findChildViewById(rootView, id);
      if (hrvCheckDateView == null) {
        break missingId;
      }

      id = R.id.hrvDetailArrayView;
      // These project views are matched purely by id; their types are checked only by the cast on
      // assignment.
      HrvArrayView hrvDetailArrayView = ViewBindings.findChildViewById(rootView, id);
      if (hrvDetailArrayView == null) {
        break missingId;
      }

      id = R.id.hrvDetailStatusTv;
      TextView hrvDetailStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (hrvDetailStatusTv == null) {
        break missingId;
      }

      id = R.id.hrvDetailTimeTv;
      TextView hrvDetailTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (hrvDetailTimeTv == null) {
        break missingId;
      }

      // Last lookup: reaching the return means all seven ids resolved.
      id = R.id.hrvDetailTitleBar;
      TitleBar hrvDetailTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (hrvDetailTitleBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout,
      // even when every child was found.
      return new ActivityDetailHrvLayoutBinding((LinearLayout) rootView, detailHrValueTv,
          hrDetailLineChart, hrvCheckDateView, hrvDetailArrayView, hrvDetailStatusTv,
          hrvDetailTimeTv, hrvDetailTitleBar);
    }
    // For example, a layout without hrvDetailTitleBar yields a message ending in
    // id/hrvDetailTitleBar, since getResourceName gives the package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the detail_hr_chart_layout layout, rooted at a LinearLayout, to seven typed fields: two
 * TextViews, two ImageViews, a NaviTxt, a SportAllRecordMaxMinView and a CusHeartCoverView. The
 * inflate overloads inflate the resource and pass its root to bind. bind looks up the seven IDs in
 * a fixed order and either calls the private constructor with all of them or throws, naming the
 * first absent one. The fields are final and set once, so a binding keeps referring to the same
 * view objects for its whole lifetime.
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
import com.zensavex.ringmobile.view.CusHeartCoverView;
import com.zensavex.ringmobile.view.NaviTxt;
import com.zensavex.ringmobile.view.SportAllRecordMaxMinView;

public final class DetailHrChartLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cBpmTv;

  @NonNull
  public final TextView chartHrTimeTv;

  @NonNull
  public final ImageView detailHrFullScreenImageView;

  @NonNull
  public final NaviTxt detailHrValueTv;

  @NonNull
  public final SportAllRecordMaxMinView detailHrView;

  @NonNull
  public final CusHeartCoverView heartChartCoverView;

  @NonNull
  public final ImageView hrChartSleepStatusImgView;

  /**
   * Only bind calls this, so every field is non-null once an instance exists; the root is kept
   * private and reached through getRoot.
   */
  private DetailHrChartLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cBpmTv,
      @NonNull TextView chartHrTimeTv, @NonNull ImageView detailHrFullScreenImageView,
      @NonNull NaviTxt detailHrValueTv, @NonNull SportAllRecordMaxMinView detailHrView,
      @NonNull CusHeartCoverView heartChartCoverView, @NonNull ImageView hrChartSleepStatusImgView) {
    this.rootView = rootView;
    this.cBpmTv = cBpmTv;
    this.chartHrTimeTv = chartHrTimeTv;
    this.detailHrFullScreenImageView = detailHrFullScreenImageView;
    this.detailHrValueTv = detailHrValueTv;
    this.detailHrView = detailHrView;
    this.heartChartCoverView = heartChartCoverView;
    this.hrChartSleepStatusImgView = hrChartSleepStatusImgView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailHrChartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root stays detached and receives no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailHrChartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutParams can be built for the root; attaching happens on the
    // next lines, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.detail_hr_chart_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailHrChartLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be named in the exception.
    int id;
    // Lookups stop at the first null. With heartChartCoverView and hrChartSleepStatusImgView both
    // missing, id is left at R.id.heartChartCoverView and only that name reaches the message.
    missingId: {
      id = R.id.cBpmTv;
      TextView cBpmTv = ViewBindings.findChildViewById(rootView, id);
      if (cBpmTv == null) {
        break missingId;
      }

      id = R.id.chartHrTimeTv;
      TextView chartHrTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (chartHrTimeTv == null) {
        break missingId;
      }

      id = R.id.detailHrFullScreenImageView;
      ImageView detailHrFullScreenImageView = ViewBindings.findChildViewById(rootView, id);
      if (detailHrFullScreenImageView == null) {
        break missingId;
      }

      id = R.id.detailHrValueTv;
      NaviTxt detailHrValueTv = ViewBindings.findChildViewById(rootView, id);
      if (detailHrValueTv == null) {
        break missingId;
      }

      id = R.id.detailHrView;
      SportAllRecordMaxMinView detailHrView = ViewBindings.findChildViewById(rootView, id);
      if (detailHrView == null) {
        break missingId;
      }

      id = R.id.heartChartCoverView;
      CusHeartCoverView heartChartCoverView = ViewBindings.findChildViewById(rootView, id);
      if (heartChartCoverView == null) {
        break missingId;
      }

      id = R.id.hrChartSleepStatusImgView;
      ImageView hrChartSleepStatusImgView = ViewBindings.findChildViewById(rootView, id);
      if (hrChartSleepStatusImgView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a layout whose root is another type throws
      // ClassCastException after all seven lookups have already succeeded.
      return new DetailHrChartLayoutBinding((LinearLayout) rootView, cBpmTv, chartHrTimeTv,
          detailHrFullScreenImageView, detailHrValueTv, detailHrView, heartChartCoverView,
          hrChartSleepStatusImgView);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

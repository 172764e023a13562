/*
 * Binds device_conn_status_layout, rooted at a ConstraintLayout, to fifteen typed child views:
 * progress indicators, text and image views, and four nested container layouts. Both inflate
 * overloads inflate the resource and hand the root to bind. bind looks up the fifteen IDs in a
 * fixed order, stopping at the first one that is absent, and only when all are found passes them,
 * in that same order, to the private constructor. The resulting fields are final, so callers can
 * hold the binding and update these views for as long as the root view lives.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.ThreePintView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.CircleProgress;
import com.pnikosis.materialishprogress.ProgressWheel;

public final class DeviceConnStatusLayoutBinding implements ViewBinding {
  /**
   * The root is kept separate from dataDeviceBgLayout and dataTryLayout, which are also
   * ConstraintLayouts but are found as children by ID rather than being the inflated root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleProgress connCircleView;

  @NonNull
  public final ShapeTextView connDeviceAddDeviceTv;

  @NonNull
  public final TextView connDeviceConnStateTv;

  @NonNull
  public final ThreePintView connDevicePointView;

  @NonNull
  public final ImageView connDeviceSetImageView;

  @NonNull
  public final FrameLayout connHasBindLayout;

  @NonNull
  public final ImageView connTryCirImgView;

  @NonNull
  public final ConstraintLayout dataDeviceBgLayout;

  @NonNull
  public final FrameLayout dataDeviceTypeBLayout;

  @NonNull
  public final ImageView dataHomeDeviceConnImgView;

  @NonNull
  public final ImageView dataHomeDeviceTryImgView;

  @NonNull
  public final TextView dataHomeDeviceTryStateTv;

  @NonNull
  public final ConstraintLayout dataTryLayout;

  @NonNull
  public final ImageView mobileAiImgView;

  @NonNull
  public final ProgressWheel progressWheel;

  /**
   * Five parameters are ImageViews, two are TextViews, two are FrameLayouts and two are
   * ConstraintLayouts, so swapping same-typed arguments here or in bind still compiles but wires
   * the wrong views; keep the order matched to the field assignments.
   */
  private DeviceConnStatusLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgress connCircleView, @NonNull ShapeTextView connDeviceAddDeviceTv,
      @NonNull TextView connDeviceConnStateTv, @NonNull ThreePintView connDevicePointView,
      @NonNull ImageView connDeviceSetImageView, @NonNull FrameLayout connHasBindLayout,
      @NonNull ImageView connTryCirImgView, @NonNull ConstraintLayout dataDeviceBgLayout,
      @NonNull FrameLayout dataDeviceTypeBLayout, @NonNull ImageView dataHomeDeviceConnImgView,
      @NonNull ImageView dataHomeDeviceTryImgView, @NonNull TextView dataHomeDeviceTryStateTv,
      @NonNull ConstraintLayout dataTryLayout, @NonNull ImageView mobileAiImgView,
      @NonNull ProgressWheel progressWheel) {
    this.rootView = rootView;
    this.connCircleView = connCircleView;
    this.connDeviceAddDeviceTv = connDeviceAddDeviceTv;
    this.connDeviceConnStateTv = connDeviceConnStateTv;
    this.connDevicePointView = connDevicePointView;
    this.connDeviceSetImageView = connDeviceSetImageView;
    this.connHasBindLayout = connHasBindLayout;
    this.connTryCirImgView = connTryCirImgView;
    this.dataDeviceBgLayout = dataDeviceBgLayout;
    this.dataDeviceTypeBLayout = dataDeviceTypeBLayout;
    this.dataHomeDeviceConnImgView = dataHomeDeviceConnImgView;
    this.dataHomeDeviceTryImgView = dataHomeDeviceTryImgView;
    this.dataHomeDeviceTryStateTv = dataHomeDeviceTryStateTv;
    this.dataTryLayout = dataTryLayout;
    this.mobileAiImgView = mobileAiImgView;
    this.progressWheel = progressWheel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceConnStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned detached and without LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceConnStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; when attachToParent is true the root is added by addView
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.device_conn_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceConnStatusLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be named in the exception.
    int id;
    // A null lookup breaks out with id still set to that lookup's ID. For example, if
    // connDeviceSetImageView is missing, the first four views are found, the message names
    // connDeviceSetImageView, and the remaining ten IDs are never checked.
    missingId: {
      id = R.id.connCircleView;
      CircleProgress connCircleView = ViewBindings.findChildViewById(rootView, id);
      if (connCircleView == null) {
        break missingId;
      }

      id = R.id.connDeviceAddDeviceTv;
      ShapeTextView connDeviceAddDeviceTv = ViewBindings.findChildViewById(rootView, id);
      if (connDeviceAddDeviceTv == null) {
        break missingId;
      }

      id = R.id.connDeviceConnStateTv;
      TextView connDeviceConnStateTv = ViewBindings.findChildViewById(rootView, id);
      if (connDeviceConnStateTv == null) {
        break missingId;
      }

      id = R.id.connDevicePointView;
      ThreePintView connDevicePointView = ViewBindings.findChildViewById(rootView, id);
      if (connDevicePointView == null) {
        break missingId;
      }

      id = R.id.connDeviceSetImageView;
      ImageView connDeviceSetImageView = ViewBindings.findChildViewById(rootView, id);
      if (connDeviceSetImageView == null) {
        break missingId;
      }

      id = R.id.connHasBindLayout;
      FrameLayout connHasBindLayout = ViewBindings.findChildViewById(rootView, id);
      if (connHasBindLayout == null) {
        break missingId;
      }

      id = R.id.connTryCirImgView;
      ImageView connTryCirImgView = ViewBindings.findChildViewById(rootView, id);
      if (connTryCirImgView == null) {
        break missingId;
      }

      // This nested ConstraintLayout is looked up like any leaf view, independently of the cast
      // applied to the root below.
      id = R.id.dataDeviceBgLayout;
      ConstraintLayout dataDeviceBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataDeviceBgLayout == null) {
        break missingId;
      }

      id = R.id.dataDeviceTypeBLayout;
      FrameLayout dataDeviceTypeBLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataDeviceTypeBLayout == null) {
        break missingId;
      }

      id = R.id.dataHomeDeviceConnImgView;
      ImageView dataHomeDeviceConnImgView = ViewBindings.findChildViewById(rootView, id);
      if (dataHomeDeviceConnImgView == null) {
        break missingId;
      }

      id = R.id.dataHomeDeviceTryImgView;
      ImageView dataHomeDeviceTryImgView = ViewBindings.findChildViewById(rootView, id);
      if (dataHomeDeviceTryImgView == null) {
        break missingId;
      }

      id = R.id.dataHomeDeviceTryStateTv;
      TextView dataHomeDeviceTryStateTv = ViewBindings.findChildViewById(rootView, id);
      if (dataHomeDeviceTryStateTv == null) {
        break missingId;
      }

      id = R.id.dataTryLayout;
      ConstraintLayout dataTryLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataTryLayout == null) {
        break missingId;
      }

      id = R.id.mobileAiImgView;
      ImageView mobileAiImgView = ViewBindings.findChildViewById(rootView, id);
      if (mobileAiImgView == null) {
        break missingId;
      }

      // This is the last of the fifteen lookups, so reaching the return below means every view was
      // non-null.
      id = R.id.progressWheel;
      ProgressWheel progressWheel = ViewBindings.findChildViewById(rootView, id);
      if (progressWheel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // after every lookup has succeeded.
      return new DeviceConnStatusLayoutBinding((ConstraintLayout) rootView, connCircleView,
          connDeviceAddDeviceTv, connDeviceConnStateTv, connDevicePointView, connDeviceSetImageView,
          connHasBindLayout, connTryCirImgView, dataDeviceBgLayout, dataDeviceTypeBLayout,
          dataHomeDeviceConnImgView, dataHomeDeviceTryImgView, dataHomeDeviceTryStateTv,
          dataTryLayout, mobileAiImgView, progressWheel);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, and throws
    // Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

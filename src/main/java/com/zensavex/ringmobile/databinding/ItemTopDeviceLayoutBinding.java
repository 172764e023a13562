/*
 * Binds the top device card layout: a ConstraintLayout root with eleven child views, among them an
 * add-device ShapeTextView, a battery CircleProgress, nested layouts, ImageViews and TextViews for
 * the home device, and a plain View named tmpMidView. inflate builds the tree from the layout
 * resource and hands the root to bind. bind resolves each child by id in field order and returns a
 * holder only when all eleven are present. An absent child, or a root that is not a
 * ConstraintLayout, makes bind throw, so code using the fields needs no null checks.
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
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.CircleProgress;

public final class ItemTopDeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView addDeviceTv;

  /**
   * A ConstraintLayout nested inside the root, and a different object from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout deviceBgLayout;

  @NonNull
  public final CircleProgress deviceHomeBatteryCircleView;

  @NonNull
  public final ImageView deviceIconImg;

  @NonNull
  public final FrameLayout deviceTypeBLayout;

  @NonNull
  public final ShapeLinearLayout deviceTypeLayout;

  @NonNull
  public final ImageView homeDeviceConnImgView;

  @NonNull
  public final TextView homeDeviceConnStateTv;

  @NonNull
  public final TextView homeDeviceNameTv;

  @NonNull
  public final ImageView homeDeviceSetImageView;

  /**
   * Declared as plain View, so any element carrying this id is accepted, whereas the other lookups
   * also require their declared class.
   */
  @NonNull
  public final View tmpMidView;

  /**
   * Private so that instances come only from bind, after all eleven children have been checked for
   * null.
   */
  private ItemTopDeviceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView addDeviceTv, @NonNull ConstraintLayout deviceBgLayout,
      @NonNull CircleProgress deviceHomeBatteryCircleView, @NonNull ImageView deviceIconImg,
      @NonNull FrameLayout deviceTypeBLayout, @NonNull ShapeLinearLayout deviceTypeLayout,
      @NonNull ImageView homeDeviceConnImgView, @NonNull TextView homeDeviceConnStateTv,
      @NonNull TextView homeDeviceNameTv, @NonNull ImageView homeDeviceSetImageView,
      @NonNull View tmpMidView) {
    this.rootView = rootView;
    this.addDeviceTv = addDeviceTv;
    this.deviceBgLayout = deviceBgLayout;
    this.deviceHomeBatteryCircleView = deviceHomeBatteryCircleView;
    this.deviceIconImg = deviceIconImg;
    this.deviceTypeBLayout = deviceTypeBLayout;
    this.deviceTypeLayout = deviceTypeLayout;
    this.homeDeviceConnImgView = homeDeviceConnImgView;
    this.homeDeviceConnStateTv = homeDeviceConnStateTv;
    this.homeDeviceNameTv = homeDeviceNameTv;
    this.homeDeviceSetImageView = homeDeviceSetImageView;
    this.tmpMidView = tmpMidView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached card with no parent and so no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the parent, when given, only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.item_top_device_layout, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopDeviceLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // id is reassigned before every lookup and read only after a break; if only homeDeviceNameTv
      // is missing, eight lookups pass and the message names homeDeviceNameTv.
      id = R.id.addDeviceTv;
      // findChildViewById is generic over the target type, so a child of the wrong class throws
      // ClassCastException at this assignment instead of taking the missing-view path.
      ShapeTextView addDeviceTv = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceTv == null) {
        break missingId;
      }

      id = R.id.deviceBgLayout;
      ConstraintLayout deviceBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceBgLayout == null) {
        break missingId;
      }

      id = R.id.deviceHomeBatteryCircleView;
      CircleProgress deviceHomeBatteryCircleView = ViewBindings.findChildViewById(rootView, id);
      if (deviceHomeBatteryCircleView == null) {
        break missingId;
      }

      id = R.id.deviceIconImg;
      ImageView deviceIconImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceIconImg == null) {
        break missingId;
      }

      id = R.id.deviceTypeBLayout;
      FrameLayout deviceTypeBLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeBLayout == null) {
        break missingId;
      }

      id = R.id.deviceTypeLayout;
      ShapeLinearLayout deviceTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeLayout == null) {
        break missingId;
      }

      id = R.id.homeDeviceConnImgView;
      ImageView homeDeviceConnImgView = ViewBindings.findChildViewById(rootView, id);
      if (homeDeviceConnImgView == null) {
        break missingId;
      }

      id = R.id.homeDeviceConnStateTv;
      TextView homeDeviceConnStateTv = ViewBindings.findChildViewById(rootView, id);
      if (homeDeviceConnStateTv == null) {
        break missingId;
      }

      id = R.id.homeDeviceNameTv;
      TextView homeDeviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (homeDeviceNameTv == null) {
        break missingId;
      }

      id = R.id.homeDeviceSetImageView;
      ImageView homeDeviceSetImageView = ViewBindings.findChildViewById(rootView, id);
      if (homeDeviceSetImageView == null) {
        break missingId;
      }

      // The last lookup; passing it means all eleven children were found.
      id = R.id.tmpMidView;
      View tmpMidView = ViewBindings.findChildViewById(rootView, id);
      if (tmpMidView == null) {
        break missingId;
      }

      // The passed root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemTopDeviceLayoutBinding((ConstraintLayout) rootView, addDeviceTv,
          deviceBgLayout, deviceHomeBatteryCircleView, deviceIconImg, deviceTypeBLayout,
          deviceTypeLayout, homeDeviceConnImgView, homeDeviceConnStateTv, homeDeviceNameTv,
          homeDeviceSetImageView, tmpMidView);
    }
    // Only reached through a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

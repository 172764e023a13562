/*
 * Inflates the activity_ring_set_layout resource and holds typed, final references to ten of its
 * child views plus its root LinearLayout. Both inflate overloads end in bind, which looks up each
 * view by id beneath the root and passes them all to the private constructor. A binding therefore
 * exists only once every lookup has succeeded. The instance keeps no other state: callers read the
 * public fields and use getRoot as the screen's content. A layout lacking any listed id makes bind
 * throw rather than return a partly filled binding.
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
import com.zensavex.ringmobile.view.CusBatteryValue;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityRingSetLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is the same view that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeConstraintLayout deviceDemonstrationLayout;

  @NonNull
  public final ImageView deviceSetImgView;

  @NonNull
  public final TextView directlyUnBindTv;

  @NonNull
  public final ShapeConstraintLayout operateGuideLayout;

  @NonNull
  public final TextView ringBatteryTv;

  @NonNull
  public final CusBatteryValue ringBatteryValue;

  @NonNull
  public final TextView ringSetConnStateTv;

  @NonNull
  public final TextView ringSetNameTv;

  @NonNull
  public final ShapeConstraintLayout ringSettingDfuLayout;

  @NonNull
  public final ShapeTextView ringUnBindTv;

  private ActivityRingSetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeConstraintLayout deviceDemonstrationLayout,
      @NonNull ImageView deviceSetImgView, @NonNull TextView directlyUnBindTv,
      @NonNull ShapeConstraintLayout operateGuideLayout, @NonNull TextView ringBatteryTv,
      @NonNull CusBatteryValue ringBatteryValue, @NonNull TextView ringSetConnStateTv,
      @NonNull TextView ringSetNameTv, @NonNull ShapeConstraintLayout ringSettingDfuLayout,
      @NonNull ShapeTextView ringUnBindTv) {
    this.rootView = rootView;
    this.deviceDemonstrationLayout = deviceDemonstrationLayout;
    this.deviceSetImgView = deviceSetImgView;
    this.directlyUnBindTv = directlyUnBindTv;
    this.operateGuideLayout = operateGuideLayout;
    this.ringBatteryTv = ringBatteryTv;
    this.ringBatteryValue = ringBatteryValue;
    this.ringSetConnStateTv = ringSetConnStateTv;
    this.ringSetNameTv = ringSetNameTv;
    this.ringSettingDfuLayout = ringSettingDfuLayout;
    this.ringUnBindTv = ringUnBindTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRingSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root stays detached and gets no layout params from a container; the
    // caller must add it to a window or view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRingSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than parent, and parent only supplies layout params. Attaching is done by hand below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ring_set_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRingSetLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error below.
    int id;
    // Lookups run in field order through findChildViewById, which searches below rootView and
    // skips the root itself. If both ringBatteryTv and ringUnBindTv were absent, the block exits
    // at ringBatteryTv, so only that id reaches the message.
    missingId: {
      id = R.id.deviceDemonstrationLayout;
      ShapeConstraintLayout deviceDemonstrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceDemonstrationLayout == null) {
        break missingId;
      }

      id = R.id.deviceSetImgView;
      ImageView deviceSetImgView = ViewBindings.findChildViewById(rootView, id);
      if (deviceSetImgView == null) {
        break missingId;
      }

      id = R.id.directlyUnBindTv;
      TextView directlyUnBindTv = ViewBindings.findChildViewById(rootView, id);
      if (directlyUnBindTv == null) {
        break missingId;
      }

      id = R.id.operateGuideLayout;
      ShapeConstraintLayout operateGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (operateGuideLayout == null) {
        break missingId;
      }

      id = R.id.ringBatteryTv;
      TextView ringBatteryTv = ViewBindings.findChildViewById(rootView, id);
      if (ringBatteryTv == null) {
        break missingId;
      }

      id = R.id.ringBatteryValue;
      CusBatteryValue ringBatteryValue = ViewBindings.findChildViewById(rootView, id);
      if (ringBatteryValue == null) {
        break missingId;
      }

      id = R.id.ringSetConnStateTv;
      TextView ringSetConnStateTv = ViewBindings.findChildViewById(rootView, id);
      if (ringSetConnStateTv == null) {
        break missingId;
      }

      id = R.id.ringSetNameTv;
      TextView ringSetNameTv = ViewBindings.findChildViewById(rootView, id);
      if (ringSetNameTv == null) {
        break missingId;
      }

      id = R.id.ringSettingDfuLayout;
      ShapeConstraintLayout ringSettingDfuLayout = ViewBindings.findChildViewById(rootView, id);
      if (ringSettingDfuLayout == null) {
        break missingId;
      }

      id = R.id.ringUnBindTv;
      ShapeTextView ringUnBindTv = ViewBindings.findChildViewById(rootView, id);
      if (ringUnBindTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. The cast requires the root passed to
      // bind to be a LinearLayout and otherwise throws ClassCastException.
      return new ActivityRingSetLayoutBinding((LinearLayout) rootView,
          deviceDemonstrationLayout, deviceSetImgView, directlyUnBindTv, operateGuideLayout,
          ringBatteryTv, ringBatteryValue, ringSetConnStateTv, ringSetNameTv, ringSettingDfuLayout,
          ringUnBindTv);
    }
    // id still holds the id of the lookup that failed. getResourceName turns it into the
    // package:id/name form, so the message ends with, for example, :id/ringBatteryTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the LinearLayout root of cus_step_total_data_layout and its three NaviTxt children as
 * typed final fields. inflate builds the tree and calls bind. bind finds cusStepTotalConsumeTv,
 * cusStepTotalDistanceTv and cusStepTotalStepTv by ID in that order and constructs the binding
 * only when all three exist. Otherwise it throws NullPointerException with the missing ID's
 * resource name.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.NaviTxt;

public final class CusStepTotalDataLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NaviTxt cusStepTotalConsumeTv;

  @NonNull
  public final NaviTxt cusStepTotalDistanceTv;

  @NonNull
  public final NaviTxt cusStepTotalStepTv;

  private CusStepTotalDataLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NaviTxt cusStepTotalConsumeTv, @NonNull NaviTxt cusStepTotalDistanceTv,
      @NonNull NaviTxt cusStepTotalStepTv) {
    this.rootView = rootView;
    this.cusStepTotalConsumeTv = cusStepTotalConsumeTv;
    this.cusStepTotalDistanceTv = cusStepTotalDistanceTv;
    this.cusStepTotalStepTv = cusStepTotalStepTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CusStepTotalDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CusStepTotalDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches; attaching is done by addView,
    // so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.cus_step_total_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CusStepTotalDataLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so the error path after the block knows which child was missing.
    missingId: {
      id = R.id.cusStepTotalConsumeTv;
      NaviTxt cusStepTotalConsumeTv = ViewBindings.findChildViewById(rootView, id);
      if (cusStepTotalConsumeTv == null) {
        break missingId;
      }

      id = R.id.cusStepTotalDistanceTv;
      NaviTxt cusStepTotalDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (cusStepTotalDistanceTv == null) {
        break missingId;
      }

      id = R.id.cusStepTotalStepTv;
      NaviTxt cusStepTotalStepTv = ViewBindings.findChildViewById(rootView, id);
      if (cusStepTotalStepTv == null) {
        break missingId;
      }

      // bind casts its argument to LinearLayout, so it must be given this layout's root and not
      // one of its children.
      return new CusStepTotalDataLayoutBinding((LinearLayout) rootView, cusStepTotalConsumeTv,
          cusStepTotalDistanceTv, cusStepTotalStepTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

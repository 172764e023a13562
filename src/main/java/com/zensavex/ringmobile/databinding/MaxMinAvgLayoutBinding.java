/*
 * Binds the max_min_avg_layout resource. Its LinearLayout root holds three TextViews and three
 * NaviTxt views, grouped as avg, max and min. The inflate methods create the tree and pass it to
 * bind, which looks up all six by id and builds the binding only if none is missing. Callers then
 * read the fields directly. Nothing is cached between calls, so each call to bind makes a new
 * binding.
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
import com.zensavex.ringmobile.view.NaviTxt;

public final class MaxMinAvgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avgTxtTv;

  /**
   * A NaviTxt view bound by id. The field's type must match the view class in the layout, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final NaviTxt avgValueTv;

  @NonNull
  public final TextView maxTxtTv;

  /**
   * Named maxValue, without the Tv suffix of its neighbours, because the field name follows the
   * view's id in the layout.
   */
  @NonNull
  public final NaviTxt maxValue;

  @NonNull
  public final TextView minTxtTv;

  @NonNull
  public final NaviTxt minValueTv;

  private MaxMinAvgLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView avgTxtTv,
      @NonNull NaviTxt avgValueTv, @NonNull TextView maxTxtTv, @NonNull NaviTxt maxValue,
      @NonNull TextView minTxtTv, @NonNull NaviTxt minValueTv) {
    this.rootView = rootView;
    this.avgTxtTv = avgTxtTv;
    this.avgValueTv = avgValueTv;
    this.maxTxtTv = maxTxtTv;
    this.maxValue = maxValue;
    this.minTxtTv = minTxtTv;
    this.minValueTv = minValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaxMinAvgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaxMinAvgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and handled below, so bind always receives the newly inflated root.
    View root = inflater.inflate(R.layout.max_min_avg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaxMinAvgLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order: avgTxtTv, avgValueTv, maxTxtTv, maxValue, minTxtTv, minValueTv.
    // For example, if maxValue and minValueTv are both absent, id is left at maxValue and only
    // that name is reported.
    missingId: {
      id = R.id.avgTxtTv;
      TextView avgTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (avgTxtTv == null) {
        break missingId;
      }

      id = R.id.avgValueTv;
      NaviTxt avgValueTv = ViewBindings.findChildViewById(rootView, id);
      if (avgValueTv == null) {
        break missingId;
      }

      id = R.id.maxTxtTv;
      TextView maxTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (maxTxtTv == null) {
        break missingId;
      }

      id = R.id.maxValue;
      NaviTxt maxValue = ViewBindings.findChildViewById(rootView, id);
      if (maxValue == null) {
        break missingId;
      }

      id = R.id.minTxtTv;
      TextView minTxtTv = ViewBindings.findChildViewById(rootView, id);
      if (minTxtTv == null) {
        break missingId;
      }

      id = R.id.minValueTv;
      NaviTxt minValueTv = ViewBindings.findChildViewById(rootView, id);
      if (minValueTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new MaxMinAvgLayoutBinding((LinearLayout) rootView, avgTxtTv, avgValueTv, maxTxtTv,
          maxValue, minTxtTv, minValueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

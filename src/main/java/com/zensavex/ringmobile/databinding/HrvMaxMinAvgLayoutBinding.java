/*
 * Binds the hrv_max_min_avg_layout layout, rooted at a LinearLayout, to three pairs of views, each
 * a TextView and a NaviTxt, for the avg, max and min entries. The inflate overloads inflate the
 * layout and delegate to bind. bind resolves the six children in the order avg, max, min, title
 * before value within each pair, and only then calls the private constructor. The class sets no
 * content on any view; it only holds the references.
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

public final class HrvMaxMinAvgLayoutBinding implements ViewBinding {
  /**
   * Private root, reachable through getRoot; the six public fields beside it are final and fixed
   * by the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hrvArrayAvgTitleTv;

  @NonNull
  public final NaviTxt hrvArrayAvgTv;

  @NonNull
  public final TextView hrvArrayMaxTitleTv;

  @NonNull
  public final NaviTxt hrvArrayMaxTv;

  @NonNull
  public final TextView hrvArrayMinTitleTv;

  @NonNull
  public final NaviTxt hrvArrayMinTv;

  /**
   * Takes the views in the same order bind resolves them. Swapping two arguments of the same type
   * would compile and bind the wrong view to a field.
   */
  private HrvMaxMinAvgLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hrvArrayAvgTitleTv, @NonNull NaviTxt hrvArrayAvgTv,
      @NonNull TextView hrvArrayMaxTitleTv, @NonNull NaviTxt hrvArrayMaxTv,
      @NonNull TextView hrvArrayMinTitleTv, @NonNull NaviTxt hrvArrayMinTv) {
    this.rootView = rootView;
    this.hrvArrayAvgTitleTv = hrvArrayAvgTitleTv;
    this.hrvArrayAvgTv = hrvArrayAvgTv;
    this.hrvArrayMaxTitleTv = hrvArrayMaxTitleTv;
    this.hrvArrayMaxTv = hrvArrayMaxTv;
    this.hrvArrayMinTitleTv = hrvArrayMinTitleTv;
    this.hrvArrayMinTv = hrvArrayMinTv;
  }

  /**
   * Returns the LinearLayout root, the view to add to a container or set as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HrvMaxMinAvgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HrvMaxMinAvgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so root is always the layout's own root view
    // and never the parent.
    View root = inflater.inflate(R.layout.hrv_max_min_avg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HrvMaxMinAvgLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block with its ID.
    int id;
    missingId: {
      // Order matters for the error: if both hrvArrayMaxTv and hrvArrayMinTv are absent, the
      // exception names hrvArrayMaxTv, because its lookup runs first.
      id = R.id.hrvArrayAvgTitleTv;
      TextView hrvArrayAvgTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (hrvArrayAvgTitleTv == null) {
        break missingId;
      }

      id = R.id.hrvArrayAvgTv;
      NaviTxt hrvArrayAvgTv = ViewBindings.findChildViewById(rootView, id);
      if (hrvArrayAvgTv == null) {
        break missingId;
      }

      id = R.id.hrvArrayMaxTitleTv;
      TextView hrvArrayMaxTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (hrvArrayMaxTitleTv == null) {
        break missingId;
      }

      id = R.id.hrvArrayMaxTv;
      NaviTxt hrvArrayMaxTv = ViewBindings.findChildViewById(rootView, id);
      if (hrvArrayMaxTv == null) {
        break missingId;
      }

      id = R.id.hrvArrayMinTitleTv;
      TextView hrvArrayMinTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (hrvArrayMinTitleTv == null) {
        break missingId;
      }

      id = R.id.hrvArrayMinTv;
      NaviTxt hrvArrayMinTv = ViewBindings.findChildViewById(rootView, id);
      if (hrvArrayMinTv == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a wrongly typed root is reported only when all six
      // children exist.
      return new HrvMaxMinAvgLayoutBinding((LinearLayout) rootView, hrvArrayAvgTitleTv,
          hrvArrayAvgTv, hrvArrayMaxTitleTv, hrvArrayMaxTv, hrvArrayMinTitleTv, hrvArrayMinTv);
    }
    // getResourceName yields a full name in package:type/entry form, for example ending in
    // id/hrvArrayMinTitleTv when that child is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the item_ring_heart_layout layout under a ConstraintLayout
 * root: a LineChart, two image views, two text views and a NaviTxt. The inflate overloads build
 * the view tree and pass its root to bind. bind looks up all six children by ID. It hands them to
 * the private constructor only when every lookup succeeds, and otherwise throws a
 * NullPointerException naming the ID that failed.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.NaviTxt;
import com.github.mikephil.charting.charts.LineChart;

public final class ItemRingHeartLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LineChart homeHeartChart;

  @NonNull
  public final TextView homeHeartDayTv;

  @NonNull
  public final ImageView homeHeartEmptyImageView;

  @NonNull
  public final TextView homeHeartNoDataTv;

  @NonNull
  public final NaviTxt homeHeartValueTv;

  @NonNull
  public final ImageView temHeartImg;

  private ItemRingHeartLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart homeHeartChart, @NonNull TextView homeHeartDayTv,
      @NonNull ImageView homeHeartEmptyImageView, @NonNull TextView homeHeartNoDataTv,
      @NonNull NaviTxt homeHeartValueTv, @NonNull ImageView temHeartImg) {
    this.rootView = rootView;
    this.homeHeartChart = homeHeartChart;
    this.homeHeartDayTv = homeHeartDayTv;
    this.homeHeartEmptyImageView = homeHeartEmptyImageView;
    this.homeHeartNoDataTv = homeHeartNoDataTv;
    this.homeHeartValueTv = homeHeartValueTv;
    this.temHeartImg = temHeartImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRingHeartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflated item has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRingHeartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately, so the inflater returns the layout's root instead of parent.
    // A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_ring_heart_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRingHeartLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.homeHeartChart;
      LineChart homeHeartChart = ViewBindings.findChildViewById(rootView, id);
      if (homeHeartChart == null) {
        break missingId;
      }

      id = R.id.homeHeartDayTv;
      TextView homeHeartDayTv = ViewBindings.findChildViewById(rootView, id);
      if (homeHeartDayTv == null) {
        break missingId;
      }

      id = R.id.homeHeartEmptyImageView;
      ImageView homeHeartEmptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (homeHeartEmptyImageView == null) {
        break missingId;
      }

      id = R.id.homeHeartNoDataTv;
      TextView homeHeartNoDataTv = ViewBindings.findChildViewById(rootView, id);
      if (homeHeartNoDataTv == null) {
        break missingId;
      }

      id = R.id.homeHeartValueTv;
      // The lookup result is cast to NaviTxt on assignment, so a view of another class under this
      // ID throws ClassCastException rather than being reported as missing.
      NaviTxt homeHeartValueTv = ViewBindings.findChildViewById(rootView, id);
      if (homeHeartValueTv == null) {
        break missingId;
      }

      id = R.id.temHeartImg;
      ImageView temHeartImg = ViewBindings.findChildViewById(rootView, id);
      if (temHeartImg == null) {
        break missingId;
      }

      // This runs only when all six views were found. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new ItemRingHeartLayoutBinding((ConstraintLayout) rootView, homeHeartChart,
          homeHeartDayTv, homeHeartEmptyImageView, homeHeartNoDataTv, homeHeartValueTv, temHeartImg);
    }
    // id holds the ID from the last lookup attempted. For example, if homeHeartNoDataTv is absent,
    // the chart, day text and empty image were found, and the message names homeHeartNoDataTv's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the layout activity_ring_stress_detail_layout into an object whose public final fields
 * point straight at its views. Both inflate overloads end in bind, which looks up twelve child
 * views by ID, takes the LinearLayout root itself for the thirteenth field, and only then calls
 * the private constructor. Because construction happens only after every lookup succeeded, each
 * field of a returned instance is non-null. Nothing here sets text, listeners or data; callers do
 * that through the fields.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.StressPercentView;
import com.hjq.bar.TitleBar;

public final class ActivityRingStressDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView detailStressLeftDateImg;

  @NonNull
  public final ImageView detailStressRightDateImg;

  @NonNull
  public final TextView stressDetailDateTv;

  @NonNull
  public final FrameLayout stressFrameLayout;

  @NonNull
  public final FrameLayout stressMonthFrameLayout;

  @NonNull
  public final ImageView stressMonthLeftImg;

  @NonNull
  public final ImageView stressMonthRightImg;

  @NonNull
  public final TextView stressMonthTv;

  @NonNull
  public final LinearLayout stressPercentTxtLayout;

  @NonNull
  public final StressPercentView stressPercentView;

  /**
   * Filled by casting the view handed to bind, not by a child lookup, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final LinearLayout stressRootView;

  @NonNull
  public final NestedScrollView stressScrollView;

  @NonNull
  public final TitleBar stressTitleBar;

  private ActivityRingStressDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView detailStressLeftDateImg, @NonNull ImageView detailStressRightDateImg,
      @NonNull TextView stressDetailDateTv, @NonNull FrameLayout stressFrameLayout,
      @NonNull FrameLayout stressMonthFrameLayout, @NonNull ImageView stressMonthLeftImg,
      @NonNull ImageView stressMonthRightImg, @NonNull TextView stressMonthTv,
      @NonNull LinearLayout stressPercentTxtLayout, @NonNull StressPercentView stressPercentView,
      @NonNull LinearLayout stressRootView, @NonNull NestedScrollView stressScrollView,
      @NonNull TitleBar stressTitleBar) {
    this.rootView = rootView;
    this.detailStressLeftDateImg = detailStressLeftDateImg;
    this.detailStressRightDateImg = detailStressRightDateImg;
    this.stressDetailDateTv = stressDetailDateTv;
    this.stressFrameLayout = stressFrameLayout;
    this.stressMonthFrameLayout = stressMonthFrameLayout;
    this.stressMonthLeftImg = stressMonthLeftImg;
    this.stressMonthRightImg = stressMonthRightImg;
    this.stressMonthTv = stressMonthTv;
    this.stressPercentTxtLayout = stressPercentTxtLayout;
    this.stressPercentView = stressPercentView;
    this.stressRootView = stressRootView;
    this.stressScrollView = stressScrollView;
    this.stressTitleBar = stressTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has nothing to build LayoutParams from, so the root's layout_
   * attributes in the XML take effect only once the caller attaches the root itself.
   */
  @NonNull
  public static ActivityRingStressDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRingStressDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach as false even when attachToParent is true, and attaches by hand below. With
    // attach true the inflater would return parent rather than the layout root, and bind needs the
    // layout root. Passing parent still lets the root get LayoutParams from it.
    View root = inflater.inflate(R.layout.activity_ring_stress_detail_layout, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRingStressDetailLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block past the return, and id still holds the ID that
    // failed. The checks run in a fixed order, so if both stressMonthTv and stressScrollView are
    // absent, the message names stressMonthTv.
    missingId: {
      id = R.id.detailStressLeftDateImg;
      ImageView detailStressLeftDateImg = ViewBindings.findChildViewById(rootView, id);
      if (detailStressLeftDateImg == null) {
        break missingId;
      }

      id = R.id.detailStressRightDateImg;
      ImageView detailStressRightDateImg = ViewBindings.findChildViewById(rootView, id);
      if (detailStressRightDateImg == null) {
        break missingId;
      }

      id = R.id.stressDetailDateTv;
      TextView stressDetailDateTv = ViewBindings.findChildViewById(rootView, id);
      if (stressDetailDateTv == null) {
        break missingId;
      }

      id = R.id.stressFrameLayout;
      FrameLayout stressFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (stressFrameLayout == null) {
        break missingId;
      }

      id = R.id.stressMonthFrameLayout;
      FrameLayout stressMonthFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (stressMonthFrameLayout == null) {
        break missingId;
      }

      id = R.id.stressMonthLeftImg;
      ImageView stressMonthLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (stressMonthLeftImg == null) {
        break missingId;
      }

      id = R.id.stressMonthRightImg;
      ImageView stressMonthRightImg = ViewBindings.findChildViewById(rootView, id);
      if (stressMonthRightImg == null) {
        break missingId;
      }

      id = R.id.stressMonthTv;
      TextView stressMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (stressMonthTv == null) {
        break missingId;
      }

      id = R.id.stressPercentTxtLayout;
      LinearLayout stressPercentTxtLayout = ViewBindings.findChildViewById(rootView, id);
      if (stressPercentTxtLayout == null) {
        break missingId;
      }

      id = R.id.stressPercentView;
      StressPercentView stressPercentView = ViewBindings.findChildViewById(rootView, id);
      if (stressPercentView == null) {
        break missingId;
      }

      // This cast runs before the last two lookups. A root that is not a LinearLayout therefore
      // throws ClassCastException here, even if stressScrollView or stressTitleBar is also
      // missing.
      LinearLayout stressRootView = (LinearLayout) rootView;

      id = R.id.stressScrollView;
      NestedScrollView stressScrollView = ViewBindings.findChildViewById(rootView, id);
      if (stressScrollView == null) {
        break missingId;
      }

      id = R.id.stressTitleBar;
      TitleBar stressTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (stressTitleBar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The argument order must match the
      // constructor because neighbours share types: stressMonthLeftImg and stressMonthRightImg are
      // both ImageView, so a swap would still compile.
      return new ActivityRingStressDetailLayoutBinding((LinearLayout) rootView,
          detailStressLeftDateImg, detailStressRightDateImg, stressDetailDateTv,
          stressFrameLayout, stressMonthFrameLayout, stressMonthLeftImg, stressMonthRightImg,
          stressMonthTv, stressPercentTxtLayout, stressPercentView, stressRootView,
          stressScrollView, stressTitleBar);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the layout ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

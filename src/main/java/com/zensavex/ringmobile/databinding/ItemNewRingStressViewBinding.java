/*
 * Holds typed references to the four child views of the item_new_ring_stress_view layout. Either
 * inflate overload builds the tree and passes its root to bind. bind looks the views up by ID in
 * field order and builds the binding only when all four exist; otherwise it throws a
 * NullPointerException naming the first missing ID.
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
import com.zensavex.ringmobile.view.StressHalfCircleView;
import com.zensavex.ringmobile.view.StressHomeChartView;

public final class ItemNewRingStressViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView newRingStressDateTv;

  @NonNull
  public final ImageView newRingStressFoldImg;

  @NonNull
  public final StressHomeChartView ringNewHomeStressView;

  @NonNull
  public final StressHalfCircleView stressHalfView;

  private ItemNewRingStressViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView newRingStressDateTv, @NonNull ImageView newRingStressFoldImg,
      @NonNull StressHomeChartView ringNewHomeStressView,
      @NonNull StressHalfCircleView stressHalfView) {
    this.rootView = rootView;
    this.newRingStressDateTv = newRingStressDateTv;
    this.newRingStressFoldImg = newRingStressFoldImg;
    this.ringNewHomeStressView = ringNewHomeStressView;
    this.stressHalfView = stressHalfView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewRingStressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewRingStressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only sets the root's layout params. addView below attaches it,
    // so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_new_ring_stress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewRingStressViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // Every null check breaks to the throw below. The block ends in a return, so the throw runs
    // only after a break.
    missingId: {
      id = R.id.newRingStressDateTv;
      TextView newRingStressDateTv = ViewBindings.findChildViewById(rootView, id);
      if (newRingStressDateTv == null) {
        break missingId;
      }

      id = R.id.newRingStressFoldImg;
      ImageView newRingStressFoldImg = ViewBindings.findChildViewById(rootView, id);
      if (newRingStressFoldImg == null) {
        break missingId;
      }

      id = R.id.ringNewHomeStressView;
      // The generic lookup is cast on assignment, so a view with this ID but of another class
      // gives ClassCastException.
      StressHomeChartView ringNewHomeStressView = ViewBindings.findChildViewById(rootView, id);
      if (ringNewHomeStressView == null) {
        break missingId;
      }

      id = R.id.stressHalfView;
      StressHalfCircleView stressHalfView = ViewBindings.findChildViewById(rootView, id);
      if (stressHalfView == null) {
        break missingId;
      }

      return new ItemNewRingStressViewBinding((ConstraintLayout) rootView, newRingStressDateTv,
          newRingStressFoldImg, ringNewHomeStressView, stressHalfView);
    }
    // Example: with both date and fold views found but ringNewHomeStressView absent, id holds that
    // third ID and the message ends in its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

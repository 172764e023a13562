/*
 * Binds the two views of the fragment_step_day_layout resource, a ViewPager2 and a FrameLayout,
 * under a LinearLayout root. inflate builds the tree and passes it to bind. bind looks up both ids
 * in order and calls the private constructor only when both are found. Otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zensavex.ringmobile.R;

public final class FragmentStepDayLayoutBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 detailStepDayViewPager2;

  @NonNull
  public final FrameLayout stepDayFrameLayout;

  /**
   * Private, so every instance has passed both lookups in bind.
   */
  private FragmentStepDayLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 detailStepDayViewPager2, @NonNull FrameLayout stepDayFrameLayout) {
    this.rootView = rootView;
    this.detailStepDayViewPager2 = detailStepDayViewPager2;
    this.stepDayFrameLayout = stepDayFrameLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used and nothing is attached.
   */
  @NonNull
  public static FragmentStepDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView runs on it.
   */
  @NonNull
  public static FragmentStepDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_step_day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepDayLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Left by break when a lookup fails; success returns from inside the block.
    missingId: {
      id = R.id.detailStepDayViewPager2;
      ViewPager2 detailStepDayViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (detailStepDayViewPager2 == null) {
        break missingId;
      }

      // If the ViewPager2 is found but this one is not, id holds R.id.stepDayFrameLayout, and the
      // message names it.
      id = R.id.stepDayFrameLayout;
      FrameLayout stepDayFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (stepDayFrameLayout == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new FragmentStepDayLayoutBinding((LinearLayout) rootView, detailStepDayViewPager2,
          stepDayFrameLayout);
    }
    // Turns the failing id into its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the month step screen's layout to typed view references. inflate turns the layout resource
 * into a view tree, and bind finds a ViewPager2 and a CommStepDateCheckView below the LinearLayout
 * root. It stores them with the root in an immutable holder. Both inflate overloads end in bind,
 * so a caller that already has the inflated view can call bind directly.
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
import androidx.viewpager2.widget.ViewPager2;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.CommStepDateCheckView;

public final class FragmentStepMonthLayoutBinding implements ViewBinding {
  /**
   * This is the root the whole binding hangs on; getRoot hands it out typed as LinearLayout rather
   * than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 detailStepMonthViewPager2;

  @NonNull
  public final CommStepDateCheckView stepMonthCheckView;

  private FragmentStepMonthLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 detailStepMonthViewPager2,
      @NonNull CommStepDateCheckView stepMonthCheckView) {
    this.rootView = rootView;
    this.detailStepMonthViewPager2 = detailStepMonthViewPager2;
    this.stepMonthCheckView = stepMonthCheckView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepMonthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means LayoutInflater ignores the layout params declared on the XML
    // root, and nothing is attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepMonthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false lets the parent build the root's layout
    // params while the attach step is left to the check below; passing true for attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_step_month_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepMonthLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.detailStepMonthViewPager2;
      ViewPager2 detailStepMonthViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (detailStepMonthViewPager2 == null) {
        break missingId;
      }

      id = R.id.stepMonthCheckView;
      CommStepDateCheckView stepMonthCheckView = ViewBindings.findChildViewById(rootView, id);
      if (stepMonthCheckView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type ends
      // in a ClassCastException here.
      return new FragmentStepMonthLayoutBinding((LinearLayout) rootView, detailStepMonthViewPager2,
          stepMonthCheckView);
    }
    // If the pager is found but stepMonthCheckView is not, id still holds R.id.stepMonthCheckView
    // when the break lands here, and getResourceName turns that id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

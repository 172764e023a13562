/*
 * Binds the week step screen's layout to typed references to its pager and its date check view.
 * Either inflate overload builds the view tree from the layout resource and passes it to bind.
 * bind resolves both children by id under the LinearLayout root. A binding is only returned when
 * both are found, so its public fields are never null.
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

public final class FragmentStepWeekLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 detailStepWeekViewPager2;

  @NonNull
  public final CommStepDateCheckView stepWeekCheckView;

  private FragmentStepWeekLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 detailStepWeekViewPager2,
      @NonNull CommStepDateCheckView stepWeekCheckView) {
    this.rootView = rootView;
    this.detailStepWeekViewPager2 = detailStepWeekViewPager2;
    this.stepWeekCheckView = stepWeekCheckView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepWeekLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from its XML attributes and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepWeekLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can generate layout params; adding the view is done
    // separately, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_step_week_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepWeekLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.detailStepWeekViewPager2;
      // findChildViewById searches the descendants of rootView and skips rootView itself, so the
      // root can never satisfy one of these lookups.
      ViewPager2 detailStepWeekViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (detailStepWeekViewPager2 == null) {
        break missingId;
      }

      id = R.id.stepWeekCheckView;
      CommStepDateCheckView stepWeekCheckView = ViewBindings.findChildViewById(rootView, id);
      if (stepWeekCheckView == null) {
        break missingId;
      }

      return new FragmentStepWeekLayoutBinding((LinearLayout) rootView, detailStepWeekViewPager2,
          stepWeekCheckView);
    }
    // For example, a missing pager breaks out with id equal to R.id.detailStepWeekViewPager2 and
    // the week check view lookup never runs; that id's resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_home_layout resource. inflate builds the
 * tree and passes it to bind, which casts the root and then resolves two child views by ID. bind
 * throws on the first one it cannot find.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.hjq.widget.layout.NoScrollViewPager;

public final class ActivityHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout homeRootView;

  @NonNull
  public final RecyclerView rvHomeNavigation;

  @NonNull
  public final NoScrollViewPager vpHomePager;

  private ActivityHomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout homeRootView, @NonNull RecyclerView rvHomeNavigation,
      @NonNull NoScrollViewPager vpHomePager) {
    this.rootView = rootView;
    this.homeRootView = homeRootView;
    this.rvHomeNavigation = rvHomeNavigation;
    this.vpHomePager = vpHomePager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned and is attached below only on
    // request. That requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Done first and with no lookup, so no break can happen before id has been assigned.
      ConstraintLayout homeRootView = (ConstraintLayout) rootView;

      // The resource ID is in underscore form, while the field is rvHomeNavigation. A rename must
      // change the layout, this constant and every caller together.
      id = R.id.rv_home_navigation;
      RecyclerView rvHomeNavigation = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeNavigation == null) {
        break missingId;
      }

      id = R.id.vp_home_pager;
      NoScrollViewPager vpHomePager = ViewBindings.findChildViewById(rootView, id);
      if (vpHomePager == null) {
        break missingId;
      }

      return new ActivityHomeLayoutBinding((ConstraintLayout) rootView, homeRootView,
          rvHomeNavigation, vpHomePager);
    }
    // Reached only when a lookup breaks out. The message then ends in id/rv_home_navigation or
    // id/vp_home_pager, whichever was checked and not found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

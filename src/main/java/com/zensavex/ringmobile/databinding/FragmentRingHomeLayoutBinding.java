/*
 * Holds typed references to the views of the fragment_ring_home_layout resource, so callers reach
 * them through fields instead of repeated id lookups. Either inflate overload builds the view tree
 * and passes it to bind. A caller may also call bind directly on a tree it inflated itself. bind
 * finds thirteen views by id in a fixed order and only then calls the private constructor. Any
 * missing view ends binding with a NullPointerException naming that id, so a partly filled binding
 * is never returned. getRoot exposes the root ConstraintLayout that contains every bound view.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.HomeDeviceConnStateView;
import com.zensavex.ringmobile.view.NewHomeHeartView;
import com.zensavex.ringmobile.view.NewHomeHrvView;
import com.zensavex.ringmobile.view.NewHomeSleepView;
import com.zensavex.ringmobile.view.NewHomeSpo2View;
import com.zensavex.ringmobile.view.NewHomeStepView;
import com.zensavex.ringmobile.view.NewHomeStressView;
import com.zensavex.ringmobile.view.RealTimeHrView;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRingHomeLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree; it stays private and is handed out only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once in the constructor. bind reaches the constructor only
   * after each lookup returned a view, so no field of a built binding is null.
   */
  @NonNull
  public final ShapeTextView newHomeAddTv;

  @NonNull
  public final FrameLayout newHomeBindDeviceLayout;

  @NonNull
  public final SmartRefreshLayout newHomeDataRefreshLayout;

  @NonNull
  public final HomeDeviceConnStateView newHomeDeviceConnStateView;

  @NonNull
  public final ImageView newHomeEmptyGifImgView;

  @NonNull
  public final NewHomeHeartView newHomeHeartView;

  @NonNull
  public final NewHomeHrvView newHomeHrvView;

  /**
   * A ConstraintLayout found by id inside the tree; it is a different view from rootView, even
   * though both have the same type.
   */
  @NonNull
  public final ConstraintLayout newHomeNoBondDeviceLayout;

  @NonNull
  public final RealTimeHrView newHomeRealTimeHrView;

  @NonNull
  public final NewHomeSleepView newHomeSleepView;

  @NonNull
  public final NewHomeStressView newHomeStressView;

  @NonNull
  public final NewHomeSpo2View newRingHomeSpo2View;

  @NonNull
  public final NewHomeStepView newRingHomeStepView;

  /**
   * Private, so instances come only from bind, which has already checked every argument; the
   * constructor just stores each reference in its matching field.
   */
  private FragmentRingHomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView newHomeAddTv, @NonNull FrameLayout newHomeBindDeviceLayout,
      @NonNull SmartRefreshLayout newHomeDataRefreshLayout,
      @NonNull HomeDeviceConnStateView newHomeDeviceConnStateView,
      @NonNull ImageView newHomeEmptyGifImgView, @NonNull NewHomeHeartView newHomeHeartView,
      @NonNull NewHomeHrvView newHomeHrvView,
      @NonNull ConstraintLayout newHomeNoBondDeviceLayout,
      @NonNull RealTimeHrView newHomeRealTimeHrView, @NonNull NewHomeSleepView newHomeSleepView,
      @NonNull NewHomeStressView newHomeStressView, @NonNull NewHomeSpo2View newRingHomeSpo2View,
      @NonNull NewHomeStepView newRingHomeStepView) {
    this.rootView = rootView;
    this.newHomeAddTv = newHomeAddTv;
    this.newHomeBindDeviceLayout = newHomeBindDeviceLayout;
    this.newHomeDataRefreshLayout = newHomeDataRefreshLayout;
    this.newHomeDeviceConnStateView = newHomeDeviceConnStateView;
    this.newHomeEmptyGifImgView = newHomeEmptyGifImgView;
    this.newHomeHeartView = newHomeHeartView;
    this.newHomeHrvView = newHomeHrvView;
    this.newHomeNoBondDeviceLayout = newHomeNoBondDeviceLayout;
    this.newHomeRealTimeHrView = newHomeRealTimeHrView;
    this.newHomeSleepView = newHomeSleepView;
    this.newHomeStressView = newHomeStressView;
    this.newRingHomeSpo2View = newRingHomeSpo2View;
    this.newRingHomeStepView = newRingHomeStepView;
  }

  /**
   * Returns the same root instance on every call; the ConstraintLayout return type saves callers a
   * cast from View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to any view.
   */
  @NonNull
  public static FragmentRingHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static FragmentRingHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root rather than parent,
    // and bind needs that root. A given parent still supplies layout params for the root, and
    // attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_ring_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in field order; the first view not found stops the
   * search, and its id becomes the error message. rootView must be the layout's root
   * ConstraintLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentRingHomeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is left early only by break, when a lookup returns null. If all thirteen
    // lookups succeed, the return inside the block exits the method, so the code after the block
    // runs only on failure.
    missingId: {
      id = R.id.newHomeAddTv;
      ShapeTextView newHomeAddTv = ViewBindings.findChildViewById(rootView, id);
      if (newHomeAddTv == null) {
        break missingId;
      }

      id = R.id.newHomeBindDeviceLayout;
      FrameLayout newHomeBindDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (newHomeBindDeviceLayout == null) {
        break missingId;
      }

      id = R.id.newHomeDataRefreshLayout;
      SmartRefreshLayout newHomeDataRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (newHomeDataRefreshLayout == null) {
        break missingId;
      }

      id = R.id.newHomeDeviceConnStateView;
      HomeDeviceConnStateView newHomeDeviceConnStateView = ViewBindings.findChildViewById(rootView, id);
      if (newHomeDeviceConnStateView == null) {
        break missingId;
      }

      id = R.id.newHomeEmptyGifImgView;
      ImageView newHomeEmptyGifImgView = ViewBindings.findChildViewById(rootView, id);
      if (newHomeEmptyGifImgView == null) {
        break missingId;
      }

      // Because id is overwritten before each lookup, it names the lookup that just failed. If the
      // first five views exist but this one does not, id holds R.id.newHomeHeartView when the
      // break runs.
      id = R.id.newHomeHeartView;
      NewHomeHeartView newHomeHeartView = ViewBindings.findChildViewById(rootView, id);
      if (newHomeHeartView == null) {
        break missingId;
      }

      id = R.id.newHomeHrvView;
      NewHomeHrvView newHomeHrvView = ViewBindings.findChildViewById(rootView, id);
      if (newHomeHrvView == null) {
        break missingId;
      }

      id = R.id.newHomeNoBondDeviceLayout;
      ConstraintLayout newHomeNoBondDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (newHomeNoBondDeviceLayout == null) {
        break missingId;
      }

      id = R.id.newHomeRealTimeHrView;
      RealTimeHrView newHomeRealTimeHrView = ViewBindings.findChildViewById(rootView, id);
      if (newHomeRealTimeHrView == null) {
        break missingId;
      }

      id = R.id.newHomeSleepView;
      NewHomeSleepView newHomeSleepView = ViewBindings.findChildViewById(rootView, id);
      if (newHomeSleepView == null) {
        break missingId;
      }

      id = R.id.newHomeStressView;
      NewHomeStressView newHomeStressView = ViewBindings.findChildViewById(rootView, id);
      if (newHomeStressView == null) {
        break missingId;
      }

      id = R.id.newRingHomeSpo2View;
      NewHomeSpo2View newRingHomeSpo2View = ViewBindings.findChildViewById(rootView, id);
      if (newRingHomeSpo2View == null) {
        break missingId;
      }

      id = R.id.newRingHomeStepView;
      NewHomeStepView newRingHomeStepView = ViewBindings.findChildViewById(rootView, id);
      if (newRingHomeStepView == null) {
        break missingId;
      }

      // The cast assumes rootView is the ConstraintLayout at the top of the layout; any other view
      // type throws ClassCastException here, after all the lookups have passed.
      return new FragmentRingHomeLayoutBinding((ConstraintLayout) rootView, newHomeAddTv,
          newHomeBindDeviceLayout, newHomeDataRefreshLayout, newHomeDeviceConnStateView,
          newHomeEmptyGifImgView, newHomeHeartView, newHomeHrvView, newHomeNoBondDeviceLayout,
          newHomeRealTimeHrView, newHomeSleepView, newHomeStressView, newRingHomeSpo2View,
          newRingHomeStepView);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, so the message names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with absent
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

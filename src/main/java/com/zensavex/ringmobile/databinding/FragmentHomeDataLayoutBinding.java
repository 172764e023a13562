/*
 * Binds the inflated home data layout to typed fields, so callers reach its views without repeated
 * lookups. `inflate` builds the view tree from the layout resource, optionally adds it to a
 * parent, and hands the root to `bind`. `bind` looks up each of the twelve child views by ID in
 * turn and passes them, with the root, to the private constructor. A binding is only produced with
 * every field filled, because any missing view ends `bind` with an exception instead. `getRoot`
 * returns the top view of the inflated tree.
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
import com.zensavex.ringmobile.view.HomeHeartView;
import com.zensavex.ringmobile.view.HomeSleepView;
import com.zensavex.ringmobile.view.HomeSpo2View;
import com.zensavex.ringmobile.view.HomeStepView;
import com.zensavex.ringmobile.view.HomeTemperatureView;
import com.zensavex.ringmobile.view.RealTimeHrView;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeDataLayoutBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through `getRoot`. Its static type is
   * `ConstraintLayout` because `bind` casts the passed view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView homeAddTv;

  @NonNull
  public final FrameLayout homeBindDeviceLayout;

  @NonNull
  public final HomeHeartView homeCusHeartView;

  @NonNull
  public final HomeSleepView homeCusSleepView;

  @NonNull
  public final SmartRefreshLayout homeDataRefreshLayout;

  @NonNull
  public final HomeDeviceConnStateView homeDeviceConnStateView;

  @NonNull
  public final ImageView homeEmptyGifImgView;

  @NonNull
  public final ConstraintLayout homeNoBondDeviceLayout;

  @NonNull
  public final RealTimeHrView homeRealTimeHrView;

  @NonNull
  public final HomeSpo2View homeSpo2View;

  @NonNull
  public final HomeStepView homeStepView;

  @NonNull
  public final HomeTemperatureView homeTemperatureView;

  /**
   * Private and called only from `bind`, which has already checked each argument for null. The
   * final fields therefore never hold null.
   */
  private FragmentHomeDataLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView homeAddTv, @NonNull FrameLayout homeBindDeviceLayout,
      @NonNull HomeHeartView homeCusHeartView, @NonNull HomeSleepView homeCusSleepView,
      @NonNull SmartRefreshLayout homeDataRefreshLayout,
      @NonNull HomeDeviceConnStateView homeDeviceConnStateView,
      @NonNull ImageView homeEmptyGifImgView, @NonNull ConstraintLayout homeNoBondDeviceLayout,
      @NonNull RealTimeHrView homeRealTimeHrView, @NonNull HomeSpo2View homeSpo2View,
      @NonNull HomeStepView homeStepView, @NonNull HomeTemperatureView homeTemperatureView) {
    this.rootView = rootView;
    this.homeAddTv = homeAddTv;
    this.homeBindDeviceLayout = homeBindDeviceLayout;
    this.homeCusHeartView = homeCusHeartView;
    this.homeCusSleepView = homeCusSleepView;
    this.homeDataRefreshLayout = homeDataRefreshLayout;
    this.homeDeviceConnStateView = homeDeviceConnStateView;
    this.homeEmptyGifImgView = homeEmptyGifImgView;
    this.homeNoBondDeviceLayout = homeNoBondDeviceLayout;
    this.homeRealTimeHrView = homeRealTimeHrView;
    this.homeSpo2View = homeSpo2View;
    this.homeStepView = homeStepView;
    this.homeTemperatureView = homeTemperatureView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached. The
    // caller must add `getRoot()` to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. A non-null parent still supplies
    // layout params for the root. Attaching by hand afterwards makes `inflate` return the layout's
    // own root, not the parent it would return if told to attach, and that root is what `bind`
    // needs.
    View root = inflater.inflate(R.layout.fragment_home_data_layout, parent, false);
    // When `attachToParent` is true the parent must be non-null, since `addView` is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup and validation live in `bind`, so freshly inflated views and views passed in from
    // elsewhere go through the same checks.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDataLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // The block ends normally only by returning a binding. Every `break` lands after it, where
    // `id` still holds the resource ID set just before the failed lookup.
    missingId: {
      // Each lookup first records its ID in `id`, so the error path can name the missing view. For
      // example, if `homeAddTv` is found but `homeBindDeviceLayout` is not, `id` holds
      // `R.id.homeBindDeviceLayout` at the break and no later view is searched.
      id = R.id.homeAddTv;
      ShapeTextView homeAddTv = ViewBindings.findChildViewById(rootView, id);
      if (homeAddTv == null) {
        break missingId;
      }

      id = R.id.homeBindDeviceLayout;
      FrameLayout homeBindDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeBindDeviceLayout == null) {
        break missingId;
      }

      id = R.id.homeCusHeartView;
      HomeHeartView homeCusHeartView = ViewBindings.findChildViewById(rootView, id);
      if (homeCusHeartView == null) {
        break missingId;
      }

      id = R.id.homeCusSleepView;
      HomeSleepView homeCusSleepView = ViewBindings.findChildViewById(rootView, id);
      if (homeCusSleepView == null) {
        break missingId;
      }

      id = R.id.homeDataRefreshLayout;
      SmartRefreshLayout homeDataRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeDataRefreshLayout == null) {
        break missingId;
      }

      id = R.id.homeDeviceConnStateView;
      HomeDeviceConnStateView homeDeviceConnStateView = ViewBindings.findChildViewById(rootView, id);
      if (homeDeviceConnStateView == null) {
        break missingId;
      }

      id = R.id.homeEmptyGifImgView;
      ImageView homeEmptyGifImgView = ViewBindings.findChildViewById(rootView, id);
      if (homeEmptyGifImgView == null) {
        break missingId;
      }

      id = R.id.homeNoBondDeviceLayout;
      ConstraintLayout homeNoBondDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeNoBondDeviceLayout == null) {
        break missingId;
      }

      id = R.id.homeRealTimeHrView;
      RealTimeHrView homeRealTimeHrView = ViewBindings.findChildViewById(rootView, id);
      if (homeRealTimeHrView == null) {
        break missingId;
      }

      id = R.id.homeSpo2View;
      HomeSpo2View homeSpo2View = ViewBindings.findChildViewById(rootView, id);
      if (homeSpo2View == null) {
        break missingId;
      }

      id = R.id.homeStepView;
      HomeStepView homeStepView = ViewBindings.findChildViewById(rootView, id);
      if (homeStepView == null) {
        break missingId;
      }

      id = R.id.homeTemperatureView;
      HomeTemperatureView homeTemperatureView = ViewBindings.findChildViewById(rootView, id);
      if (homeTemperatureView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the root to be a
      // `ConstraintLayout` and throws `ClassCastException` otherwise, even with every child
      // present.
      return new FragmentHomeDataLayoutBinding((ConstraintLayout) rootView, homeAddTv,
          homeBindDeviceLayout, homeCusHeartView, homeCusSleepView, homeDataRefreshLayout,
          homeDeviceConnStateView, homeEmptyGifImgView, homeNoBondDeviceLayout,
          homeRealTimeHrView, homeSpo2View, homeStepView, homeTemperatureView);
    }
    // `getResourceName` turns the numeric ID into its `package:type/entry` name, so the message is
    // readable. In the example above it ends in `id/homeBindDeviceLayout`.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a `NullPointerException` carrying the name of only the first missing view; views
    // after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

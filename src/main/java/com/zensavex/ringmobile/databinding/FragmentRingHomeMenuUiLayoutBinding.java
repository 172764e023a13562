/*
 * Binds the ten views of the fragment_ring_home_menu_ui_layout resource to final fields. The view
 * tree comes from one of the inflate overloads or from a caller, then goes through bind, which
 * looks up each view by id in turn. bind calls the private constructor only once every lookup has
 * succeeded; the first failure throws a NullPointerException carrying that view's resource name.
 * The root ConstraintLayout is reachable only through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.DeviceConnStatusView;
import com.zensavex.ringmobile.view.HomeExerciseView;
import com.zensavex.ringmobile.view.RealTimeHrView;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRingHomeMenuUiLayoutBinding implements ViewBinding {
  /**
   * The top view of the inflated layout; it is private, and getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once and is non-null, since bind passes only found views to the
   * constructor.
   */
  @NonNull
  public final DeviceConnStatusView deviceConnStatusView;

  @NonNull
  public final RecyclerView homeDataRecyclerView;

  @NonNull
  public final HomeExerciseView homeEnterView;

  /**
   * newHomeAddTv and ringHomeEditTv have the same type but come from different ids, so swapping
   * their lookups in bind would still compile yet bind the wrong views.
   */
  @NonNull
  public final ShapeTextView newHomeAddTv;

  @NonNull
  public final FrameLayout newHomeBindDeviceLayout;

  @NonNull
  public final SmartRefreshLayout newHomeDataRefreshLayout;

  @NonNull
  public final ImageView newHomeEmptyGifImgView;

  /**
   * A nested ConstraintLayout found by id; it is not the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout newHomeNoBondDeviceLayout;

  @NonNull
  public final RealTimeHrView newHomeRealTimeHrView;

  @NonNull
  public final ShapeTextView ringHomeEditTv;

  /**
   * Reachable only from bind, which guarantees that every argument was found.
   */
  private FragmentRingHomeMenuUiLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull DeviceConnStatusView deviceConnStatusView,
      @NonNull RecyclerView homeDataRecyclerView, @NonNull HomeExerciseView homeEnterView,
      @NonNull ShapeTextView newHomeAddTv, @NonNull FrameLayout newHomeBindDeviceLayout,
      @NonNull SmartRefreshLayout newHomeDataRefreshLayout, @NonNull ImageView newHomeEmptyGifImgView,
      @NonNull ConstraintLayout newHomeNoBondDeviceLayout,
      @NonNull RealTimeHrView newHomeRealTimeHrView, @NonNull ShapeTextView ringHomeEditTv) {
    this.rootView = rootView;
    this.deviceConnStatusView = deviceConnStatusView;
    this.homeDataRecyclerView = homeDataRecyclerView;
    this.homeEnterView = homeEnterView;
    this.newHomeAddTv = newHomeAddTv;
    this.newHomeBindDeviceLayout = newHomeBindDeviceLayout;
    this.newHomeDataRefreshLayout = newHomeDataRefreshLayout;
    this.newHomeEmptyGifImgView = newHomeEmptyGifImgView;
    this.newHomeNoBondDeviceLayout = newHomeNoBondDeviceLayout;
    this.newHomeRealTimeHrView = newHomeRealTimeHrView;
    this.ringHomeEditTv = ringHomeEditTv;
  }

  /**
   * Returns the stored root as a ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root is left free for the caller to place.
   */
  @NonNull
  public static FragmentRingHomeMenuUiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static FragmentRingHomeMenuUiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root, which bind needs,
    // instead of parent. When parent is present it still provides layout params.
    View root = inflater.inflate(R.layout.fragment_ring_home_menu_ui_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root ConstraintLayout: the lookups search under it, and the
   * final cast requires that type.
   */
  @NonNull
  public static FragmentRingHomeMenuUiLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Control leaves this block by break only when a view is missing; on success the return inside
    // ends the method.
    missingId: {
      id = R.id.deviceConnStatusView;
      DeviceConnStatusView deviceConnStatusView = ViewBindings.findChildViewById(rootView, id);
      if (deviceConnStatusView == null) {
        break missingId;
      }

      id = R.id.homeDataRecyclerView;
      RecyclerView homeDataRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeDataRecyclerView == null) {
        break missingId;
      }

      id = R.id.homeEnterView;
      HomeExerciseView homeEnterView = ViewBindings.findChildViewById(rootView, id);
      if (homeEnterView == null) {
        break missingId;
      }

      // If deviceConnStatusView, homeDataRecyclerView and homeEnterView exist but this view is
      // missing, the break leaves id at R.id.newHomeAddTv, and the error reports that name.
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

      id = R.id.newHomeEmptyGifImgView;
      ImageView newHomeEmptyGifImgView = ViewBindings.findChildViewById(rootView, id);
      if (newHomeEmptyGifImgView == null) {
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

      id = R.id.ringHomeEditTv;
      ShapeTextView ringHomeEditTv = ViewBindings.findChildViewById(rootView, id);
      if (ringHomeEditTv == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned views; a root of another type fails here with
      // ClassCastException.
      return new FragmentRingHomeMenuUiLayoutBinding((ConstraintLayout) rootView,
          deviceConnStatusView, homeDataRecyclerView, homeEnterView, newHomeAddTv,
          newHomeBindDeviceLayout, newHomeDataRefreshLayout, newHomeEmptyGifImgView,
          newHomeNoBondDeviceLayout, newHomeRealTimeHrView, ringHomeEditTv);
    }
    // Converts the last id that was tried into its package:id/entry resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

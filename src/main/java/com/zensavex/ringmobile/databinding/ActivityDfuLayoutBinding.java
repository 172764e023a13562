/*
 * Binds the views of the activity_dfu_layout resource to typed final fields, so callers reach them
 * without repeated lookups. Both inflate overloads end in bind. bind fetches each required child
 * by id, checks it for null and hands the full set to the private constructor, so a binding exists
 * only when the whole tree matched. The root must be a LinearLayout, and it is stored twice: as
 * rootView for getRoot and as dfuRootView.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.CusBatteryValue;
import com.zensavex.ringmobile.view.LinearProgressView;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityDfuLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as dfuRootView, because bind passes the cast root
   * for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout btLayout;

  @NonNull
  public final LinearLayout dfuBatteryLayout;

  @NonNull
  public final TextView dfuBatteryTv;

  @NonNull
  public final CusBatteryValue dfuBatteryValue;

  @NonNull
  public final LinearProgressView dfuBtnStatusView;

  @NonNull
  public final TextView dfuContentTv;

  @NonNull
  public final TextView dfuDeviceVersionTv;

  @NonNull
  public final ShapeTextView dfuDownloadTv;

  @NonNull
  public final TextView dfuFileSizeTv;

  @NonNull
  public final TextView dfuLastVersionTv;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this always equals rootView.
   */
  @NonNull
  public final LinearLayout dfuRootView;

  @NonNull
  public final NestedScrollView dfuScrollView;

  @NonNull
  public final TitleBar dfuTitleBar;

  @NonNull
  public final TextView lastVersionTv;

  @NonNull
  public final ShapeLinearLayout upLayout;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null.
   */
  private ActivityDfuLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btLayout,
      @NonNull LinearLayout dfuBatteryLayout, @NonNull TextView dfuBatteryTv,
      @NonNull CusBatteryValue dfuBatteryValue, @NonNull LinearProgressView dfuBtnStatusView,
      @NonNull TextView dfuContentTv, @NonNull TextView dfuDeviceVersionTv,
      @NonNull ShapeTextView dfuDownloadTv, @NonNull TextView dfuFileSizeTv,
      @NonNull TextView dfuLastVersionTv, @NonNull LinearLayout dfuRootView,
      @NonNull NestedScrollView dfuScrollView, @NonNull TitleBar dfuTitleBar,
      @NonNull TextView lastVersionTv, @NonNull ShapeLinearLayout upLayout) {
    this.rootView = rootView;
    this.btLayout = btLayout;
    this.dfuBatteryLayout = dfuBatteryLayout;
    this.dfuBatteryTv = dfuBatteryTv;
    this.dfuBatteryValue = dfuBatteryValue;
    this.dfuBtnStatusView = dfuBtnStatusView;
    this.dfuContentTv = dfuContentTv;
    this.dfuDeviceVersionTv = dfuDeviceVersionTv;
    this.dfuDownloadTv = dfuDownloadTv;
    this.dfuFileSizeTv = dfuFileSizeTv;
    this.dfuLastVersionTv = dfuLastVersionTv;
    this.dfuRootView = dfuRootView;
    this.dfuScrollView = dfuScrollView;
    this.dfuTitleBar = dfuTitleBar;
    this.lastVersionTv = lastVersionTv;
    this.upLayout = upLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into params, and the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityDfuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDfuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still letting a non-null parent build
    // the root's layout params. When attachToParent is true, parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_dfu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, and it searches the same inflated tree either way.
    return bind(root);
  }

  @NonNull
  public static ActivityDfuLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that came back
    // null. Lookup order decides which view is reported: if dfuBatteryTv and upLayout are both
    // absent, dfuBatteryTv is checked third and is the one named.
    missingId: {
      id = R.id.btLayout;
      // findChildViewById is generic, so a view of another class at this id fails with
      // ClassCastException at the assignment instead of giving null.
      FrameLayout btLayout = ViewBindings.findChildViewById(rootView, id);
      if (btLayout == null) {
        break missingId;
      }

      id = R.id.dfuBatteryLayout;
      LinearLayout dfuBatteryLayout = ViewBindings.findChildViewById(rootView, id);
      if (dfuBatteryLayout == null) {
        break missingId;
      }

      id = R.id.dfuBatteryTv;
      TextView dfuBatteryTv = ViewBindings.findChildViewById(rootView, id);
      if (dfuBatteryTv == null) {
        break missingId;
      }

      id = R.id.dfuBatteryValue;
      CusBatteryValue dfuBatteryValue = ViewBindings.findChildViewById(rootView, id);
      if (dfuBatteryValue == null) {
        break missingId;
      }

      id = R.id.dfuBtnStatusView;
      LinearProgressView dfuBtnStatusView = ViewBindings.findChildViewById(rootView, id);
      if (dfuBtnStatusView == null) {
        break missingId;
      }

      id = R.id.dfuContentTv;
      TextView dfuContentTv = ViewBindings.findChildViewById(rootView, id);
      if (dfuContentTv == null) {
        break missingId;
      }

      id = R.id.dfuDeviceVersionTv;
      TextView dfuDeviceVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (dfuDeviceVersionTv == null) {
        break missingId;
      }

      id = R.id.dfuDownloadTv;
      ShapeTextView dfuDownloadTv = ViewBindings.findChildViewById(rootView, id);
      if (dfuDownloadTv == null) {
        break missingId;
      }

      id = R.id.dfuFileSizeTv;
      TextView dfuFileSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (dfuFileSizeTv == null) {
        break missingId;
      }

      id = R.id.dfuLastVersionTv;
      TextView dfuLastVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (dfuLastVersionTv == null) {
        break missingId;
      }

      // The cast sits between the tenth and eleventh lookups. If the root is not a LinearLayout,
      // it throws ClassCastException before dfuScrollView, dfuTitleBar, lastVersionTv and upLayout
      // are checked.
      LinearLayout dfuRootView = (LinearLayout) rootView;

      id = R.id.dfuScrollView;
      NestedScrollView dfuScrollView = ViewBindings.findChildViewById(rootView, id);
      if (dfuScrollView == null) {
        break missingId;
      }

      id = R.id.dfuTitleBar;
      TitleBar dfuTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (dfuTitleBar == null) {
        break missingId;
      }

      id = R.id.lastVersionTv;
      TextView lastVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (lastVersionTv == null) {
        break missingId;
      }

      id = R.id.upLayout;
      ShapeLinearLayout upLayout = ViewBindings.findChildViewById(rootView, id);
      if (upLayout == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views.
      return new ActivityDfuLayoutBinding((LinearLayout) rootView, btLayout, dfuBatteryLayout,
          dfuBatteryTv, dfuBatteryValue, dfuBtnStatusView, dfuContentTv, dfuDeviceVersionTv,
          dfuDownloadTv, dfuFileSizeTv, dfuLastVersionTv, dfuRootView, dfuScrollView, dfuTitleBar,
          lastVersionTv, upLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name such as com.zensavex.ringmobile:id/upLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match these fields therefore fails at inflate or bind time, not on a
    // later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the user info layout, whose root is a ShapeLinearLayout. It exposes twelve child views as
 * typed fields: three TextViews, an ImageView, six CommMenuView rows, a ClearEditText and a
 * SwitchButton. Both inflate overloads lead to bind, which finds every id in a fixed order. It
 * either returns a complete binding or throws on the first missing id, and the private constructor
 * keeps bind the only way to get an instance.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.widget.CommMenuView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.SwitchButton;

public final class ActivityUserInfoLayoutBinding implements ViewBinding {
  /**
   * Typed as ShapeLinearLayout because bind casts the root to that class; getRoot returns it
   * without a further cast.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView updateHeadTv;

  @NonNull
  public final TextView userEditTv;

  @NonNull
  public final ImageView userHeadImageView;

  @NonNull
  public final TextView userInfoAccountTv;

  /**
   * First of six CommMenuView fields (userInfoBirthdayView, userInfoHeartAreaView,
   * userInfoHeightView, userInfoSexView, userInfoUnitView, userInfoWeightView), each required and
   * looked up under its own id.
   */
  @NonNull
  public final CommMenuView userInfoBirthdayView;

  @NonNull
  public final CommMenuView userInfoHeartAreaView;

  @NonNull
  public final CommMenuView userInfoHeightView;

  @NonNull
  public final CommMenuView userInfoSexView;

  @NonNull
  public final CommMenuView userInfoUnitView;

  @NonNull
  public final CommMenuView userInfoWeightView;

  @NonNull
  public final ClearEditText userNameEdit;

  @NonNull
  public final SwitchButton userWomenSwitchBtn;

  /**
   * Only copies references; the null checks happen in bind before this is called.
   */
  private ActivityUserInfoLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView updateHeadTv, @NonNull TextView userEditTv,
      @NonNull ImageView userHeadImageView, @NonNull TextView userInfoAccountTv,
      @NonNull CommMenuView userInfoBirthdayView, @NonNull CommMenuView userInfoHeartAreaView,
      @NonNull CommMenuView userInfoHeightView, @NonNull CommMenuView userInfoSexView,
      @NonNull CommMenuView userInfoUnitView, @NonNull CommMenuView userInfoWeightView,
      @NonNull ClearEditText userNameEdit, @NonNull SwitchButton userWomenSwitchBtn) {
    this.rootView = rootView;
    this.updateHeadTv = updateHeadTv;
    this.userEditTv = userEditTv;
    this.userHeadImageView = userHeadImageView;
    this.userInfoAccountTv = userInfoAccountTv;
    this.userInfoBirthdayView = userInfoBirthdayView;
    this.userInfoHeartAreaView = userInfoHeartAreaView;
    this.userInfoHeightView = userInfoHeightView;
    this.userInfoSexView = userInfoSexView;
    this.userInfoUnitView = userInfoUnitView;
    this.userInfoWeightView = userInfoWeightView;
    this.userNameEdit = userNameEdit;
    this.userWomenSwitchBtn = userWomenSwitchBtn;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root are not applied and the result is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root layout params that match parent, yet keeps
    // the return value the root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_user_info_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the root is added before bind runs, so a bind failure leaves
      // it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in declaration order. For example, if userInfoSexView is absent, the seven views
    // before it are found, id ends as R.id.userInfoSexView, and the last four lookups never run.
    missingId: {
      id = R.id.updateHeadTv;
      TextView updateHeadTv = ViewBindings.findChildViewById(rootView, id);
      if (updateHeadTv == null) {
        break missingId;
      }

      id = R.id.userEditTv;
      TextView userEditTv = ViewBindings.findChildViewById(rootView, id);
      if (userEditTv == null) {
        break missingId;
      }

      id = R.id.userHeadImageView;
      ImageView userHeadImageView = ViewBindings.findChildViewById(rootView, id);
      if (userHeadImageView == null) {
        break missingId;
      }

      id = R.id.userInfoAccountTv;
      TextView userInfoAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAccountTv == null) {
        break missingId;
      }

      id = R.id.userInfoBirthdayView;
      CommMenuView userInfoBirthdayView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBirthdayView == null) {
        break missingId;
      }

      id = R.id.userInfoHeartAreaView;
      CommMenuView userInfoHeartAreaView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoHeartAreaView == null) {
        break missingId;
      }

      id = R.id.userInfoHeightView;
      CommMenuView userInfoHeightView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoHeightView == null) {
        break missingId;
      }

      id = R.id.userInfoSexView;
      CommMenuView userInfoSexView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoSexView == null) {
        break missingId;
      }

      id = R.id.userInfoUnitView;
      CommMenuView userInfoUnitView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoUnitView == null) {
        break missingId;
      }

      id = R.id.userInfoWeightView;
      CommMenuView userInfoWeightView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoWeightView == null) {
        break missingId;
      }

      id = R.id.userNameEdit;
      // The declared type drives the cast in findChildViewById, so a view of another class under
      // userNameEdit throws ClassCastException instead of the missing-view error.
      ClearEditText userNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (userNameEdit == null) {
        break missingId;
      }

      id = R.id.userWomenSwitchBtn;
      SwitchButton userWomenSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (userWomenSwitchBtn == null) {
        break missingId;
      }

      // Reached only with all twelve views non-null; the cast fails with ClassCastException if the
      // root is not a ShapeLinearLayout.
      return new ActivityUserInfoLayoutBinding((ShapeLinearLayout) rootView, updateHeadTv,
          userEditTv, userHeadImageView, userInfoAccountTv, userInfoBirthdayView,
          userInfoHeartAreaView, userInfoHeightView, userInfoSexView, userInfoUnitView,
          userInfoWeightView, userNameEdit, userWomenSwitchBtn);
    }
    // The raw id becomes a package:type/entry resource name, so the exception message shows which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

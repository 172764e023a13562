/*
 * Binds activity_complete_user_info_layout, whose root is a ShapeLinearLayout. It exposes eight
 * child views: a TextView, five CommMenuView rows, a ShapeTextView and a ClearEditText. inflate
 * creates the tree and hands it to bind, which resolves the children by id in the order the fields
 * are declared. It stops at the first absent one with a NullPointerException carrying that view's
 * resource name, so a binding is constructed only when all eight lookups succeed.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.widget.CommMenuView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.ClearEditText;

public final class ActivityCompleteUserInfoLayoutBinding implements ViewBinding {
  /**
   * Typed as ShapeLinearLayout rather than LinearLayout, so bind's cast needs that class or a
   * subclass at the top of the layout.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView bodyUserEditTv;

  @NonNull
  public final CommMenuView completeInfoUnitView;

  @NonNull
  public final CommMenuView completeUserBirthdayView;

  @NonNull
  public final CommMenuView completeUserHeightView;

  @NonNull
  public final ShapeTextView completeUserInfoSubmitTv;

  @NonNull
  public final ClearEditText completeUserNameEdit;

  @NonNull
  public final CommMenuView completeUserSexView;

  @NonNull
  public final CommMenuView completeUserWeightView;

  private ActivityCompleteUserInfoLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView bodyUserEditTv, @NonNull CommMenuView completeInfoUnitView,
      @NonNull CommMenuView completeUserBirthdayView, @NonNull CommMenuView completeUserHeightView,
      @NonNull ShapeTextView completeUserInfoSubmitTv,
      @NonNull ClearEditText completeUserNameEdit, @NonNull CommMenuView completeUserSexView,
      @NonNull CommMenuView completeUserWeightView) {
    this.rootView = rootView;
    this.bodyUserEditTv = bodyUserEditTv;
    this.completeInfoUnitView = completeInfoUnitView;
    this.completeUserBirthdayView = completeUserBirthdayView;
    this.completeUserHeightView = completeUserHeightView;
    this.completeUserInfoSubmitTv = completeUserInfoSubmitTv;
    this.completeUserNameEdit = completeUserNameEdit;
    this.completeUserSexView = completeUserSexView;
    this.completeUserWeightView = completeUserWeightView;
  }

  /**
   * Returns the narrower ShapeLinearLayout type, so callers can use its methods without casting.
   */
  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompleteUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteUserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. When attachToParent is true, the root is added to
    // parent below, so parent must not be null.
    View root = inflater.inflate(R.layout.activity_complete_user_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteUserInfoLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // First lookup, so if several views are absent this one is reported before the rest.
      id = R.id.bodyUserEditTv;
      TextView bodyUserEditTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyUserEditTv == null) {
        break missingId;
      }

      // The five CommMenuView rows share one type and are told apart only by their ids.
      id = R.id.completeInfoUnitView;
      CommMenuView completeInfoUnitView = ViewBindings.findChildViewById(rootView, id);
      if (completeInfoUnitView == null) {
        break missingId;
      }

      id = R.id.completeUserBirthdayView;
      CommMenuView completeUserBirthdayView = ViewBindings.findChildViewById(rootView, id);
      if (completeUserBirthdayView == null) {
        break missingId;
      }

      id = R.id.completeUserHeightView;
      CommMenuView completeUserHeightView = ViewBindings.findChildViewById(rootView, id);
      if (completeUserHeightView == null) {
        break missingId;
      }

      id = R.id.completeUserInfoSubmitTv;
      ShapeTextView completeUserInfoSubmitTv = ViewBindings.findChildViewById(rootView, id);
      if (completeUserInfoSubmitTv == null) {
        break missingId;
      }

      id = R.id.completeUserNameEdit;
      // A view of another class under this id throws ClassCastException at this assignment rather
      // than the missing-view error.
      ClearEditText completeUserNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (completeUserNameEdit == null) {
        break missingId;
      }

      id = R.id.completeUserSexView;
      CommMenuView completeUserSexView = ViewBindings.findChildViewById(rootView, id);
      if (completeUserSexView == null) {
        break missingId;
      }

      // Last check: reaching the return means all eight ids resolved.
      id = R.id.completeUserWeightView;
      CommMenuView completeUserWeightView = ViewBindings.findChildViewById(rootView, id);
      if (completeUserWeightView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field declarations.
      return new ActivityCompleteUserInfoLayoutBinding((ShapeLinearLayout) rootView, bodyUserEditTv,
          completeInfoUnitView, completeUserBirthdayView, completeUserHeightView,
          completeUserInfoSubmitTv, completeUserNameEdit, completeUserSexView,
          completeUserWeightView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. For
    // example, the message ends in id/completeUserNameEdit when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_permission_guide_layout resource to typed fields: two TextViews, a
 * WrapRecyclerView and a ShapeTextView inside a ShapeLinearLayout root. Both inflate overloads
 * inflate the layout and pass its root to bind, which checks the four ids in declaration order and
 * only then builds the binding. The first id that resolves to no view ends the checks and is
 * reported by resource name in a NullPointerException.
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
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.layout.WrapRecyclerView;

public final class DialogPermissionGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView dialogPermissionDeviceNameTv;

  @NonNull
  public final TextView dialogPermissionNotConnDescTv;

  @NonNull
  public final WrapRecyclerView dialogPermissionRy;

  @NonNull
  public final ShapeTextView permissionGuideBtnTv;

  /**
   * Assigns the four children as bind found them. Nothing here re-checks them, so it relies on
   * bind having rejected nulls.
   */
  private DialogPermissionGuideLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView dialogPermissionDeviceNameTv,
      @NonNull TextView dialogPermissionNotConnDescTv,
      @NonNull WrapRecyclerView dialogPermissionRy, @NonNull ShapeTextView permissionGuideBtnTv) {
    this.rootView = rootView;
    this.dialogPermissionDeviceNameTv = dialogPermissionDeviceNameTv;
    this.dialogPermissionNotConnDescTv = dialogPermissionNotConnDescTv;
    this.dialogPermissionRy = dialogPermissionRy;
    this.permissionGuideBtnTv = permissionGuideBtnTv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to true the inflater would return parent instead of the new view. Keeping
    // attach false and calling addView separately means bind always receives the inflated root
    // itself.
    View root = inflater.inflate(R.layout.dialog_permission_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionGuideLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // For example, a layout lacking only the WrapRecyclerView passes the two TextView lookups,
    // breaks at dialogPermissionRy, and never looks up permissionGuideBtnTv.
    missingId: {
      id = R.id.dialogPermissionDeviceNameTv;
      TextView dialogPermissionDeviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogPermissionDeviceNameTv == null) {
        break missingId;
      }

      id = R.id.dialogPermissionNotConnDescTv;
      TextView dialogPermissionNotConnDescTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogPermissionNotConnDescTv == null) {
        break missingId;
      }

      id = R.id.dialogPermissionRy;
      WrapRecyclerView dialogPermissionRy = ViewBindings.findChildViewById(rootView, id);
      if (dialogPermissionRy == null) {
        break missingId;
      }

      id = R.id.permissionGuideBtnTv;
      ShapeTextView permissionGuideBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionGuideBtnTv == null) {
        break missingId;
      }

      // Casts the root to ShapeLinearLayout, so the layout's top element must be that type.
      return new DialogPermissionGuideLayoutBinding((ShapeLinearLayout) rootView,
          dialogPermissionDeviceNameTv, dialogPermissionNotConnDescTv, dialogPermissionRy,
          permissionGuideBtnTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

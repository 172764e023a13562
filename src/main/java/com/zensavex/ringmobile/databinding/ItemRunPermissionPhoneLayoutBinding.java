/*
 * Gives typed access to the two required children of item_run_permission_phone_layout, a TextView
 * and an ImageView, under a LinearLayout root. The inflate overloads build the tree and pass it to
 * bind. bind returns a binding only when both ids are found, and otherwise throws naming the first
 * absent one.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;

public final class ItemRunPermissionPhoneLayoutBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so the layout's root element must be a
   * LinearLayout or subclass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemPermissionDescTv;

  @NonNull
  public final ImageView itemPermissionImgView;

  private ItemRunPermissionPhoneLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPermissionDescTv, @NonNull ImageView itemPermissionImgView) {
    this.rootView = rootView;
    this.itemPermissionDescTv = itemPermissionDescTv;
    this.itemPermissionImgView = itemPermissionImgView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRunPermissionPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRunPermissionPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params for the root. The flag
    // below decides attachment, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_run_permission_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRunPermissionPhoneLayoutBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // The description text is searched first. If both children are absent, id is left at
    // R.id.itemPermissionDescTv and only that name is reported.
    missingId: {
      id = R.id.itemPermissionDescTv;
      TextView itemPermissionDescTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPermissionDescTv == null) {
        break missingId;
      }

      id = R.id.itemPermissionImgView;
      ImageView itemPermissionImgView = ViewBindings.findChildViewById(rootView, id);
      if (itemPermissionImgView == null) {
        break missingId;
      }

      return new ItemRunPermissionPhoneLayoutBinding((LinearLayout) rootView, itemPermissionDescTv,
          itemPermissionImgView);
    }
    // getResourceName turns the int left in id into a readable name of the form package:id/entry
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

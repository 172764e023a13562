/*
 * Binds item_search_device_layout, whose ShapeConstraintLayout root holds a ShapeTextView and a
 * TextView, both required. Both inflate overloads end in bind. bind looks up the two children in
 * field order and returns a binding through the private constructor, or throws with the resource
 * name of the first id it could not find.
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
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ItemSearchDeviceLayoutBinding implements ViewBinding {
  /**
   * bind casts the passed view to ShapeConstraintLayout, so the layout's top element must be that
   * class or a subclass.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView itemSearchBindTv;

  @NonNull
  public final TextView itemSearchNameTv;

  private ItemSearchDeviceLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView itemSearchBindTv, @NonNull TextView itemSearchNameTv) {
    this.rootView = rootView;
    this.itemSearchBindTv = itemSearchBindTv;
    this.itemSearchNameTv = itemSearchNameTv;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching happens through
    // addView below when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_search_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchDeviceLayoutBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // itemSearchBindTv is searched first, and its element must be a ShapeTextView, because the
    // lookup result is assigned to that type. If both children are absent, only itemSearchBindTv
    // is named in the exception.
    missingId: {
      id = R.id.itemSearchBindTv;
      ShapeTextView itemSearchBindTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchBindTv == null) {
        break missingId;
      }

      id = R.id.itemSearchNameTv;
      TextView itemSearchNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSearchNameTv == null) {
        break missingId;
      }

      // Reached only after both lookups returned views.
      return new ItemSearchDeviceLayoutBinding((ShapeConstraintLayout) rootView, itemSearchBindTv,
          itemSearchNameTv);
    }
    // getResourceName maps the id left by the break to a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

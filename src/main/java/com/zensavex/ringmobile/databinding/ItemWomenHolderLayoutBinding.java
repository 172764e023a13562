/*
 * Wraps the item_women_holder_layout resource: a LinearLayout root that holds a single
 * HomeWomenPeriodEnterView. Both inflate overloads end in bind. bind finds that view by id and
 * stores it in a final field, so a layout without the id fails when the binding is created rather
 * than when the view is first used.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.HomeWomenPeriodEnterView;

public final class ItemWomenHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HomeWomenPeriodEnterView itemWomenHolderView;

  private ItemWomenHolderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HomeWomenPeriodEnterView itemWomenHolderView) {
    this.rootView = rootView;
    this.itemWomenHolderView = itemWomenHolderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWomenHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWomenHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_women_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWomenHolderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemWomenHolderView;
      // The result is cast to the type of the variable it is assigned to. A view with this id but
      // a different class therefore throws ClassCastException here instead of taking the null
      // branch.
      HomeWomenPeriodEnterView itemWomenHolderView = ViewBindings.findChildViewById(rootView, id);
      if (itemWomenHolderView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means bind accepts only a tree whose top view is a
      // LinearLayout.
      return new ItemWomenHolderLayoutBinding((LinearLayout) rootView, itemWomenHolderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the id by its resource name rather than its number, which points to the
    // layout entry that is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

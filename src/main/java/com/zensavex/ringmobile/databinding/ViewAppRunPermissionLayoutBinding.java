/*
 * Wraps the view_app_run_permission_layout tree in an object holding its LinearLayout root and the
 * one WrapRecyclerView child found by ID. Both inflate overloads funnel into bind, which resolves
 * that child and either builds the binding or throws naming the absent ID.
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
import com.hjq.widget.layout.WrapRecyclerView;

public final class ViewAppRunPermissionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapRecyclerView appRunPermissionRy;

  private ViewAppRunPermissionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WrapRecyclerView appRunPermissionRy) {
    this.rootView = rootView;
    this.appRunPermissionRy = appRunPermissionRy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppRunPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppRunPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller asks to attach, so the parent only supplies layout params.
    // The addView below does the attaching, and it needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_app_run_permission_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppRunPermissionLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to throw with its ID.
    int id;
    missingId: {
      id = R.id.appRunPermissionRy;
      WrapRecyclerView appRunPermissionRy = ViewBindings.findChildViewById(rootView, id);
      if (appRunPermissionRy == null) {
        break missingId;
      }

      return new ViewAppRunPermissionLayoutBinding((LinearLayout) rootView, appRunPermissionRy);
    }
    // Reached only through the break, so id still holds the ID whose lookup failed.
    // getResourceName turns it into the full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

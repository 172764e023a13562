/*
 * Binds the activity_logout_layout tree, a LinearLayout root with a TextView and a ShapeTextView,
 * into typed fields. inflate creates the tree detached, attaches it if requested, and passes it to
 * bind. bind returns an instance only when both children are found.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityLogoutLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentAccountTv;

  @NonNull
  public final ShapeTextView logoutAccountTv;

  /**
   * Private, so instances come only from bind with both views already found.
   */
  private ActivityLogoutLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentAccountTv, @NonNull ShapeTextView logoutAccountTv) {
    this.rootView = rootView;
    this.currentAccountTv = currentAccountTv;
    this.logoutAccountTv = logoutAccountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value, while the parent still sets its
    // layout params.
    View root = inflater.inflate(R.layout.activity_logout_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If currentAccountTv is present but logoutAccountTv is missing, id ends as
    // R.id.logoutAccountTv and the message names that view.
    missingId: {
      id = R.id.currentAccountTv;
      TextView currentAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (currentAccountTv == null) {
        break missingId;
      }

      id = R.id.logoutAccountTv;
      ShapeTextView logoutAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (logoutAccountTv == null) {
        break missingId;
      }

      return new ActivityLogoutLayoutBinding((LinearLayout) rootView, currentAccountTv,
          logoutAccountTv);
    }
    // Reports the missing view by its resource name, wrapped in a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

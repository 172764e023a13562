/*
 * Binds the views of the activity_set_layout resource: two SettingBar rows, two ShapeTextView
 * buttons and the root LinearLayout. The inflate methods create the tree and hand its root to
 * bind. bind resolves each required child by id and throws if any is absent. setRootLayout and
 * rootView hold the same root object.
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
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.layout.SettingBar;

/**
 * A view binding for a layout resource (activity_set_layout).
 */
public final class ActivitySetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SettingBar setCacheBar;

  @NonNull
  public final ShapeTextView setLogoutTv;

  @NonNull
  public final ShapeTextView setResetTv;

  @NonNull
  public final LinearLayout setRootLayout;

  @NonNull
  public final SettingBar setVersionBar;

  private ActivitySetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SettingBar setCacheBar, @NonNull ShapeTextView setLogoutTv,
      @NonNull ShapeTextView setResetTv, @NonNull LinearLayout setRootLayout,
      @NonNull SettingBar setVersionBar) {
    this.rootView = rootView;
    this.setCacheBar = setCacheBar;
    this.setLogoutTv = setLogoutTv;
    this.setResetTv = setResetTv;
    this.setRootLayout = setRootLayout;
    this.setVersionBar = setVersionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching the root. A null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.activity_set_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so when a break leaves the block, id still holds the id that
    // was not found. The views are checked in the order cache bar, logout, reset, version bar.
    missingId: {
      id = R.id.setCacheBar;
      SettingBar setCacheBar = ViewBindings.findChildViewById(rootView, id);
      if (setCacheBar == null) {
        break missingId;
      }

      id = R.id.setLogoutTv;
      ShapeTextView setLogoutTv = ViewBindings.findChildViewById(rootView, id);
      if (setLogoutTv == null) {
        break missingId;
      }

      id = R.id.setResetTv;
      ShapeTextView setResetTv = ViewBindings.findChildViewById(rootView, id);
      if (setResetTv == null) {
        break missingId;
      }

      // Taken from the root by cast, with no lookup and no change to id. The next step overwrites
      // id before searching, so a later break still reports the right view.
      LinearLayout setRootLayout = (LinearLayout) rootView;

      id = R.id.setVersionBar;
      SettingBar setVersionBar = ViewBindings.findChildViewById(rootView, id);
      if (setVersionBar == null) {
        break missingId;
      }

      return new ActivitySetLayoutBinding((LinearLayout) rootView, setCacheBar, setLogoutTv,
          setResetTv, setRootLayout, setVersionBar);
    }
    // Converts the failed id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

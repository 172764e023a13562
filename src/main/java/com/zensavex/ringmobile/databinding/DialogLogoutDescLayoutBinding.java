/*
 * Binds the dialog_logout_desc_layout resource, a LinearLayout holding a ShapeTextView button and
 * a TitleBar, to typed fields. bind looks up both ids, button first, and wraps them with the root.
 * Either inflate overload builds the tree and routes through bind, so every path checks the two
 * views.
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
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;

/**
 * 注销账号
 * */
public final class DialogLogoutDescLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView dialogLogoutDescBtn;

  @NonNull
  public final TitleBar dialogLogoutDescTitleBar;

  /**
   * Only bind calls this, after both lookups returned non-null.
   */
  private DialogLogoutDescLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView dialogLogoutDescBtn,
      @NonNull TitleBar dialogLogoutDescTitleBar) {
    this.rootView = rootView;
    this.dialogLogoutDescBtn = dialogLogoutDescBtn;
    this.dialogLogoutDescTitleBar = dialogLogoutDescTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutDescLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is inflated without container layout params and
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutDescLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_logout_desc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutDescLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If neither view exists, the break after the first lookup fires and the message names
    // dialogLogoutDescBtn, not the TitleBar.
    missingId: {
      id = R.id.dialogLogoutDescBtn;
      ShapeTextView dialogLogoutDescBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogLogoutDescBtn == null) {
        break missingId;
      }

      id = R.id.dialogLogoutDescTitleBar;
      TitleBar dialogLogoutDescTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogLogoutDescTitleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element of the layout is not a LinearLayout.
      return new DialogLogoutDescLayoutBinding((LinearLayout) rootView, dialogLogoutDescBtn,
          dialogLogoutDescTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

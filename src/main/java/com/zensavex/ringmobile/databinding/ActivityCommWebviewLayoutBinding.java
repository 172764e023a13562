/*
 * Binds activity_comm_webview_layout, exposing a plain View, a TitleBar and a BridgeWebView
 * alongside the root LinearLayout. The inflate overloads produce the tree and pass it to bind.
 * bind resolves the three children in field order and throws NullPointerException naming the first
 * id not found.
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
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.hjq.bar.TitleBar;

public final class ActivityCommWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View commWebHoldView;

  @NonNull
  public final TitleBar commWebTitleBar;

  @NonNull
  public final BridgeWebView commWebView;

  private ActivityCommWebviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View commWebHoldView, @NonNull TitleBar commWebTitleBar,
      @NonNull BridgeWebView commWebView) {
    this.rootView = rootView;
    this.commWebHoldView = commWebHoldView;
    this.commWebTitleBar = commWebTitleBar;
    this.commWebView = commWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here. The attach step that follows is done by hand, and
    // it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_comm_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommWebviewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // commWebHoldView is typed as View, so a view of any class with this id satisfies the
      // lookup.
      id = R.id.commWebHoldView;
      View commWebHoldView = ViewBindings.findChildViewById(rootView, id);
      if (commWebHoldView == null) {
        break missingId;
      }

      id = R.id.commWebTitleBar;
      // If the layout's class differs from the field's type, this assignment throws
      // ClassCastException instead of reaching the missing-id error.
      TitleBar commWebTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commWebTitleBar == null) {
        break missingId;
      }

      id = R.id.commWebView;
      BridgeWebView commWebView = ViewBindings.findChildViewById(rootView, id);
      if (commWebView == null) {
        break missingId;
      }

      // All three children resolved, so the binding is built with non-null fields. The root cast
      // still requires a LinearLayout at the top of the layout.
      return new ActivityCommWebviewLayoutBinding((LinearLayout) rootView, commWebHoldView,
          commWebTitleBar, commWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the one-WebView layout: inflate builds the tree, bind checks that mobileWebView exists and
 * pairs it with the LinearLayout root, and getRoot hands that root back for display.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;

public final class ActivityMobileWebViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView mobileWebView;

  private ActivityMobileWebViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WebView mobileWebView) {
    this.rootView = rootView;
    this.mobileWebView = mobileWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only shapes the root's layout params, and the
    // addView below is the only attachment step, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mobile_web_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileWebViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If mobileWebView is absent, break skips construction, and the resource name taken from id
    // goes into the thrown NullPointerException.
    missingId: {
      id = R.id.mobileWebView;
      WebView mobileWebView = ViewBindings.findChildViewById(rootView, id);
      if (mobileWebView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityMobileWebViewLayoutBinding((LinearLayout) rootView, mobileWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

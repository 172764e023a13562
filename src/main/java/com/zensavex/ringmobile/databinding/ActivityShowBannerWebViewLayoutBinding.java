/*
 * Binds the activity_show_banner_web_view_layout resource, whose LinearLayout root holds a
 * TitleBar and a WebView. The inflate methods build the tree and pass its root to bind, which
 * finds both children by id. The binding is built only when both children exist; otherwise bind
 * throws with the missing view's resource name.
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
import com.hjq.bar.TitleBar;

/**
 * A view binding for a layout resource
 * (activity_show_banner_web_view_layout).
 */
public final class ActivityShowBannerWebViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar bannerDetailTitleBar;

  @NonNull
  public final WebView bannerDetailWebView;

  private ActivityShowBannerWebViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar bannerDetailTitleBar, @NonNull WebView bannerDetailWebView) {
    this.rootView = rootView;
    this.bannerDetailTitleBar = bannerDetailTitleBar;
    this.bannerDetailWebView = bannerDetailWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowBannerWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowBannerWebViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes layout params; attachToParent decides separately whether addView
    // runs.
    View root = inflater.inflate(R.layout.activity_show_banner_web_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowBannerWebViewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The title bar is checked first, then the web view. id is updated before each lookup so a
    // break can report which one failed.
    missingId: {
      id = R.id.bannerDetailTitleBar;
      TitleBar bannerDetailTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (bannerDetailTitleBar == null) {
        break missingId;
      }

      id = R.id.bannerDetailWebView;
      WebView bannerDetailWebView = ViewBindings.findChildViewById(rootView, id);
      if (bannerDetailWebView == null) {
        break missingId;
      }

      // The root is cast here with no check beforehand, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityShowBannerWebViewLayoutBinding((LinearLayout) rootView,
          bannerDetailTitleBar, bannerDetailWebView);
    }
    // Reached only on a break, when id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

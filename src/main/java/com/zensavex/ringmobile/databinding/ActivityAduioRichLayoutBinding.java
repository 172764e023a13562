/*
 * Binds the activity_aduio_rich_layout tree, holding its root LinearLayout, a TextView and a
 * WebView. The inflate overloads create the tree and hand it to bind. bind resolves audioRichTv
 * and then richWebView, and throws NullPointerException naming the first id it cannot find.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;

public final class ActivityAduioRichLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audioRichTv;

  @NonNull
  public final WebView richWebView;

  private ActivityAduioRichLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView audioRichTv, @NonNull WebView richWebView) {
    this.rootView = rootView;
    this.audioRichTv = audioRichTv;
    this.richWebView = richWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAduioRichLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAduioRichLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params. The manual
    // addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.activity_aduio_rich_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAduioRichLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.audioRichTv;
      TextView audioRichTv = ViewBindings.findChildViewById(rootView, id);
      if (audioRichTv == null) {
        break missingId;
      }

      // Reached only when audioRichTv was found, so if both views are missing the error names
      // audioRichTv.
      id = R.id.richWebView;
      WebView richWebView = ViewBindings.findChildViewById(rootView, id);
      if (richWebView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivityAduioRichLayoutBinding((LinearLayout) rootView, audioRichTv,
          richWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

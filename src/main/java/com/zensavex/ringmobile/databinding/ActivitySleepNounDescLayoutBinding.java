/*
 * Binds the activity_sleep_noun_desc_layout resource, whose root is a FrameLayout. The root holds
 * a WebView, two TextViews, an inner LinearLayout and a ShapeTextView. The inflate methods build
 * the tree and pass its root to bind, which finds each child by id in a fixed order. bind builds
 * the binding only when all are present, and it fills sleepNounRootView from the root itself.
 * Unlike the other layouts here, getRoot returns a FrameLayout.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.hjq.shape.view.ShapeTextView;

/**
 * A view binding for a layout resource
 * (activity_sleep_noun_desc_layout).
 */
public final class ActivitySleepNounDescLayoutBinding implements ViewBinding {
  /**
   * The same object as sleepNounRootView; getRoot returns it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView deepNounDescWebView;

  @NonNull
  public final TextView descNounReferenceTv;

  @NonNull
  public final LinearLayout sleepNounLayout;

  @NonNull
  public final TextView sleepNounPercentTv;

  @NonNull
  public final FrameLayout sleepNounRootView;

  @NonNull
  public final ShapeTextView sleepNounStateTv;

  private ActivitySleepNounDescLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull WebView deepNounDescWebView, @NonNull TextView descNounReferenceTv,
      @NonNull LinearLayout sleepNounLayout, @NonNull TextView sleepNounPercentTv,
      @NonNull FrameLayout sleepNounRootView, @NonNull ShapeTextView sleepNounStateTv) {
    this.rootView = rootView;
    this.deepNounDescWebView = deepNounDescWebView;
    this.descNounReferenceTv = descNounReferenceTv;
    this.sleepNounLayout = sleepNounLayout;
    this.sleepNounPercentTv = sleepNounPercentTv;
    this.sleepNounRootView = sleepNounRootView;
    this.sleepNounStateTv = sleepNounStateTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepNounDescLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepNounDescLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflation, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sleep_noun_desc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepNounDescLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each of the five lookups, so a break reports the first missing one.
    // For example, if the web view and reference text are found but sleepNounLayout is not, the
    // message names sleepNounLayout.
    missingId: {
      id = R.id.deepNounDescWebView;
      WebView deepNounDescWebView = ViewBindings.findChildViewById(rootView, id);
      if (deepNounDescWebView == null) {
        break missingId;
      }

      id = R.id.descNounReferenceTv;
      TextView descNounReferenceTv = ViewBindings.findChildViewById(rootView, id);
      if (descNounReferenceTv == null) {
        break missingId;
      }

      id = R.id.sleepNounLayout;
      // The inner LinearLayout is found by id like any leaf view; a null result means the layout
      // lacks it.
      LinearLayout sleepNounLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepNounLayout == null) {
        break missingId;
      }

      id = R.id.sleepNounPercentTv;
      TextView sleepNounPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepNounPercentTv == null) {
        break missingId;
      }

      // The root cannot be matched by the child search, so it is cast instead. id is untouched and
      // is overwritten by the next lookup.
      FrameLayout sleepNounRootView = (FrameLayout) rootView;

      id = R.id.sleepNounStateTv;
      ShapeTextView sleepNounStateTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepNounStateTv == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, giving the same object as sleepNounRootView.
      return new ActivitySleepNounDescLayoutBinding((FrameLayout) rootView, deepNounDescWebView,
          descNounReferenceTv, sleepNounLayout, sleepNounPercentTv, sleepNounRootView,
          sleepNounStateTv);
    }
    // Only a break reaches here. The id is converted to its resource name before the
    // NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_heart_area_layout resource, so callers can
 * reach them without repeated lookups. A caller gets an instance from inflate, which inflates the
 * layout and passes its root to bind, or calls bind directly on a view tree it already has. bind
 * resolves every required view once, in a fixed order, and either builds the instance or throws on
 * the first view it cannot find.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityHeartAreaLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView heartArea1Tv;

  @NonNull
  public final TextView heartArea2Tv;

  @NonNull
  public final TextView heartArea3Tv;

  @NonNull
  public final TextView heartArea4Tv;

  @NonNull
  public final TextView heartArea5Tv;

  @NonNull
  public final TextView heartArea6Tv;

  /**
   * Not found by ID: bind casts the root itself to LinearLayout, so this is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout hrAreaRootView;

  @NonNull
  public final NestedScrollView hrAreaScrollView;

  @NonNull
  public final ShapeConstraintLayout maxHeartLayout;

  @NonNull
  public final TextView maxHeartValueTv;

  @NonNull
  public final ShapeTextView updateHeartAreaTv;

  private ActivityHeartAreaLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView heartArea1Tv, @NonNull TextView heartArea2Tv,
      @NonNull TextView heartArea3Tv, @NonNull TextView heartArea4Tv,
      @NonNull TextView heartArea5Tv, @NonNull TextView heartArea6Tv,
      @NonNull LinearLayout hrAreaRootView, @NonNull NestedScrollView hrAreaScrollView,
      @NonNull ShapeConstraintLayout maxHeartLayout, @NonNull TextView maxHeartValueTv,
      @NonNull ShapeTextView updateHeartAreaTv) {
    this.rootView = rootView;
    this.heartArea1Tv = heartArea1Tv;
    this.heartArea2Tv = heartArea2Tv;
    this.heartArea3Tv = heartArea3Tv;
    this.heartArea4Tv = heartArea4Tv;
    this.heartArea5Tv = heartArea5Tv;
    this.heartArea6Tv = heartArea6Tv;
    this.hrAreaRootView = hrAreaRootView;
    this.hrAreaScrollView = hrAreaScrollView;
    this.maxHeartLayout = maxHeartLayout;
    this.maxHeartValueTv = maxHeartValueTv;
    this.updateHeartAreaTv = updateHeartAreaTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeartAreaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeartAreaLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the root view itself comes back rather than the
    // parent, while the parent still supplies layout params. Attachment, when requested, happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_heart_area_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeartAreaLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before it searches. When a break leaves this block, id still holds the
    // ID of the view that was not found, and the code after the block uses it for the error
    // message.
    missingId: {
      id = R.id.heartArea1Tv;
      TextView heartArea1Tv = ViewBindings.findChildViewById(rootView, id);
      if (heartArea1Tv == null) {
        break missingId;
      }

      id = R.id.heartArea2Tv;
      TextView heartArea2Tv = ViewBindings.findChildViewById(rootView, id);
      if (heartArea2Tv == null) {
        break missingId;
      }

      id = R.id.heartArea3Tv;
      TextView heartArea3Tv = ViewBindings.findChildViewById(rootView, id);
      if (heartArea3Tv == null) {
        break missingId;
      }

      id = R.id.heartArea4Tv;
      TextView heartArea4Tv = ViewBindings.findChildViewById(rootView, id);
      if (heartArea4Tv == null) {
        break missingId;
      }

      id = R.id.heartArea5Tv;
      TextView heartArea5Tv = ViewBindings.findChildViewById(rootView, id);
      if (heartArea5Tv == null) {
        break missingId;
      }

      id = R.id.heartArea6Tv;
      TextView heartArea6Tv = ViewBindings.findChildViewById(rootView, id);
      if (heartArea6Tv == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root that is not a LinearLayout fails here with
      // ClassCastException, after the six text views have been found.
      LinearLayout hrAreaRootView = (LinearLayout) rootView;

      id = R.id.hrAreaScrollView;
      NestedScrollView hrAreaScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hrAreaScrollView == null) {
        break missingId;
      }

      id = R.id.maxHeartLayout;
      ShapeConstraintLayout maxHeartLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxHeartLayout == null) {
        break missingId;
      }

      id = R.id.maxHeartValueTv;
      TextView maxHeartValueTv = ViewBindings.findChildViewById(rootView, id);
      if (maxHeartValueTv == null) {
        break missingId;
      }

      id = R.id.updateHeartAreaTv;
      ShapeTextView updateHeartAreaTv = ViewBindings.findChildViewById(rootView, id);
      if (updateHeartAreaTv == null) {
        break missingId;
      }

      return new ActivityHeartAreaLayoutBinding((LinearLayout) rootView, heartArea1Tv,
          heartArea2Tv, heartArea3Tv, heartArea4Tv, heartArea5Tv, heartArea6Tv, hrAreaRootView,
          hrAreaScrollView, maxHeartLayout, maxHeartValueTv, updateHeartAreaTv);
    }
    // Reached only through a break, and only the first missing view is reported. Example: if
    // heartArea3Tv and maxHeartLayout are both absent, the first two lookups succeed and the third
    // breaks with id set to R.id.heartArea3Tv. The message names that resource in
    // package:type/entry form, ending in id/heartArea3Tv, and the later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

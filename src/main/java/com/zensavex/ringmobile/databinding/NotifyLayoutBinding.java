/*
 * Holds typed references to the views of the notify_layout resource: a ConstraintLayout root with
 * one text view and one image view. Both inflate overloads inflate the layout and hand the root to
 * bind. bind looks up each child by id once and throws if either child is absent.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;

public final class NotifyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView notifyNameTv;

  @NonNull
  public final ImageView notifyRightImageView;

  private NotifyLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView notifyNameTv,
      @NonNull ImageView notifyRightImageView) {
    this.rootView = rootView;
    this.notifyNameTv = notifyNameTv;
    this.notifyRightImageView = notifyRightImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, which bind needs, and the
    // parent only supplies layout params; attaching is done separately, so a true flag needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.notify_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      id = R.id.notifyNameTv;
      // findChildViewById is generic, so this assignment sets the result type; a view of another
      // class under this id throws ClassCastException here.
      TextView notifyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (notifyNameTv == null) {
        break missingId;
      }

      id = R.id.notifyRightImageView;
      ImageView notifyRightImageView = ViewBindings.findChildViewById(rootView, id);
      if (notifyRightImageView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // both children were found.
      return new NotifyLayoutBinding((ConstraintLayout) rootView, notifyNameTv,
          notifyRightImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

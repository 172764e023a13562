/*
 * Holds typed references to the ConstraintLayout root of comm_device_date_check_layout and to its
 * TextView and two ImageViews. inflate creates the tree from the layout and delegates to bind.
 * bind resolves the three children by ID and constructs the instance only when all are present;
 * otherwise it throws NullPointerException naming the missing ID.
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

public final class CommDeviceDateCheckLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commDateCheckDateTv;

  @NonNull
  public final ImageView commDateCheckLeftImg;

  @NonNull
  public final ImageView commDateCheckRightImg;

  private CommDeviceDateCheckLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commDateCheckDateTv, @NonNull ImageView commDateCheckLeftImg,
      @NonNull ImageView commDateCheckRightImg) {
    this.rootView = rootView;
    this.commDateCheckDateTv = commDateCheckDateTv;
    this.commDateCheckLeftImg = commDateCheckLeftImg;
    this.commDateCheckRightImg = commDateCheckRightImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommDeviceDateCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no layout params for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommDeviceDateCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater never attaches; attachment happens only
    // through addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.comm_device_date_check_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommDeviceDateCheckLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the error path, with
    // id left at the ID that was not found.
    missingId: {
      id = R.id.commDateCheckDateTv;
      TextView commDateCheckDateTv = ViewBindings.findChildViewById(rootView, id);
      if (commDateCheckDateTv == null) {
        break missingId;
      }

      id = R.id.commDateCheckLeftImg;
      ImageView commDateCheckLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (commDateCheckLeftImg == null) {
        break missingId;
      }

      id = R.id.commDateCheckRightImg;
      ImageView commDateCheckRightImg = ViewBindings.findChildViewById(rootView, id);
      if (commDateCheckRightImg == null) {
        break missingId;
      }

      return new CommDeviceDateCheckLayoutBinding((ConstraintLayout) rootView, commDateCheckDateTv,
          commDateCheckLeftImg, commDateCheckRightImg);
    }
    // For example, if commDateCheckLeftImg is absent, the date text lookup succeeds, id becomes
    // R.id.commDateCheckLeftImg, and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

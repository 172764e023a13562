/*
 * Binds comm_step_new_date_check_layout to typed fields. It uses the same three child IDs and
 * field names as CommStepDateCheckLayoutBinding but inflates its own layout resource. Inflation
 * goes through inflate into bind, which finds each child by ID and builds the instance, or throws
 * NullPointerException naming the first ID it cannot find.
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

public final class CommStepNewDateCheckLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailStepDateTv;

  @NonNull
  public final ImageView detailStepLeftImg;

  @NonNull
  public final ImageView detailStepRightImg;

  private CommStepNewDateCheckLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailStepDateTv, @NonNull ImageView detailStepLeftImg,
      @NonNull ImageView detailStepRightImg) {
    this.rootView = rootView;
    this.detailStepDateTv = detailStepDateTv;
    this.detailStepLeftImg = detailStepLeftImg;
    this.detailStepRightImg = detailStepRightImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommStepNewDateCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommStepNewDateCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is added with
    // parent.addView rather than by the inflater.
    View root = inflater.inflate(R.layout.comm_step_new_date_check_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommStepNewDateCheckLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Example: if detailStepRightImg is absent, the first two lookups pass, id is
    // R.id.detailStepRightImg at the break, and that name goes into the exception.
    missingId: {
      id = R.id.detailStepDateTv;
      TextView detailStepDateTv = ViewBindings.findChildViewById(rootView, id);
      if (detailStepDateTv == null) {
        break missingId;
      }

      id = R.id.detailStepLeftImg;
      ImageView detailStepLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (detailStepLeftImg == null) {
        break missingId;
      }

      id = R.id.detailStepRightImg;
      ImageView detailStepRightImg = ViewBindings.findChildViewById(rootView, id);
      if (detailStepRightImg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root class fails with
      // ClassCastException.
      return new CommStepNewDateCheckLayoutBinding((ConstraintLayout) rootView, detailStepDateTv,
          detailStepLeftImg, detailStepRightImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to comm_step_date_check_layout: a ConstraintLayout root holding a TextView
 * and two ImageViews. inflate builds the views and passes the root to bind. bind checks the three
 * children in order, then either constructs the binding or throws NullPointerException with the
 * missing view's resource name.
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

public final class CommStepDateCheckLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailStepDateTv;

  @NonNull
  public final ImageView detailStepLeftImg;

  @NonNull
  public final ImageView detailStepRightImg;

  private CommStepDateCheckLayoutBinding(@NonNull ConstraintLayout rootView,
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
    // Returns the same root instance that was passed to bind, held in the final field.
    return rootView;
  }

  @NonNull
  public static CommStepDateCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommStepDateCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true the root is added
    // explicitly, which fails if parent is null.
    View root = inflater.inflate(R.layout.comm_step_date_check_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommStepDateCheckLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups write id before searching, so a break leaves id on the view that was not found, and
    // the remaining lookups are skipped.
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

      // Reached only when all three lookups returned non-null; the root must be a ConstraintLayout
      // or the cast throws.
      return new CommStepDateCheckLayoutBinding((ConstraintLayout) rootView, detailStepDateTv,
          detailStepLeftImg, detailStepRightImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the no_data_layout resource, whose root is a ConstraintLayout containing an image view.
 * bind looks up only the image by id and reuses the root itself as the noDataLayout field. The
 * binding therefore holds the same ConstraintLayout twice, once behind getRoot and once as a
 * public field.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;

public final class NoDataLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView noDataImg;

  /**
   * Refers to the same object that getRoot returns, so changes made through either reference
   * affect the same view.
   */
  @NonNull
  public final ConstraintLayout noDataLayout;

  private NoDataLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView noDataImg,
      @NonNull ConstraintLayout noDataLayout) {
    this.rootView = rootView;
    this.noDataImg = noDataImg;
    this.noDataLayout = noDataLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the new root. Attaching, when requested, happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.no_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // noDataImg is the only lookup, so a missing-view error from this method can only name
      // noDataImg.
      id = R.id.noDataImg;
      ImageView noDataImg = ViewBindings.findChildViewById(rootView, id);
      if (noDataImg == null) {
        break missingId;
      }

      // The root view itself is the noDataLayout.
      ConstraintLayout noDataLayout = (ConstraintLayout) rootView;

      // The root must be a ConstraintLayout; any other root type throws ClassCastException.
      return new NoDataLayoutBinding((ConstraintLayout) rootView, noDataImg, noDataLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps data_no_data_layout, whose ConstraintLayout root holds one required ImageView. inflate
 * creates the tree and calls bind. bind finds noDataImgView by ID and builds the binding, or
 * throws NullPointerException with that ID's resource name if the view is absent.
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

public final class DataNoDataLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView noDataImgView;

  private DataNoDataLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView noDataImgView) {
    this.rootView = rootView;
    this.noDataImgView = noDataImgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root and leaves the root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataNoDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_no_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataNoDataLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here can only mean noDataImgView was not found.
    missingId: {
      id = R.id.noDataImgView;
      ImageView noDataImgView = ViewBindings.findChildViewById(rootView, id);
      if (noDataImgView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DataNoDataLayoutBinding((ConstraintLayout) rootView, noDataImgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

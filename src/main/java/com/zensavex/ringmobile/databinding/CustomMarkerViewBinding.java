/*
 * Binds custom_marker_view, a ShapeLinearLayout root with two TextViews, so callers reach hrTimeTv
 * and tvContent without doing their own ID lookups. Either inflate overload builds the view tree
 * and passes its root to bind. bind throws NullPointerException naming the first missing ID before
 * any instance exists.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class CustomMarkerViewBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView hrTimeTv;

  @NonNull
  public final TextView tvContent;

  private CustomMarkerViewBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView hrTimeTv,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.hrTimeTv = hrTimeTv;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; when attachToParent is true the root is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.custom_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMarkerViewBinding bind(@NonNull View rootView) {
    int id;
    // hrTimeTv is checked before tvContent, so if both are missing the message names hrTimeTv.
    missingId: {
      id = R.id.hrTimeTv;
      TextView hrTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (hrTimeTv == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Casts the root to ShapeLinearLayout; a different root class throws ClassCastException.
      return new CustomMarkerViewBinding((ShapeLinearLayout) rootView, hrTimeTv, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_white_noise_play_layout resource, whose LinearLayout root must contain one image
 * view with the id itemWhiteNoisePlayImgView. inflate builds the tree and passes it to bind. bind
 * looks up the image and either returns the binding or throws an exception that names the missing
 * id.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;

public final class ItemWhiteNoisePlayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemWhiteNoisePlayImgView;

  private ItemWhiteNoisePlayLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemWhiteNoisePlayImgView) {
    this.rootView = rootView;
    this.itemWhiteNoisePlayImgView = itemWhiteNoisePlayImgView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhiteNoisePlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhiteNoisePlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done below, so bind receives the
    // inflated root and not the parent.
    View root = inflater.inflate(R.layout.item_white_noise_play_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhiteNoisePlayLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With one view to find, the block ends either by returning a binding or with id still set to
    // itemWhiteNoisePlayImgView for the error below.
    missingId: {
      id = R.id.itemWhiteNoisePlayImgView;
      ImageView itemWhiteNoisePlayImgView = ViewBindings.findChildViewById(rootView, id);
      if (itemWhiteNoisePlayImgView == null) {
        break missingId;
      }

      return new ItemWhiteNoisePlayLayoutBinding((LinearLayout) rootView,
          itemWhiteNoisePlayImgView);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds final typed references to the views of item_ring_spo2_layout, whose root must be a
 * ConstraintLayout. inflate builds the tree and hands its root to bind. bind looks up each
 * required id in turn and either constructs the binding or throws, naming the first id it could
 * not find.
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
import com.zensavex.ringmobile.view.NaviTxt;

public final class ItemRingSpo2LayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView homeSpo2DateTv;

  @NonNull
  public final ImageView homeSpo2GifImgView;

  @NonNull
  public final TextView homeSpo2NoDataTv;

  @NonNull
  public final NaviTxt homeSpo2ValueTv;

  private ItemRingSpo2LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView homeSpo2DateTv, @NonNull ImageView homeSpo2GifImgView,
      @NonNull TextView homeSpo2NoDataTv, @NonNull NaviTxt homeSpo2ValueTv) {
    this.rootView = rootView;
    this.homeSpo2DateTv = homeSpo2DateTv;
    this.homeSpo2GifImgView = homeSpo2GifImgView;
    this.homeSpo2NoDataTv = homeSpo2NoDataTv;
    this.homeSpo2ValueTv = homeSpo2ValueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRingSpo2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRingSpo2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, so the returned root is the layout's
    // own root. With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.item_ring_spo2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRingSpo2LayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it on the missing id. For instance, if
    // homeSpo2GifImgView is absent, the message names it and homeSpo2NoDataTv is never looked up.
    missingId: {
      id = R.id.homeSpo2DateTv;
      TextView homeSpo2DateTv = ViewBindings.findChildViewById(rootView, id);
      if (homeSpo2DateTv == null) {
        break missingId;
      }

      id = R.id.homeSpo2GifImgView;
      // The generic lookup is cast on assignment, so a view with this id that is not an ImageView
      // throws ClassCastException.
      ImageView homeSpo2GifImgView = ViewBindings.findChildViewById(rootView, id);
      if (homeSpo2GifImgView == null) {
        break missingId;
      }

      id = R.id.homeSpo2NoDataTv;
      TextView homeSpo2NoDataTv = ViewBindings.findChildViewById(rootView, id);
      if (homeSpo2NoDataTv == null) {
        break missingId;
      }

      id = R.id.homeSpo2ValueTv;
      NaviTxt homeSpo2ValueTv = ViewBindings.findChildViewById(rootView, id);
      if (homeSpo2ValueTv == null) {
        break missingId;
      }

      // Because rootView is cast here, a root of another type is rejected only after all lookups
      // succeed.
      return new ItemRingSpo2LayoutBinding((ConstraintLayout) rootView, homeSpo2DateTv,
          homeSpo2GifImgView, homeSpo2NoDataTv, homeSpo2ValueTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

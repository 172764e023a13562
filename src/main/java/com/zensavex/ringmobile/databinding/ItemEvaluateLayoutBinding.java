/*
 * Keeps typed references into the item_evaluate_layout resource: a count text view, a name text
 * view and two image views under a ShapeConstraintLayout root. The inflate overloads build the
 * view tree and pass it to bind. bind finds each of the four children by ID, checks that it is
 * present, and hands all of them to the private constructor. Instances exist only through bind, so
 * none of the public fields is ever null.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class ItemEvaluateLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView itemEvaluateCountTv;

  @NonNull
  public final ImageView itemValuateBgImageView;

  @NonNull
  public final TextView itemValuateNameTv;

  @NonNull
  public final ImageView itemValuateVipImageView;

  private ItemEvaluateLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView itemEvaluateCountTv, @NonNull ImageView itemValuateBgImageView,
      @NonNull TextView itemValuateNameTv, @NonNull ImageView itemValuateVipImageView) {
    this.rootView = rootView;
    this.itemEvaluateCountTv = itemEvaluateCountTv;
    this.itemValuateBgImageView = itemValuateBgImageView;
    this.itemValuateNameTv = itemValuateNameTv;
    this.itemValuateVipImageView = itemValuateVipImageView;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent and no layout
    // params derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_evaluate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order of the four blocks below, and the first miss ends the search. If,
      // say, itemValuateNameTv is absent, the first two lookups succeed and the break leaves id
      // set to R.id.itemValuateNameTv. itemValuateVipImageView is then never searched for.
      id = R.id.itemEvaluateCountTv;
      TextView itemEvaluateCountTv = ViewBindings.findChildViewById(rootView, id);
      if (itemEvaluateCountTv == null) {
        break missingId;
      }

      id = R.id.itemValuateBgImageView;
      ImageView itemValuateBgImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemValuateBgImageView == null) {
        break missingId;
      }

      id = R.id.itemValuateNameTv;
      TextView itemValuateNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemValuateNameTv == null) {
        break missingId;
      }

      id = R.id.itemValuateVipImageView;
      ImageView itemValuateVipImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemValuateVipImageView == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ShapeConstraintLayout. Any other root
      // type throws ClassCastException here, after all four children have been found.
      return new ItemEvaluateLayoutBinding((ShapeConstraintLayout) rootView, itemEvaluateCountTv,
          itemValuateBgImageView, itemValuateNameTv, itemValuateVipImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

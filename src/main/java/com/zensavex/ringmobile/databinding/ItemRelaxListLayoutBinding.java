/*
 * Gives typed access to the views of the item_relax_list_layout layout, whose root is a
 * ShapeFrameLayout. Under that root are three text views, two image views and one
 * AppCompatImageView. Each inflate overload inflates the layout and passes the root to bind. bind
 * finds all six children by ID, in a fixed order, before the private constructor stores them in
 * final fields. If any child is absent, no binding is created; a NullPointerException names the
 * first missing ID.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.hjq.shape.layout.ShapeFrameLayout;

public final class ItemRelaxListLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeFrameLayout rootView;

  @NonNull
  public final TextView itemAudioTypePlayNumberTv;

  @NonNull
  public final ImageView itemAudioTypePlayVipImageView;

  @NonNull
  public final AppCompatImageView itemRelaxAudioTypeBg;

  @NonNull
  public final TextView itemRelaxAudioTypeTimeTv;

  @NonNull
  public final TextView itemRelaxAudioTypeTitleTv;

  @NonNull
  public final ImageView itemRelaxTypeImageView;

  private ItemRelaxListLayoutBinding(@NonNull ShapeFrameLayout rootView,
      @NonNull TextView itemAudioTypePlayNumberTv,
      @NonNull ImageView itemAudioTypePlayVipImageView,
      @NonNull AppCompatImageView itemRelaxAudioTypeBg, @NonNull TextView itemRelaxAudioTypeTimeTv,
      @NonNull TextView itemRelaxAudioTypeTitleTv, @NonNull ImageView itemRelaxTypeImageView) {
    this.rootView = rootView;
    this.itemAudioTypePlayNumberTv = itemAudioTypePlayNumberTv;
    this.itemAudioTypePlayVipImageView = itemAudioTypePlayVipImageView;
    this.itemRelaxAudioTypeBg = itemRelaxAudioTypeBg;
    this.itemRelaxAudioTypeTimeTv = itemRelaxAudioTypeTimeTv;
    this.itemRelaxAudioTypeTitleTv = itemRelaxAudioTypeTitleTv;
    this.itemRelaxTypeImageView = itemRelaxTypeImageView;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelaxListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelaxListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the item's root rather than parent, which
    // bind needs. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_relax_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelaxListLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.itemAudioTypePlayNumberTv;
      TextView itemAudioTypePlayNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAudioTypePlayNumberTv == null) {
        break missingId;
      }

      id = R.id.itemAudioTypePlayVipImageView;
      ImageView itemAudioTypePlayVipImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemAudioTypePlayVipImageView == null) {
        break missingId;
      }

      // findChildViewById is generic, so the returned view is cast to the variable's type on
      // assignment. A view of another class under this ID fails with ClassCastException instead of
      // reaching the missing-ID path.
      id = R.id.itemRelaxAudioTypeBg;
      AppCompatImageView itemRelaxAudioTypeBg = ViewBindings.findChildViewById(rootView, id);
      if (itemRelaxAudioTypeBg == null) {
        break missingId;
      }

      id = R.id.itemRelaxAudioTypeTimeTv;
      TextView itemRelaxAudioTypeTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemRelaxAudioTypeTimeTv == null) {
        break missingId;
      }

      id = R.id.itemRelaxAudioTypeTitleTv;
      TextView itemRelaxAudioTypeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemRelaxAudioTypeTitleTv == null) {
        break missingId;
      }

      id = R.id.itemRelaxTypeImageView;
      ImageView itemRelaxTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemRelaxTypeImageView == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed. The root is cast to ShapeFrameLayout,
      // so a layout with a different root class throws ClassCastException here.
      return new ItemRelaxListLayoutBinding((ShapeFrameLayout) rootView, itemAudioTypePlayNumberTv,
          itemAudioTypePlayVipImageView, itemRelaxAudioTypeBg, itemRelaxAudioTypeTimeTv,
          itemRelaxAudioTypeTitleTv, itemRelaxTypeImageView);
    }
    // id keeps the value set just before the failed lookup. For example, if
    // itemRelaxAudioTypeTimeTv is absent, the first three lookups succeed and the message carries
    // that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the item_post_list_layout layout, whose root is a
 * LinearLayout: one image view, one blur view, two text views and the root itself. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each child by ID and either
 * returns a binding with every field set or throws. Because the fields are final and set only in
 * the private constructor, no binding exists with some views unset.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;

import eightbitlab.com.blurview.BlurView;

public final class ItemPostListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView draftCancelImgVie;

  @NonNull
  public final BlurView itemPostBlurView;

  @NonNull
  public final TextView itemPostContentTv;

  @NonNull
  public final LinearLayout itemPostRootView;

  @NonNull
  public final TextView itemPostTimeTv;

  private ItemPostListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView draftCancelImgVie, @NonNull BlurView itemPostBlurView,
      @NonNull TextView itemPostContentTv, @NonNull LinearLayout itemPostRootView,
      @NonNull TextView itemPostTimeTv) {
    this.rootView = rootView;
    this.draftCancelImgVie = draftCancelImgVie;
    this.itemPostBlurView = itemPostBlurView;
    this.itemPostContentTv = itemPostContentTv;
    this.itemPostRootView = itemPostRootView;
    this.itemPostTimeTv = itemPostTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because attaching would make it return parent instead
    // of the layout's own root, and bind needs that root. When attachToParent is true, parent must
    // not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_post_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostListLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.draftCancelImgVie;
      ImageView draftCancelImgVie = ViewBindings.findChildViewById(rootView, id);
      if (draftCancelImgVie == null) {
        break missingId;
      }

      id = R.id.itemPostBlurView;
      BlurView itemPostBlurView = ViewBindings.findChildViewById(rootView, id);
      if (itemPostBlurView == null) {
        break missingId;
      }

      id = R.id.itemPostContentTv;
      TextView itemPostContentTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPostContentTv == null) {
        break missingId;
      }

      // The root carries this ID itself, so it is cast rather than looked up and can never be the
      // reported missing view. A root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout itemPostRootView = (LinearLayout) rootView;

      id = R.id.itemPostTimeTv;
      TextView itemPostTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPostTimeTv == null) {
        break missingId;
      }

      return new ItemPostListLayoutBinding((LinearLayout) rootView, draftCancelImgVie,
          itemPostBlurView, itemPostContentTv, itemPostRootView, itemPostTimeTv);
    }
    // id still holds the last ID assigned before the break. For example, if itemPostBlurView is
    // absent, id is R.id.itemPostBlurView and getResourceName turns it into that ID's full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

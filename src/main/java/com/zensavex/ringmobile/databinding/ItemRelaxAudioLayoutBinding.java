/*
 * Gives typed access to the views of the item_relax_audio_layout layout: two image views and two
 * text views under a LinearLayout root. The inflate overloads create the view tree and hand its
 * root to bind. bind resolves every child by ID and returns a binding only when all of them are
 * found; otherwise it throws with the name of the first ID that failed.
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

public final class ItemRelaxAudioLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemRelaxAudioImgView;

  @NonNull
  public final TextView itemRelaxAudioTimeTv;

  @NonNull
  public final TextView itemRelaxAudioTitleTv;

  @NonNull
  public final ImageView itemRelaxAudioVipImgView;

  private ItemRelaxAudioLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemRelaxAudioImgView, @NonNull TextView itemRelaxAudioTimeTv,
      @NonNull TextView itemRelaxAudioTitleTv, @NonNull ImageView itemRelaxAudioVipImgView) {
    this.rootView = rootView;
    this.itemRelaxAudioImgView = itemRelaxAudioImgView;
    this.itemRelaxAudioTimeTv = itemRelaxAudioTimeTv;
    this.itemRelaxAudioTitleTv = itemRelaxAudioTitleTv;
    this.itemRelaxAudioVipImgView = itemRelaxAudioVipImgView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelaxAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the item has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelaxAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand, so the inflater returns the item's root and not parent.
    // attachToParent set to true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_relax_audio_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelaxAudioLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.itemRelaxAudioImgView;
      ImageView itemRelaxAudioImgView = ViewBindings.findChildViewById(rootView, id);
      if (itemRelaxAudioImgView == null) {
        break missingId;
      }

      id = R.id.itemRelaxAudioTimeTv;
      TextView itemRelaxAudioTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemRelaxAudioTimeTv == null) {
        break missingId;
      }

      id = R.id.itemRelaxAudioTitleTv;
      TextView itemRelaxAudioTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemRelaxAudioTitleTv == null) {
        break missingId;
      }

      // The lookups run in a fixed order, so if several views are missing, only the earliest in
      // this sequence is named. For example, with both the title and VIP views absent, the error
      // names itemRelaxAudioTitleTv.
      id = R.id.itemRelaxAudioVipImgView;
      ImageView itemRelaxAudioVipImgView = ViewBindings.findChildViewById(rootView, id);
      if (itemRelaxAudioVipImgView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemRelaxAudioLayoutBinding((LinearLayout) rootView, itemRelaxAudioImgView,
          itemRelaxAudioTimeTv, itemRelaxAudioTitleTv, itemRelaxAudioVipImgView);
    }
    // After a break, id holds the ID whose lookup returned null, and getResourceName gives its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

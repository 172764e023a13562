/*
 * Binds the item_guide_play_layout resource to typed fields: one image view and three text views
 * under a LinearLayout root. Both inflate methods build the view tree and hand it to bind. bind
 * looks up each child by id and either builds the binding or throws an exception that names the
 * first id it could not find.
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

public final class ItemGuidePlayLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemGuideImgView;

  @NonNull
  public final TextView itemPlayContentFootTv;

  @NonNull
  public final TextView itemPlayContentTv;

  @NonNull
  public final TextView itemPlayTitleTv;

  private ItemGuidePlayLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemGuideImgView, @NonNull TextView itemPlayContentFootTv,
      @NonNull TextView itemPlayContentTv, @NonNull TextView itemPlayTitleTv) {
    this.rootView = rootView;
    this.itemGuideImgView = itemGuideImgView;
    this.itemPlayContentFootTv = itemPlayContentFootTv;
    this.itemPlayContentTv = itemPlayContentTv;
    this.itemPlayTitleTv = itemPlayTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuidePlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuidePlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater make layout params for the root, while false keeps it
    // unattached so the root is added at most once, below.
    View root = inflater.inflate(R.layout.item_guide_play_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuidePlayLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.itemGuideImgView;
      ImageView itemGuideImgView = ViewBindings.findChildViewById(rootView, id);
      if (itemGuideImgView == null) {
        break missingId;
      }

      id = R.id.itemPlayContentFootTv;
      TextView itemPlayContentFootTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPlayContentFootTv == null) {
        break missingId;
      }

      id = R.id.itemPlayContentTv;
      TextView itemPlayContentTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPlayContentTv == null) {
        break missingId;
      }

      id = R.id.itemPlayTitleTv;
      TextView itemPlayTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPlayTitleTv == null) {
        break missingId;
      }

      // The cast runs after all four lookups succeed, so a root that is not a LinearLayout fails
      // here with a ClassCastException, not the missing-view message.
      return new ItemGuidePlayLayoutBinding((LinearLayout) rootView, itemGuideImgView,
          itemPlayContentFootTv, itemPlayContentTv, itemPlayTitleTv);
    }
    // id still holds the failed lookup. If itemPlayContentTv is absent, the message ends in a name
    // like package:id/itemPlayContentTv, and itemPlayTitleTv is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of item_banner_layout, whose root is a ConstraintLayout, to three typed fields.
 * The inflate overloads build the tree and call bind, which finds each child by ID. If all are
 * found it casts the root and builds the binding; otherwise it throws naming the first missing ID.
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

public final class ItemBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.banner_image, whose resource ID name is not spelled the same as this field.
   */
  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView itemBannerTitleTv;

  @NonNull
  public final ImageView itemBannerVipStateImage;

  /**
   * Private so that only bind creates instances, after each of the three views was found.
   */
  private ItemBannerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerImage, @NonNull TextView itemBannerTitleTv,
      @NonNull ImageView itemBannerVipStateImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.itemBannerTitleTv = itemBannerTitleTv;
    this.itemBannerVipStateImage = itemBannerVipStateImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches while inflating; parent only supplies layout params. A true attachToParent
    // with a null parent makes the addView below throw.
    View root = inflater.inflate(R.layout.item_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be named in the exception.
    int id;
    // A null from any lookup breaks out of this block, leaving id set to that lookup's ID.
    missingId: {
      // The lookup uses the snake_case ID; if that view is missing, the message names
      // banner_image.
      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.itemBannerTitleTv;
      TextView itemBannerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemBannerTitleTv == null) {
        break missingId;
      }

      id = R.id.itemBannerVipStateImage;
      ImageView itemBannerVipStateImage = ViewBindings.findChildViewById(rootView, id);
      if (itemBannerVipStateImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ItemBannerLayoutBinding((ConstraintLayout) rootView, bannerImage, itemBannerTitleTv,
          itemBannerVipStateImage);
    }
    // Reached only through a break; the resource name of id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of item_audio_station_top_layout to typed fields. The root is a LinearLayout,
 * and audioStationTopRootView refers to that same view. Inflation goes through bind, which looks
 * up eight required children, among them a BlurView from the eightbitlab blurview library, and
 * builds an instance from them. If any lookup fails, bind instead throws a NullPointerException
 * naming the ID that was missing.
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

public final class ItemAudioStationTopLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; it is also stored in audioStationTopRootView.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the library's BlurView, so callers get its own methods without a cast.
   */
  @NonNull
  public final BlurView audioStationBlurView;

  @NonNull
  public final ImageView audioStationFirstBgImg;

  @NonNull
  public final ImageView audioStationFirstHeardImg;

  @NonNull
  public final ImageView audioStationFirstImgView;

  @NonNull
  public final TextView audioStationFirstRadTv;

  @NonNull
  public final TextView audioStationFirstTitleTv;

  @NonNull
  public final TextView audioStationHostNameTv;

  /**
   * Holds the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout audioStationTopRootView;

  @NonNull
  public final ImageView audioStationVipImg;

  /**
   * Private, so the only way in is bind, which has already checked that each view is present.
   */
  private ItemAudioStationTopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BlurView audioStationBlurView, @NonNull ImageView audioStationFirstBgImg,
      @NonNull ImageView audioStationFirstHeardImg, @NonNull ImageView audioStationFirstImgView,
      @NonNull TextView audioStationFirstRadTv, @NonNull TextView audioStationFirstTitleTv,
      @NonNull TextView audioStationHostNameTv, @NonNull LinearLayout audioStationTopRootView,
      @NonNull ImageView audioStationVipImg) {
    this.rootView = rootView;
    this.audioStationBlurView = audioStationBlurView;
    this.audioStationFirstBgImg = audioStationFirstBgImg;
    this.audioStationFirstHeardImg = audioStationFirstHeardImg;
    this.audioStationFirstImgView = audioStationFirstImgView;
    this.audioStationFirstRadTv = audioStationFirstRadTv;
    this.audioStationFirstTitleTv = audioStationFirstTitleTv;
    this.audioStationHostNameTv = audioStationHostNameTv;
    this.audioStationTopRootView = audioStationTopRootView;
    this.audioStationVipImg = audioStationVipImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioStationTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioStationTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent only shapes the root's layout params,
    // and attaching is done by the addView below, which requires parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_audio_station_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioStationTopLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be named in the exception.
    int id;
    // The labeled block collects the lookups; a break skips the return and falls through to the
    // throw below.
    missingId: {
      // Looked up first, so if it and later views are all missing, the exception names
      // R.id.audioStationBlurView.
      id = R.id.audioStationBlurView;
      BlurView audioStationBlurView = ViewBindings.findChildViewById(rootView, id);
      if (audioStationBlurView == null) {
        break missingId;
      }

      id = R.id.audioStationFirstBgImg;
      ImageView audioStationFirstBgImg = ViewBindings.findChildViewById(rootView, id);
      if (audioStationFirstBgImg == null) {
        break missingId;
      }

      id = R.id.audioStationFirstHeardImg;
      ImageView audioStationFirstHeardImg = ViewBindings.findChildViewById(rootView, id);
      if (audioStationFirstHeardImg == null) {
        break missingId;
      }

      id = R.id.audioStationFirstImgView;
      ImageView audioStationFirstImgView = ViewBindings.findChildViewById(rootView, id);
      if (audioStationFirstImgView == null) {
        break missingId;
      }

      id = R.id.audioStationFirstRadTv;
      TextView audioStationFirstRadTv = ViewBindings.findChildViewById(rootView, id);
      if (audioStationFirstRadTv == null) {
        break missingId;
      }

      id = R.id.audioStationFirstTitleTv;
      TextView audioStationFirstTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (audioStationFirstTitleTv == null) {
        break missingId;
      }

      id = R.id.audioStationHostNameTv;
      TextView audioStationHostNameTv = ViewBindings.findChildViewById(rootView, id);
      if (audioStationHostNameTv == null) {
        break missingId;
      }

      // No lookup and no id change here, so this step cannot fail; the root is assigned directly
      // because findChildViewById searches only the root's descendants.
      LinearLayout audioStationTopRootView = (LinearLayout) rootView;

      // id moves on from R.id.audioStationHostNameTv only now, so a missing VIP image reports this
      // ID and not the previous lookup's.
      id = R.id.audioStationVipImg;
      ImageView audioStationVipImg = ViewBindings.findChildViewById(rootView, id);
      if (audioStationVipImg == null) {
        break missingId;
      }

      return new ItemAudioStationTopLayoutBinding((LinearLayout) rootView, audioStationBlurView,
          audioStationFirstBgImg, audioStationFirstHeardImg, audioStationFirstImgView,
          audioStationFirstRadTv, audioStationFirstTitleTv, audioStationHostNameTv,
          audioStationTopRootView, audioStationVipImg);
    }
    // id is the ID whose lookup returned null, and getResourceName turns it into the
    // package:type/name string in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

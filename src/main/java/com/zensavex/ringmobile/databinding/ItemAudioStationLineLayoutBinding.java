/*
 * Binds the views of item_audio_station_line_layout, a ConstraintLayout with eight required
 * children: five TextViews and three ImageViews. Both inflate overloads build the tree from this
 * layout and pass it to bind. bind looks each child up by ID in a fixed order and stops at the
 * first one missing, reporting it by resource name. Otherwise it wraps the cast root and all eight
 * views in a new instance whose fields never change.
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

public final class ItemAudioStationLineLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, the type bind casts the incoming view to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemAudioStationLineAnnouncerTv;

  @NonNull
  public final ImageView itemAudioStationLineHeadImgView;

  @NonNull
  public final TextView itemAudioStationLineHeardTv;

  @NonNull
  public final ImageView itemAudioStationLineImageView;

  @NonNull
  public final TextView itemAudioStationLineRadTv;

  @NonNull
  public final TextView itemAudioStationLineTimeTv;

  @NonNull
  public final TextView itemAudioStationLineTitleTv;

  @NonNull
  public final ImageView itemAudioStationVipImgView;

  /**
   * Private; only bind calls it, after each lookup has succeeded, so every field is non-null.
   */
  private ItemAudioStationLineLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemAudioStationLineAnnouncerTv,
      @NonNull ImageView itemAudioStationLineHeadImgView,
      @NonNull TextView itemAudioStationLineHeardTv,
      @NonNull ImageView itemAudioStationLineImageView,
      @NonNull TextView itemAudioStationLineRadTv, @NonNull TextView itemAudioStationLineTimeTv,
      @NonNull TextView itemAudioStationLineTitleTv,
      @NonNull ImageView itemAudioStationVipImgView) {
    this.rootView = rootView;
    this.itemAudioStationLineAnnouncerTv = itemAudioStationLineAnnouncerTv;
    this.itemAudioStationLineHeadImgView = itemAudioStationLineHeadImgView;
    this.itemAudioStationLineHeardTv = itemAudioStationLineHeardTv;
    this.itemAudioStationLineImageView = itemAudioStationLineImageView;
    this.itemAudioStationLineRadTv = itemAudioStationLineRadTv;
    this.itemAudioStationLineTimeTv = itemAudioStationLineTimeTv;
    this.itemAudioStationLineTitleTv = itemAudioStationLineTitleTv;
    this.itemAudioStationVipImgView = itemAudioStationVipImgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching, so the root gets no
   * container layout params.
   */
  @NonNull
  public static ItemAudioStationLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioStationLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, so the layout params still come from
    // parent; the explicit addView below needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.item_audio_station_line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind checks its children, so a missing child throws with the
    // root already added.
    return bind(root);
  }

  @NonNull
  public static ItemAudioStationLineLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be named in the exception.
    int id;
    // Every lookup must succeed to reach the return at the end of this block; the first null
    // breaks out with id naming that view.
    missingId: {
      // The lookup order fixes which ID is reported: if both the announcer and title TextViews are
      // absent, only R.id.itemAudioStationLineAnnouncerTv appears in the message.
      id = R.id.itemAudioStationLineAnnouncerTv;
      TextView itemAudioStationLineAnnouncerTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAudioStationLineAnnouncerTv == null) {
        break missingId;
      }

      id = R.id.itemAudioStationLineHeadImgView;
      ImageView itemAudioStationLineHeadImgView = ViewBindings.findChildViewById(rootView, id);
      if (itemAudioStationLineHeadImgView == null) {
        break missingId;
      }

      id = R.id.itemAudioStationLineHeardTv;
      TextView itemAudioStationLineHeardTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAudioStationLineHeardTv == null) {
        break missingId;
      }

      id = R.id.itemAudioStationLineImageView;
      ImageView itemAudioStationLineImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemAudioStationLineImageView == null) {
        break missingId;
      }

      id = R.id.itemAudioStationLineRadTv;
      TextView itemAudioStationLineRadTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAudioStationLineRadTv == null) {
        break missingId;
      }

      id = R.id.itemAudioStationLineTimeTv;
      TextView itemAudioStationLineTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAudioStationLineTimeTv == null) {
        break missingId;
      }

      id = R.id.itemAudioStationLineTitleTv;
      TextView itemAudioStationLineTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAudioStationLineTitleTv == null) {
        break missingId;
      }

      // The last lookup; when it breaks, id still holds R.id.itemAudioStationVipImgView, so that
      // name is the one reported.
      id = R.id.itemAudioStationVipImgView;
      ImageView itemAudioStationVipImgView = ViewBindings.findChildViewById(rootView, id);
      if (itemAudioStationVipImgView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // even when all eight children were found.
      return new ItemAudioStationLineLayoutBinding((ConstraintLayout) rootView,
          itemAudioStationLineAnnouncerTv, itemAudioStationLineHeadImgView,
          itemAudioStationLineHeardTv, itemAudioStationLineImageView, itemAudioStationLineRadTv,
          itemAudioStationLineTimeTv, itemAudioStationLineTitleTv, itemAudioStationVipImgView);
    }
    // Runs only after a break, turning the failed ID into its package:type/name form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

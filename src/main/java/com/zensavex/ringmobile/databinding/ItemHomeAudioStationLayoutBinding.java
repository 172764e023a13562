/*
 * Binds the item_home_audio_station_layout resource to typed fields: two image views and two text
 * views under a LinearLayout root. Either inflate method builds the tree, and bind resolves each
 * child by id in a fixed order. The first id that cannot be found stops the search and is reported
 * by resource name. The fields are assigned once in the private constructor, so a binding never
 * changes which views it holds.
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

public final class ItemHomeAudioStationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemAudioStationImgView;

  @NonNull
  public final TextView itemAudioStationTimeTv;

  @NonNull
  public final TextView itemAudioStationTitleTv;

  @NonNull
  public final ImageView itemAudioStationVipImgView;

  /**
   * Private, so that every instance comes from bind with all four children already found non-null.
   */
  private ItemHomeAudioStationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemAudioStationImgView, @NonNull TextView itemAudioStationTimeTv,
      @NonNull TextView itemAudioStationTitleTv, @NonNull ImageView itemAudioStationVipImgView) {
    this.rootView = rootView;
    this.itemAudioStationImgView = itemAudioStationImgView;
    this.itemAudioStationTimeTv = itemAudioStationTimeTv;
    this.itemAudioStationTitleTv = itemAudioStationTitleTv;
    this.itemAudioStationVipImgView = itemAudioStationVipImgView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAudioStationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAudioStationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params sized for that container without
    // adding it. The explicit addView below is the only attach step.
    View root = inflater.inflate(R.layout.item_home_audio_station_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAudioStationLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.itemAudioStationImgView;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // this id.
      ImageView itemAudioStationImgView = ViewBindings.findChildViewById(rootView, id);
      if (itemAudioStationImgView == null) {
        break missingId;
      }

      id = R.id.itemAudioStationTimeTv;
      TextView itemAudioStationTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAudioStationTimeTv == null) {
        break missingId;
      }

      id = R.id.itemAudioStationTitleTv;
      TextView itemAudioStationTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAudioStationTitleTv == null) {
        break missingId;
      }

      id = R.id.itemAudioStationVipImgView;
      // The second ImageView is checked on its own; finding itemAudioStationImgView says nothing
      // about this one.
      ImageView itemAudioStationVipImgView = ViewBindings.findChildViewById(rootView, id);
      if (itemAudioStationVipImgView == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a missing child is reported before
      // a wrong root type.
      return new ItemHomeAudioStationLayoutBinding((LinearLayout) rootView, itemAudioStationImgView,
          itemAudioStationTimeTv, itemAudioStationTitleTv, itemAudioStationVipImgView);
    }
    // For example, if the title view is absent, the image and time lookups pass and id equals
    // R.id.itemAudioStationTitleTv. getResourceName then turns it into a name like
    // package:id/itemAudioStationTitleTv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

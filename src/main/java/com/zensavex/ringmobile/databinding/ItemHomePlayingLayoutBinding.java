/*
 * Binds the item_home_playing_layout resource to typed fields: a RecyclerView, an image, a check
 * box, two text views and two LinearLayouts, one of which is the root. The inflate methods build
 * the tree, and bind resolves the children by id. Unlike the other lookups, homePlayingLayout is
 * not searched for; it is taken from rootView. The binding therefore holds the root twice, once as
 * rootView and once as homePlayingLayout.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;

public final class ItemHomePlayingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView homePlayRecyclerView;

  @NonNull
  public final TextView homePlayingAudioNameTv;

  @NonNull
  public final ImageView homePlayingImg;

  /**
   * The same object as rootView, so changes made through this field or through getRoot affect the
   * same view.
   */
  @NonNull
  public final LinearLayout homePlayingLayout;

  @NonNull
  public final CheckBox homePlayingStateCheckBox;

  @NonNull
  public final TextView homePlayingWhiteNameTv;

  @NonNull
  public final LinearLayout whiteNoiseHomeLayout;

  /**
   * Private; bind is the only caller, after every child has been found non-null.
   */
  private ItemHomePlayingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView homePlayRecyclerView, @NonNull TextView homePlayingAudioNameTv,
      @NonNull ImageView homePlayingImg, @NonNull LinearLayout homePlayingLayout,
      @NonNull CheckBox homePlayingStateCheckBox, @NonNull TextView homePlayingWhiteNameTv,
      @NonNull LinearLayout whiteNoiseHomeLayout) {
    this.rootView = rootView;
    this.homePlayRecyclerView = homePlayRecyclerView;
    this.homePlayingAudioNameTv = homePlayingAudioNameTv;
    this.homePlayingImg = homePlayingImg;
    this.homePlayingLayout = homePlayingLayout;
    this.homePlayingStateCheckBox = homePlayingStateCheckBox;
    this.homePlayingWhiteNameTv = homePlayingWhiteNameTv;
    this.whiteNoiseHomeLayout = whiteNoiseHomeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePlayingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePlayingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached by the branch below, not by the
    // inflater.
    View root = inflater.inflate(R.layout.item_home_playing_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePlayingLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.homePlayRecyclerView;
      RecyclerView homePlayRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homePlayRecyclerView == null) {
        break missingId;
      }

      id = R.id.homePlayingAudioNameTv;
      TextView homePlayingAudioNameTv = ViewBindings.findChildViewById(rootView, id);
      if (homePlayingAudioNameTv == null) {
        break missingId;
      }

      id = R.id.homePlayingImg;
      ImageView homePlayingImg = ViewBindings.findChildViewById(rootView, id);
      if (homePlayingImg == null) {
        break missingId;
      }

      // The root view itself carries the homePlayingLayout id.
      LinearLayout homePlayingLayout = (LinearLayout) rootView;

      // No id assignment is needed for homePlayingLayout, because it cannot be missing. id moves
      // straight on to the check box.
      id = R.id.homePlayingStateCheckBox;
      CheckBox homePlayingStateCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (homePlayingStateCheckBox == null) {
        break missingId;
      }

      id = R.id.homePlayingWhiteNameTv;
      TextView homePlayingWhiteNameTv = ViewBindings.findChildViewById(rootView, id);
      if (homePlayingWhiteNameTv == null) {
        break missingId;
      }

      id = R.id.whiteNoiseHomeLayout;
      // This nested LinearLayout is an actual child, so it is found by lookup, unlike
      // homePlayingLayout.
      LinearLayout whiteNoiseHomeLayout = ViewBindings.findChildViewById(rootView, id);
      if (whiteNoiseHomeLayout == null) {
        break missingId;
      }

      return new ItemHomePlayingLayoutBinding((LinearLayout) rootView, homePlayRecyclerView,
          homePlayingAudioNameTv, homePlayingImg, homePlayingLayout, homePlayingStateCheckBox,
          homePlayingWhiteNameTv, whiteNoiseHomeLayout);
    }
    // For example, if the check box is absent, id holds R.id.homePlayingStateCheckBox. The message
    // ends in a name like package:id/homePlayingStateCheckBox, and the last two lookups are
    // skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

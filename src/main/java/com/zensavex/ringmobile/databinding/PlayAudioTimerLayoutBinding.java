/*
 * Binds the play_audio_timer_layout resource: a FrameLayout root holding a recycler list, two text
 * views, a blur view and a linear layout. inflate produces the root and hands it to bind, which
 * resolves each child id in a fixed order. The binding is built only when all of them are present.
 * The first missing id stops the search and is named in the thrown exception. The root itself is
 * also exposed as playTimerRootView.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.hjq.widget.layout.WrapRecyclerView;

import eightbitlab.com.blurview.BlurView;

public final class PlayAudioTimerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WrapRecyclerView dialogTimerRecyclerView;

  @NonNull
  public final TextView dialogTimerTv;

  @NonNull
  public final BlurView playTimeBlurView;

  @NonNull
  public final LinearLayout playTimeLayoutBg;

  @NonNull
  public final FrameLayout playTimerRootView;

  @NonNull
  public final TextView playTimerTv;

  private PlayAudioTimerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull WrapRecyclerView dialogTimerRecyclerView, @NonNull TextView dialogTimerTv,
      @NonNull BlurView playTimeBlurView, @NonNull LinearLayout playTimeLayoutBg,
      @NonNull FrameLayout playTimerRootView, @NonNull TextView playTimerTv) {
    this.rootView = rootView;
    this.dialogTimerRecyclerView = dialogTimerRecyclerView;
    this.dialogTimerTv = dialogTimerTv;
    this.playTimeBlurView = playTimeBlurView;
    this.playTimeLayoutBg = playTimeLayoutBg;
    this.playTimerRootView = playTimerRootView;
    this.playTimerTv = playTimerTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayAudioTimerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root: there is no parent to supply layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayAudioTimerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns the layout root, not the parent.
    // addView below attaches it afterwards, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.play_audio_timer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayAudioTimerLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      id = R.id.dialogTimerRecyclerView;
      WrapRecyclerView dialogTimerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimerRecyclerView == null) {
        break missingId;
      }

      id = R.id.dialogTimerTv;
      TextView dialogTimerTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTimerTv == null) {
        break missingId;
      }

      id = R.id.playTimeBlurView;
      BlurView playTimeBlurView = ViewBindings.findChildViewById(rootView, id);
      if (playTimeBlurView == null) {
        break missingId;
      }

      id = R.id.playTimeLayoutBg;
      LinearLayout playTimeLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (playTimeLayoutBg == null) {
        break missingId;
      }

      // This field is the root view itself, taken by cast rather than looked up, so it has no
      // missing-id check; a root that is not a FrameLayout throws ClassCastException here.
      FrameLayout playTimerRootView = (FrameLayout) rootView;

      id = R.id.playTimerTv;
      TextView playTimerTv = ViewBindings.findChildViewById(rootView, id);
      if (playTimerTv == null) {
        break missingId;
      }

      return new PlayAudioTimerLayoutBinding((FrameLayout) rootView, dialogTimerRecyclerView,
          dialogTimerTv, playTimeBlurView, playTimeLayoutBg, playTimerRootView, playTimerTv);
    }
    // Example: if dialogTimerTv is absent, id still holds R.id.dialogTimerTv at the break, and
    // getResourceName turns it into that view's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of item_audio_notify_layout, whose LinearLayout root also serves as
 * notifyParentLayout, to typed fields. The inflate overloads build the tree and call bind. bind
 * looks up three children by ID and hands them, with the root, to the private constructor, or
 * throws naming the first ID it could not find.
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

public final class ItemAudioNotifyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView audioNotifyStateImageView;

  @NonNull
  public final ImageView notifyAudioImageView;

  @NonNull
  public final TextView notifyAudioTypeTv;

  /**
   * The same object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final LinearLayout notifyParentLayout;

  private ItemAudioNotifyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView audioNotifyStateImageView, @NonNull ImageView notifyAudioImageView,
      @NonNull TextView notifyAudioTypeTv, @NonNull LinearLayout notifyParentLayout) {
    this.rootView = rootView;
    this.audioNotifyStateImageView = audioNotifyStateImageView;
    this.notifyAudioImageView = notifyAudioImageView;
    this.notifyAudioTypeTv = notifyAudioTypeTv;
    this.notifyParentLayout = notifyParentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params; the addView below does the attaching, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_audio_notify_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioNotifyLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be named in the exception.
    int id;
    // The block ends in a return, so code after it runs only when a break marks a missing child.
    missingId: {
      id = R.id.audioNotifyStateImageView;
      ImageView audioNotifyStateImageView = ViewBindings.findChildViewById(rootView, id);
      if (audioNotifyStateImageView == null) {
        break missingId;
      }

      id = R.id.notifyAudioImageView;
      ImageView notifyAudioImageView = ViewBindings.findChildViewById(rootView, id);
      if (notifyAudioImageView == null) {
        break missingId;
      }

      // If this view is missing, id still holds its ID at the break, so the exception names
      // notifyAudioTypeTv and not an earlier view.
      id = R.id.notifyAudioTypeTv;
      TextView notifyAudioTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (notifyAudioTypeTv == null) {
        break missingId;
      }

      // Taken from the root instead of a lookup, because findChildViewById searches only below the
      // view it is given; this step never breaks, and the cast is its only check.
      LinearLayout notifyParentLayout = (LinearLayout) rootView;

      return new ItemAudioNotifyLayoutBinding((LinearLayout) rootView, audioNotifyStateImageView,
          notifyAudioImageView, notifyAudioTypeTv, notifyParentLayout);
    }
    // getResourceName gives the full package:type/name string of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

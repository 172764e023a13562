/*
 * Binds the voice item layout's ImageView, VerticalSeekBar and VoliceView under a LinearLayout
 * root. The inflate overloads create the tree and call bind. bind finds the three children in
 * field order and throws on the first absent one, so a returned holder has every field set.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.VerticalSeekBar;
import com.hjq.widget.view.VoliceView;

public final class ItemVoiceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemVoiceImageView;

  @NonNull
  public final VerticalSeekBar verticalSeekBar;

  @NonNull
  public final VoliceView voiceView;

  /**
   * Only bind calls this, after all three lookups are non-null.
   */
  private ItemVoiceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemVoiceImageView, @NonNull VerticalSeekBar verticalSeekBar,
      @NonNull VoliceView voiceView) {
    this.rootView = rootView;
    this.itemVoiceImageView = itemVoiceImageView;
    this.verticalSeekBar = verticalSeekBar;
    this.voiceView = voiceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and so no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent, if given, only supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_voice_layout, parent, false);
    // Attaching here requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Order decides which id is reported: if both verticalSeekBar and voiceView are missing, the
      // break happens at verticalSeekBar, so only that id is named.
      id = R.id.itemVoiceImageView;
      ImageView itemVoiceImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemVoiceImageView == null) {
        break missingId;
      }

      id = R.id.verticalSeekBar;
      VerticalSeekBar verticalSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (verticalSeekBar == null) {
        break missingId;
      }

      id = R.id.voiceView;
      VoliceView voiceView = ViewBindings.findChildViewById(rootView, id);
      if (voiceView == null) {
        break missingId;
      }

      // The passed root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemVoiceLayoutBinding((LinearLayout) rootView, itemVoiceImageView, verticalSeekBar,
          voiceView);
    }
    // Reached only by a break; the id from the failed lookup becomes its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

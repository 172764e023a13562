/*
 * Binds the single ShapeTextView of the item_play_audio_timer_layout layout, whose root is a
 * LinearLayout, by inflating that layout and handing the root to bind, which throws if the view is
 * absent.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.hjq.shape.view.ShapeTextView;

public final class ItemPlayAudioTimerLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView itemPlayAudioTimerCheckBox;

  private ItemPlayAudioTimerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView itemPlayAudioTimerCheckBox) {
    this.rootView = rootView;
    this.itemPlayAudioTimerCheckBox = itemPlayAudioTimerCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayAudioTimerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayAudioTimerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only shapes layout params. The addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_play_audio_timer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayAudioTimerLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.itemPlayAudioTimerCheckBox;
      ShapeTextView itemPlayAudioTimerCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (itemPlayAudioTimerCheckBox == null) {
        break missingId;
      }

      return new ItemPlayAudioTimerLayoutBinding((LinearLayout) rootView,
          itemPlayAudioTimerCheckBox);
    }
    // Only one lookup exists, so id here is always itemPlayAudioTimerCheckBox's ID and the message
    // ends with its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

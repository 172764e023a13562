/*
 * Binds the item_edit_exercise_gone_layout resource, a LinearLayout holding one required text
 * view. Either inflate overload builds the view and passes it to bind. bind looks up the text view
 * and throws rather than return an instance with a null field.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;

public final class ItemEditExerciseGoneLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemEditExerciseGoneTv;

  private ItemEditExerciseGoneLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemEditExerciseGoneTv) {
    this.rootView = rootView;
    this.itemEditExerciseGoneTv = itemEditExerciseGoneTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditExerciseGoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditExerciseGoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent fixed to false, so parent only supplies layout
    // params. The caller's flag is honoured by the explicit addView instead.
    View root = inflater.inflate(R.layout.item_edit_exercise_gone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditExerciseGoneLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, id can only hold this value when the block breaks, so the error
      // message always names itemEditExerciseGoneTv.
      id = R.id.itemEditExerciseGoneTv;
      TextView itemEditExerciseGoneTv = ViewBindings.findChildViewById(rootView, id);
      if (itemEditExerciseGoneTv == null) {
        break missingId;
      }

      return new ItemEditExerciseGoneLayoutBinding((LinearLayout) rootView, itemEditExerciseGoneTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_choose_exercise_desc_layout, a LinearLayout root with a single required ShapeTextView
 * from the com.hjq.shape library. The inflate overloads build the tree and call bind. With only
 * one lookup, bind checks it directly instead of using a labeled block, and throws naming the ID
 * if it is absent.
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

public final class ItemChooseExerciseDescLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView chooseExerciseTypeTv;

  private ItemChooseExerciseDescLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView chooseExerciseTypeTv) {
    this.rootView = rootView;
    this.chooseExerciseTypeTv = chooseExerciseTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseExerciseDescLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseExerciseDescLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the addView below attaches the root and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_choose_exercise_desc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseExerciseDescLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.chooseExerciseTypeTv;
    ShapeTextView chooseExerciseTypeTv = ViewBindings.findChildViewById(rootView, id);
    // No other view is checked, so this ID is always the one named when bind fails.
    if (chooseExerciseTypeTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast to LinearLayout, so a root of another type throws ClassCastException even
    // when the child was found.
    return new ItemChooseExerciseDescLayoutBinding((LinearLayout) rootView, chooseExerciseTypeTv);
  }
}

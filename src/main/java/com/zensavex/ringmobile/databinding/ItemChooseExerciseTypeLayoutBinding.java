/*
 * Wraps the root of the item_choose_exercise_type_layout resource and keeps typed references to
 * its image view and name text view, so callers do not repeat findViewById lookups. Both inflate
 * overloads end in bind. bind finds each child by ID and then calls the private constructor.
 * Because bind is the only way to build an instance, every public field is non-null once an
 * instance exists.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ItemChooseExerciseTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView itemChooseExerciseTypeImgView;

  @NonNull
  public final TextView itemChooseExerciseTypeNameTv;

  private ItemChooseExerciseTypeLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView itemChooseExerciseTypeImgView,
      @NonNull TextView itemChooseExerciseTypeNameTv) {
    this.rootView = rootView;
    this.itemChooseExerciseTypeImgView = itemChooseExerciseTypeImgView;
    this.itemChooseExerciseTypeNameTv = itemChooseExerciseTypeNameTv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseExerciseTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseExerciseTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params for the root without attaching it. The root
    // is attached only by the addView below, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.item_choose_exercise_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseExerciseTypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labelled block with id still holding the ID that failed.
    // The code after the block turns that ID into the error message.
    missingId: {
      id = R.id.itemChooseExerciseTypeImgView;
      ImageView itemChooseExerciseTypeImgView = ViewBindings.findChildViewById(rootView, id);
      if (itemChooseExerciseTypeImgView == null) {
        break missingId;
      }

      id = R.id.itemChooseExerciseTypeNameTv;
      TextView itemChooseExerciseTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemChooseExerciseTypeNameTv == null) {
        break missingId;
      }

      return new ItemChooseExerciseTypeLayoutBinding((ShapeLinearLayout) rootView,
          itemChooseExerciseTypeImgView, itemChooseExerciseTypeNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

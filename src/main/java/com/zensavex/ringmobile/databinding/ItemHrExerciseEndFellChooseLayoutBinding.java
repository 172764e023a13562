/*
 * Holds references to the views of the item_hr_exercise_end_fell_choose_layout layout. bind looks
 * up an image view, two text views and a plain view named tempFV. itemHrExerciseEndLayout is not
 * searched for but is taken as the root itself, so it and getRoot return the same
 * ShapeConstraintLayout. Both inflate overloads create the layout, attach it only on request, and
 * end in bind.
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
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class ItemHrExerciseEndFellChooseLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView itemHrEndFellImgView;

  @NonNull
  public final TextView itemHrExerciseEndFeelDescTv;

  @NonNull
  public final TextView itemHrExerciseEndFeelTypeTv;

  /**
   * Same object as rootView; bind sets it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ShapeConstraintLayout itemHrExerciseEndLayout;

  /**
   * Typed only as View, so no subclass behaviour is reachable through this field.
   */
  @NonNull
  public final View tempFV;

  private ItemHrExerciseEndFellChooseLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView itemHrEndFellImgView, @NonNull TextView itemHrExerciseEndFeelDescTv,
      @NonNull TextView itemHrExerciseEndFeelTypeTv,
      @NonNull ShapeConstraintLayout itemHrExerciseEndLayout, @NonNull View tempFV) {
    this.rootView = rootView;
    this.itemHrEndFellImgView = itemHrEndFellImgView;
    this.itemHrExerciseEndFeelDescTv = itemHrExerciseEndFeelDescTv;
    this.itemHrExerciseEndFeelTypeTv = itemHrExerciseEndFeelTypeTv;
    this.itemHrExerciseEndLayout = itemHrExerciseEndLayout;
    this.tempFV = tempFV;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHrExerciseEndFellChooseLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHrExerciseEndFellChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; a non-null parent contributes layout parameters only, and
    // addView below does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_hr_exercise_end_fell_choose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHrExerciseEndFellChooseLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks to the throw with id still naming that view; if only tempFV is
    // absent, the first three lookups pass and the message names tempFV.
    missingId: {
      id = R.id.itemHrEndFellImgView;
      ImageView itemHrEndFellImgView = ViewBindings.findChildViewById(rootView, id);
      if (itemHrEndFellImgView == null) {
        break missingId;
      }

      id = R.id.itemHrExerciseEndFeelDescTv;
      TextView itemHrExerciseEndFeelDescTv = ViewBindings.findChildViewById(rootView, id);
      if (itemHrExerciseEndFeelDescTv == null) {
        break missingId;
      }

      id = R.id.itemHrExerciseEndFeelTypeTv;
      TextView itemHrExerciseEndFeelTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemHrExerciseEndFeelTypeTv == null) {
        break missingId;
      }

      // The root cannot be missing, so no ID is set or checked here; the cast throws
      // ClassCastException if the inflated root is another type.
      ShapeConstraintLayout itemHrExerciseEndLayout = (ShapeConstraintLayout) rootView;

      id = R.id.tempFV;
      View tempFV = ViewBindings.findChildViewById(rootView, id);
      if (tempFV == null) {
        break missingId;
      }

      return new ItemHrExerciseEndFellChooseLayoutBinding((ShapeConstraintLayout) rootView,
          itemHrEndFellImgView, itemHrExerciseEndFeelDescTv, itemHrExerciseEndFeelTypeTv,
          itemHrExerciseEndLayout, tempFV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

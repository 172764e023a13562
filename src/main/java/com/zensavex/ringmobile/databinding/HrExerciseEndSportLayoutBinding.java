/*
 * Binds the hr_exercise_end_sport_layout layout, rooted at a ShapeLinearLayout, to two
 * ShapeTextView children and a RecyclerView. Either inflate overload inflates the layout and hands
 * its root to bind. bind resolves the three children in a fixed order and builds the binding only
 * when all are found; otherwise it throws a NullPointerException carrying the resource name of the
 * first missing one. The final fields tie each binding to one inflated copy of the layout.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class HrExerciseEndSportLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView feelDialogCancelTv;

  @NonNull
  public final ShapeTextView feelDialogConfirmTv;

  @NonNull
  public final RecyclerView hrExerciseEndFeelRy;

  /**
   * Private, so the only path to an instance is bind, which first ensures all three references are
   * non-null.
   */
  private HrExerciseEndSportLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView feelDialogCancelTv, @NonNull ShapeTextView feelDialogConfirmTv,
      @NonNull RecyclerView hrExerciseEndFeelRy) {
    this.rootView = rootView;
    this.feelDialogCancelTv = feelDialogCancelTv;
    this.feelDialogConfirmTv = feelDialogConfirmTv;
    this.hrExerciseEndFeelRy = hrExerciseEndFeelRy;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HrExerciseEndSportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from a container at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HrExerciseEndSportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hr_exercise_end_sport_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HrExerciseEndSportLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.feelDialogCancelTv;
      // A child with this ID but another class fails the assignment with ClassCastException rather
      // than producing a null.
      ShapeTextView feelDialogCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (feelDialogCancelTv == null) {
        break missingId;
      }

      id = R.id.feelDialogConfirmTv;
      ShapeTextView feelDialogConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (feelDialogConfirmTv == null) {
        break missingId;
      }

      id = R.id.hrExerciseEndFeelRy;
      RecyclerView hrExerciseEndFeelRy = ViewBindings.findChildViewById(rootView, id);
      if (hrExerciseEndFeelRy == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ShapeLinearLayout. Any other view passed to
      // bind throws here, after all the children were found.
      return new HrExerciseEndSportLayoutBinding((ShapeLinearLayout) rootView, feelDialogCancelTv,
          feelDialogConfirmTv, hrExerciseEndFeelRy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported, so fixing it can reveal a later missing child on the
    // next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the home_exercise_record_view layout, whose root is a
 * ShapeConstraintLayout holding two required LinearLayout descendants. The inflate overloads
 * produce the root and pass it to bind, which looks up both children by ID before calling the
 * private constructor. The fields are therefore set only on a fully resolved layout, and a missing
 * child raises a NullPointerException naming its ID.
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
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class HomeExerciseRecordViewBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final LinearLayout homeRecordLayout;

  @NonNull
  public final LinearLayout homeStartExerciseLayout;

  private HomeExerciseRecordViewBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull LinearLayout homeRecordLayout, @NonNull LinearLayout homeStartExerciseLayout) {
    this.rootView = rootView;
    this.homeRecordLayout = homeRecordLayout;
    this.homeStartExerciseLayout = homeStartExerciseLayout;
  }

  /**
   * Narrows the return type to ShapeConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeExerciseRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeExerciseRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; calling with a null
    // parent and attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.home_exercise_record_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeExerciseRecordViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.homeRecordLayout;
      // The search covers descendants of rootView only, and the first child that matches the ID is
      // returned.
      LinearLayout homeRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeRecordLayout == null) {
        break missingId;
      }

      id = R.id.homeStartExerciseLayout;
      LinearLayout homeStartExerciseLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeStartExerciseLayout == null) {
        break missingId;
      }

      return new HomeExerciseRecordViewBinding((ShapeConstraintLayout) rootView, homeRecordLayout,
          homeStartExerciseLayout);
    }
    // Example: if homeRecordLayout is present but homeStartExerciseLayout is absent, the return
    // above is skipped and this message names homeStartExerciseLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_edit_exercise_type_layout views, a RecyclerView and a TitleBar under a
 * LinearLayout root, into final fields. inflate builds the tree and delegates to bind, which looks
 * up both children by id and throws with the resource name of the first one missing.
 * editExerciseRootView is the root itself, not a separate child.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.hjq.bar.TitleBar;

public final class ActivityEditExerciseTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView editExerciseRecyclerView;

  /**
   * Same object as rootView; bind sets it from the cast root.
   */
  @NonNull
  public final LinearLayout editExerciseRootView;

  @NonNull
  public final TitleBar editExerciseTypeTitleBar;

  private ActivityEditExerciseTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView editExerciseRecyclerView, @NonNull LinearLayout editExerciseRootView,
      @NonNull TitleBar editExerciseTypeTitleBar) {
    this.rootView = rootView;
    this.editExerciseRecyclerView = editExerciseRecyclerView;
    this.editExerciseRootView = editExerciseRootView;
    this.editExerciseTypeTitleBar = editExerciseTypeTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditExerciseTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditExerciseTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached; with attachToParent true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_exercise_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditExerciseTypeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The recycler is checked before the title bar, so if both are missing, the recycler's id is
    // the one reported.
    missingId: {
      id = R.id.editExerciseRecyclerView;
      RecyclerView editExerciseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (editExerciseRecyclerView == null) {
        break missingId;
      }

      // Cast between the two lookups: a root that is not a LinearLayout throws ClassCastException
      // before the title bar is ever checked.
      LinearLayout editExerciseRootView = (LinearLayout) rootView;

      id = R.id.editExerciseTypeTitleBar;
      TitleBar editExerciseTypeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (editExerciseTypeTitleBar == null) {
        break missingId;
      }

      return new ActivityEditExerciseTypeLayoutBinding((LinearLayout) rootView,
          editExerciseRecyclerView, editExerciseRootView, editExerciseTypeTitleBar);
    }
    // id still holds the value assigned just before the break, which is the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds activity_choose_exercise_type_layout, exposing a TitleBar, a RecyclerView and the root
 * LinearLayout. inflate builds the tree and passes it to bind. bind checks the title bar and then
 * the list by id, and throws NullPointerException naming the first one that is absent. The root is
 * exposed twice, through getRoot and as chooseRootView, and both refer to the same object.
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

public final class ActivityChooseExerciseTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar chooseExerciseTitleBar;

  @NonNull
  public final RecyclerView chooseExerciseTypeRy;

  @NonNull
  public final LinearLayout chooseRootView;

  private ActivityChooseExerciseTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar chooseExerciseTitleBar, @NonNull RecyclerView chooseExerciseTypeRy,
      @NonNull LinearLayout chooseRootView) {
    this.rootView = rootView;
    this.chooseExerciseTitleBar = chooseExerciseTitleBar;
    this.chooseExerciseTypeRy = chooseExerciseTypeRy;
    this.chooseRootView = chooseRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseExerciseTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseExerciseTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.activity_choose_exercise_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseExerciseTypeLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.chooseExerciseTitleBar;
      TitleBar chooseExerciseTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (chooseExerciseTitleBar == null) {
        break missingId;
      }

      // Checked second, so a layout missing both children reports chooseExerciseTitleBar.
      id = R.id.chooseExerciseTypeRy;
      RecyclerView chooseExerciseTypeRy = ViewBindings.findChildViewById(rootView, id);
      if (chooseExerciseTypeRy == null) {
        break missingId;
      }

      // The child lookup searches only below the root, so this field comes from casting rootView
      // itself rather than from an id lookup, and it cannot be missing.
      LinearLayout chooseRootView = (LinearLayout) rootView;

      // The first and last arguments are the same LinearLayout instance.
      return new ActivityChooseExerciseTypeLayoutBinding((LinearLayout) rootView,
          chooseExerciseTitleBar, chooseExerciseTypeRy, chooseRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

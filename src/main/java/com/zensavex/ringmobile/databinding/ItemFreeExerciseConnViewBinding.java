/*
 * Binds the item_free_exercise_conn_view resource: two text views and a CusBatteryValue view under
 * a ShapeConstraintLayout root. The inflate overloads build the view tree and pass it to bind.
 * bind finds the three children by ID in order and hands them to the private constructor. Because
 * bind refuses a layout missing any of them, each public field of an instance is non-null.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.CusBatteryValue;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class ItemFreeExerciseConnViewBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView freeExerciseBConnStatusTv;

  @NonNull
  public final TextView freeExerciseBtValueTv;

  /**
   * Declared with the app's CusBatteryValue type. The generic lookup in bind assigns it without an
   * explicit cast, so the layout must put a view of that class at this ID, or the assignment
   * throws ClassCastException.
   */
  @NonNull
  public final CusBatteryValue freeExerciseBty;

  private ItemFreeExerciseConnViewBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView freeExerciseBConnStatusTv, @NonNull TextView freeExerciseBtValueTv,
      @NonNull CusBatteryValue freeExerciseBty) {
    this.rootView = rootView;
    this.freeExerciseBConnStatusTv = freeExerciseBConnStatusTv;
    this.freeExerciseBtValueTv = freeExerciseBtValueTv;
    this.freeExerciseBty = freeExerciseBty;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeExerciseConnViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeExerciseConnViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with false so parent only provides layout params. Attaching happens
    // through addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_free_exercise_conn_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeExerciseConnViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first ID that is missing. If freeExerciseBtValueTv is absent, the
      // status text resolves and id is left as R.id.freeExerciseBtValueTv at the break. The
      // exception names that entry, and freeExerciseBty is never looked up.
      id = R.id.freeExerciseBConnStatusTv;
      TextView freeExerciseBConnStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (freeExerciseBConnStatusTv == null) {
        break missingId;
      }

      id = R.id.freeExerciseBtValueTv;
      TextView freeExerciseBtValueTv = ViewBindings.findChildViewById(rootView, id);
      if (freeExerciseBtValueTv == null) {
        break missingId;
      }

      id = R.id.freeExerciseBty;
      CusBatteryValue freeExerciseBty = ViewBindings.findChildViewById(rootView, id);
      if (freeExerciseBty == null) {
        break missingId;
      }

      return new ItemFreeExerciseConnViewBinding((ShapeConstraintLayout) rootView,
          freeExerciseBConnStatusTv, freeExerciseBtValueTv, freeExerciseBty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

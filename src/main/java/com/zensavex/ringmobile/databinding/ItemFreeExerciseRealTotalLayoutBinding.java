/*
 * Binds the item_free_exercise_real_total_layout resource, a ConstraintLayout root holding a
 * NaviTxt view and a text view. The inflate overloads build the view tree and pass it to bind.
 * bind resolves both children by ID and constructs the instance, throwing if either is missing, so
 * both public fields are non-null.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.NaviTxt;

public final class ItemFreeExerciseRealTotalLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as NaviTxt rather than TextView, so callers reach that class's own methods directly.
   * The layout must place a NaviTxt at this ID, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final NaviTxt itemFreeRealDataTv;

  @NonNull
  public final TextView itemFreeRealTypeTv;

  private ItemFreeExerciseRealTotalLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull NaviTxt itemFreeRealDataTv, @NonNull TextView itemFreeRealTypeTv) {
    this.rootView = rootView;
    this.itemFreeRealDataTv = itemFreeRealDataTv;
    this.itemFreeRealTypeTv = itemFreeRealTypeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeExerciseRealTotalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeExerciseRealTotalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root. Parent only supplies layout params, and
    // the addView below does the attaching on request.
    View root = inflater.inflate(R.layout.item_free_exercise_real_total_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeExerciseRealTotalLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemFreeRealDataTv;
      NaviTxt itemFreeRealDataTv = ViewBindings.findChildViewById(rootView, id);
      if (itemFreeRealDataTv == null) {
        break missingId;
      }

      // This lookup runs only when itemFreeRealDataTv was found. If it fails, id holds
      // R.id.itemFreeRealTypeTv, and the message names that entry.
      id = R.id.itemFreeRealTypeTv;
      TextView itemFreeRealTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemFreeRealTypeTv == null) {
        break missingId;
      }

      return new ItemFreeExerciseRealTotalLayoutBinding((ConstraintLayout) rootView,
          itemFreeRealDataTv, itemFreeRealTypeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

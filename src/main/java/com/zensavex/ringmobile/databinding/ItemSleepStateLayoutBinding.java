/*
 * Holds typed references to the sleep state item's three TextViews and its inner
 * ShapeConstraintLayout, with a ConstraintLayout as the root. inflate builds the views from the
 * layout resource and hands the root to bind, which pairs each child with a field. bind is the
 * only caller of the private constructor, and it calls it only once all four children are found;
 * otherwise it throws naming the first absent one.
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
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class ItemSleepStateLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemSleepNapDurationTv;

  @NonNull
  public final TextView itemSleepNapTimeStrTv;

  @NonNull
  public final TextView itemSleepNapTypeTv;

  /**
   * A separate view from the root: it is found by its own id among the root's descendants, whereas
   * rootView is the view passed to bind itself.
   */
  @NonNull
  public final ShapeConstraintLayout itemSleepStateLayout;

  /**
   * Private so that no holder exists without all four children having passed bind's null checks.
   */
  private ItemSleepStateLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemSleepNapDurationTv, @NonNull TextView itemSleepNapTimeStrTv,
      @NonNull TextView itemSleepNapTypeTv, @NonNull ShapeConstraintLayout itemSleepStateLayout) {
    this.rootView = rootView;
    this.itemSleepNapDurationTv = itemSleepNapDurationTv;
    this.itemSleepNapTimeStrTv = itemSleepNapTimeStrTv;
    this.itemSleepNapTypeTv = itemSleepNapTypeTv;
    this.itemSleepStateLayout = itemSleepStateLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached item with no parent and therefore no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done below by addView.
    View root = inflater.inflate(R.layout.item_sleep_state_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepStateLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Checked in field order; for example, if itemSleepNapTypeTv is absent, two lookups pass and
      // id still holds its value when the block is left.
      id = R.id.itemSleepNapDurationTv;
      TextView itemSleepNapDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSleepNapDurationTv == null) {
        break missingId;
      }

      id = R.id.itemSleepNapTimeStrTv;
      TextView itemSleepNapTimeStrTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSleepNapTimeStrTv == null) {
        break missingId;
      }

      id = R.id.itemSleepNapTypeTv;
      TextView itemSleepNapTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSleepNapTypeTv == null) {
        break missingId;
      }

      id = R.id.itemSleepStateLayout;
      ShapeConstraintLayout itemSleepStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemSleepStateLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemSleepStateLayoutBinding((ConstraintLayout) rootView, itemSleepNapDurationTv,
          itemSleepNapTimeStrTv, itemSleepNapTypeTv, itemSleepStateLayout);
    }
    // Only reached by a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

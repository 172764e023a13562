/*
 * Binds the views of the item_ring_sport_record_parent_layout layout to typed final fields: two
 * TextViews, an ImageView, a ConstraintLayout and a nested RecyclerView, all under a
 * ShapeLinearLayout root. Both inflate overloads end in bind. bind looks up each required child by
 * id and then either builds the binding through the private constructor or throws, naming the
 * first id it could not find. Because the fields are set once, a binding always refers to the view
 * tree it was built from.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ItemRingSportRecordParentLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts whatever view it receives to ShapeLinearLayout, so a
   * layout whose top element is another type fails with ClassCastException.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ConstraintLayout itemRecordMenuLayout;

  @NonNull
  public final RecyclerView itemSportRecordChildRy;

  @NonNull
  public final TextView itemSportRecordDayTv;

  @NonNull
  public final ImageView itemSportRecordParentDownImg;

  @NonNull
  public final TextView itemSportRecordTotalTimesTv;

  private ItemRingSportRecordParentLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ConstraintLayout itemRecordMenuLayout, @NonNull RecyclerView itemSportRecordChildRy,
      @NonNull TextView itemSportRecordDayTv, @NonNull ImageView itemSportRecordParentDownImg,
      @NonNull TextView itemSportRecordTotalTimesTv) {
    this.rootView = rootView;
    this.itemRecordMenuLayout = itemRecordMenuLayout;
    this.itemSportRecordChildRy = itemSportRecordChildRy;
    this.itemSportRecordDayTv = itemSportRecordDayTv;
    this.itemSportRecordParentDownImg = itemSportRecordParentDownImg;
    this.itemSportRecordTotalTimesTv = itemSportRecordTotalTimesTv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRingSportRecordParentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRingSportRecordParentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params for the root, while
    // attaching is left to the next step. A true attachToParent needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_ring_sport_record_parent_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRingSportRecordParentLayoutBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each step sets id before searching, and the first null result jumps past the return to the
    // exception below. If two views are absent, only the earlier one in this order is reported.
    missingId: {
      id = R.id.itemRecordMenuLayout;
      ConstraintLayout itemRecordMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordMenuLayout == null) {
        break missingId;
      }

      id = R.id.itemSportRecordChildRy;
      RecyclerView itemSportRecordChildRy = ViewBindings.findChildViewById(rootView, id);
      if (itemSportRecordChildRy == null) {
        break missingId;
      }

      id = R.id.itemSportRecordDayTv;
      TextView itemSportRecordDayTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSportRecordDayTv == null) {
        break missingId;
      }

      id = R.id.itemSportRecordParentDownImg;
      ImageView itemSportRecordParentDownImg = ViewBindings.findChildViewById(rootView, id);
      if (itemSportRecordParentDownImg == null) {
        break missingId;
      }

      id = R.id.itemSportRecordTotalTimesTv;
      TextView itemSportRecordTotalTimesTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSportRecordTotalTimesTv == null) {
        break missingId;
      }

      // Reached only when all five children were found.
      return new ItemRingSportRecordParentLayoutBinding((ShapeLinearLayout) rootView,
          itemRecordMenuLayout, itemSportRecordChildRy, itemSportRecordDayTv,
          itemSportRecordParentDownImg, itemSportRecordTotalTimesTv);
    }
    // getResourceName turns the numeric id into a readable name. For example, if
    // itemSportRecordChildRy is absent, id holds R.id.itemSportRecordChildRy and the message ends
    // with a name of the form package:id/itemSportRecordChildRy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

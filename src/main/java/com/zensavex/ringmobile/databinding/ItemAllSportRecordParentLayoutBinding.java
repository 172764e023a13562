/*
 * Binds the views of the item_all_sport_record_parent_layout resource, whose root is a
 * LinearLayout, to typed fields so callers do not have to look them up again. Either inflate
 * overload creates the view tree and hands it to bind. bind finds nine required children by ID and
 * passes them, with the cast root, to the private constructor; callers that already hold an
 * inflated view call bind directly. Every reference is final and set once, so one binding stays
 * tied to one view tree.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ItemAllSportRecordParentLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to LinearLayout, so a root of any other
   * type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAllRecordDayDurationTv;

  @NonNull
  public final TextView itemAllRecordDayKcalTv;

  @NonNull
  public final TextView itemAllRecordDayTimesTv;

  @NonNull
  public final TextView itemAllRecordParentDateTv;

  @NonNull
  public final LinearLayout itemAllRecordTimeLayout;

  @NonNull
  public final ConstraintLayout itemAllSportRecordTopMenLayout;

  /**
   * A ShapeLinearLayout from the com.hjq.shape library, so code that reads this field gets that
   * type rather than a plain LinearLayout.
   */
  @NonNull
  public final ShapeLinearLayout itemAllSportRecyclerLayout;

  @NonNull
  public final RecyclerView itemAllSportRecyclerView;

  @NonNull
  public final ImageView itemSportRecordParentDownImg;

  /**
   * Private so that instances come only from bind, which reaches this call only after every lookup
   * returned a view.
   */
  private ItemAllSportRecordParentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemAllRecordDayDurationTv, @NonNull TextView itemAllRecordDayKcalTv,
      @NonNull TextView itemAllRecordDayTimesTv, @NonNull TextView itemAllRecordParentDateTv,
      @NonNull LinearLayout itemAllRecordTimeLayout,
      @NonNull ConstraintLayout itemAllSportRecordTopMenLayout,
      @NonNull ShapeLinearLayout itemAllSportRecyclerLayout,
      @NonNull RecyclerView itemAllSportRecyclerView, @NonNull ImageView itemSportRecordParentDownImg) {
    this.rootView = rootView;
    this.itemAllRecordDayDurationTv = itemAllRecordDayDurationTv;
    this.itemAllRecordDayKcalTv = itemAllRecordDayKcalTv;
    this.itemAllRecordDayTimesTv = itemAllRecordDayTimesTv;
    this.itemAllRecordParentDateTv = itemAllRecordParentDateTv;
    this.itemAllRecordTimeLayout = itemAllRecordTimeLayout;
    this.itemAllSportRecordTopMenLayout = itemAllSportRecordTopMenLayout;
    this.itemAllSportRecyclerLayout = itemAllSportRecyclerLayout;
    this.itemAllSportRecyclerView = itemAllSportRecyclerView;
    this.itemSportRecordParentDownImg = itemSportRecordParentDownImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater builds no layout params from a container and the root is
   * left detached.
   */
  @NonNull
  public static ItemAllSportRecordParentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllSportRecordParentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; a non-null parent still lets the inflater create layout
    // params for the root. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_all_sport_record_parent_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child is only detected once the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemAllSportRecordParentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below; reaching the
    // return inside means all nine views were found.
    missingId: {
      // Lookups run in this order, so when several IDs are absent only the first one reached is
      // named in the exception.
      id = R.id.itemAllRecordDayDurationTv;
      TextView itemAllRecordDayDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAllRecordDayDurationTv == null) {
        break missingId;
      }

      id = R.id.itemAllRecordDayKcalTv;
      TextView itemAllRecordDayKcalTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAllRecordDayKcalTv == null) {
        break missingId;
      }

      id = R.id.itemAllRecordDayTimesTv;
      TextView itemAllRecordDayTimesTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAllRecordDayTimesTv == null) {
        break missingId;
      }

      id = R.id.itemAllRecordParentDateTv;
      TextView itemAllRecordParentDateTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAllRecordParentDateTv == null) {
        break missingId;
      }

      id = R.id.itemAllRecordTimeLayout;
      LinearLayout itemAllRecordTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemAllRecordTimeLayout == null) {
        break missingId;
      }

      id = R.id.itemAllSportRecordTopMenLayout;
      ConstraintLayout itemAllSportRecordTopMenLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemAllSportRecordTopMenLayout == null) {
        break missingId;
      }

      id = R.id.itemAllSportRecyclerLayout;
      ShapeLinearLayout itemAllSportRecyclerLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemAllSportRecyclerLayout == null) {
        break missingId;
      }

      id = R.id.itemAllSportRecyclerView;
      RecyclerView itemAllSportRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemAllSportRecyclerView == null) {
        break missingId;
      }

      id = R.id.itemSportRecordParentDownImg;
      ImageView itemSportRecordParentDownImg = ViewBindings.findChildViewById(rootView, id);
      if (itemSportRecordParentDownImg == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because it is the view passed in and not one of
      // its children.
      return new ItemAllSportRecordParentLayoutBinding((LinearLayout) rootView,
          itemAllRecordDayDurationTv, itemAllRecordDayKcalTv, itemAllRecordDayTimesTv,
          itemAllRecordParentDateTv, itemAllRecordTimeLayout, itemAllSportRecordTopMenLayout,
          itemAllSportRecyclerLayout, itemAllSportRecyclerView, itemSportRecordParentDownImg);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null; if only the
    // RecyclerView is absent it is R.id.itemAllSportRecyclerView, and getResourceName turns it
    // into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

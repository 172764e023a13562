/*
 * Binds comm_single_select_dialog_layout, whose root is a ShapeLinearLayout, to seven typed
 * fields: a StringScrollPicker, two TextViews, two ShapeTextViews, a LinearLayout and a plain
 * View. Callers can inflate through either inflate overload, which funnels into bind, or they can
 * call bind on a root that is already inflated. bind resolves all seven IDs in the order the
 * fields are declared. It throws NullPointerException naming the first ID that cannot be found, so
 * no field of a returned binding is null.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.StringScrollPicker;

public final class CommSingleSelectDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final StringScrollPicker commSelectDialogPick;

  @NonNull
  public final TextView commSelectDialogUnitTv;

  @NonNull
  public final ShapeTextView commSingleDialogCancelTv;

  @NonNull
  public final ShapeTextView commSingleDialogConfirmTv;

  @NonNull
  public final TextView commSingleDialogTitleTv;

  @NonNull
  public final LinearLayout midLayout;

  /**
   * Typed only as View, so a view of any class with the midView ID satisfies the lookup.
   */
  @NonNull
  public final View midView;

  private CommSingleSelectDialogLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull StringScrollPicker commSelectDialogPick, @NonNull TextView commSelectDialogUnitTv,
      @NonNull ShapeTextView commSingleDialogCancelTv,
      @NonNull ShapeTextView commSingleDialogConfirmTv, @NonNull TextView commSingleDialogTitleTv,
      @NonNull LinearLayout midLayout, @NonNull View midView) {
    this.rootView = rootView;
    this.commSelectDialogPick = commSelectDialogPick;
    this.commSelectDialogUnitTv = commSelectDialogUnitTv;
    this.commSingleDialogCancelTv = commSingleDialogCancelTv;
    this.commSingleDialogConfirmTv = commSingleDialogConfirmTv;
    this.commSingleDialogTitleTv = commSingleDialogTitleTv;
    this.midLayout = midLayout;
    this.midView = midView;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    // Returned as ShapeLinearLayout rather than plain View, which narrows the ViewBinding return
    // type.
    return rootView;
  }

  @NonNull
  public static CommSingleSelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built without parent layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommSingleSelectDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only lets the inflater create layout params for the root; the false flag
    // keeps the root unattached until addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.comm_single_select_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommSingleSelectDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its ID into id, so the code after the block can report exactly
    // which of the seven views was missing.
    missingId: {
      id = R.id.commSelectDialogPick;
      StringScrollPicker commSelectDialogPick = ViewBindings.findChildViewById(rootView, id);
      if (commSelectDialogPick == null) {
        break missingId;
      }

      id = R.id.commSelectDialogUnitTv;
      TextView commSelectDialogUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (commSelectDialogUnitTv == null) {
        break missingId;
      }

      id = R.id.commSingleDialogCancelTv;
      ShapeTextView commSingleDialogCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (commSingleDialogCancelTv == null) {
        break missingId;
      }

      id = R.id.commSingleDialogConfirmTv;
      ShapeTextView commSingleDialogConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (commSingleDialogConfirmTv == null) {
        break missingId;
      }

      id = R.id.commSingleDialogTitleTv;
      TextView commSingleDialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (commSingleDialogTitleTv == null) {
        break missingId;
      }

      id = R.id.midLayout;
      LinearLayout midLayout = ViewBindings.findChildViewById(rootView, id);
      if (midLayout == null) {
        break missingId;
      }

      id = R.id.midView;
      View midView = ViewBindings.findChildViewById(rootView, id);
      if (midView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ShapeLinearLayout; a root of any other type
      // throws ClassCastException here.
      return new CommSingleSelectDialogLayoutBinding((ShapeLinearLayout) rootView,
          commSelectDialogPick, commSelectDialogUnitTv, commSingleDialogCancelTv,
          commSingleDialogConfirmTv, commSingleDialogTitleTv, midLayout, midView);
    }
    // For instance, a layout lacking midView passes six lookups and breaks with id equal to
    // R.id.midView, and the message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the children of the dialog_height_layout resource to typed fields. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up the border ShapeTextView, the
 * StringScrollPicker and the unit TextView by id, and constructs the binding only when all three
 * exist; otherwise it throws, naming the first missing id.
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
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.StringScrollPicker;

/**
 * 用户选择身高
 * */
public final class DialogHeightLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView dialogHeightBorderTv;

  @NonNull
  public final StringScrollPicker dialogHeightPick;

  @NonNull
  public final TextView dialogHeightUnitTv;

  /**
   * Private, so every instance comes from bind after all three lookups have succeeded.
   */
  private DialogHeightLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView dialogHeightBorderTv, @NonNull StringScrollPicker dialogHeightPick,
      @NonNull TextView dialogHeightUnitTv) {
    this.rootView = rootView;
    this.dialogHeightBorderTv = dialogHeightBorderTv;
    this.dialogHeightPick = dialogHeightPick;
    this.dialogHeightUnitTv = dialogHeightUnitTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHeightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHeightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for parent's
    // type without adding the view; addView then does the attaching. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_height_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHeightLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every break jumps past the return to the throw below, with id still naming the failed
    // lookup. Because lookups run in field order, only the first absent view is reported.
    missingId: {
      id = R.id.dialogHeightBorderTv;
      ShapeTextView dialogHeightBorderTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeightBorderTv == null) {
        break missingId;
      }

      id = R.id.dialogHeightPick;
      StringScrollPicker dialogHeightPick = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeightPick == null) {
        break missingId;
      }

      id = R.id.dialogHeightUnitTv;
      TextView dialogHeightUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeightUnitTv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new DialogHeightLayoutBinding((ConstraintLayout) rootView, dialogHeightBorderTv,
          dialogHeightPick, dialogHeightUnitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

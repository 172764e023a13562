/*
 * Binds the ui_dialog layout, whose root is a CardView, to its title, container, button-row,
 * divider and two button views. inflate produces the root and calls bind. bind resolves six
 * children by ID in order, throws naming the first one missing, and otherwise builds the binding.
 * parentBgLayout is the root itself cast to CardView, so it and getRoot() are one object.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.SmartTextView;

public final class UiDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout commBtnLayout;

  @NonNull
  public final LinearLayout llUiContainer;

  /**
   * Not a looked-up child: bind fills it with the root view, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final CardView parentBgLayout;

  @NonNull
  public final ShapeTextView tvUiCancel;

  @NonNull
  public final ShapeTextView tvUiConfirm;

  @NonNull
  public final SmartTextView tvUiTitle;

  @NonNull
  public final View vUiLine;

  private UiDialogBinding(@NonNull CardView rootView, @NonNull LinearLayout commBtnLayout,
      @NonNull LinearLayout llUiContainer, @NonNull CardView parentBgLayout,
      @NonNull ShapeTextView tvUiCancel, @NonNull ShapeTextView tvUiConfirm,
      @NonNull SmartTextView tvUiTitle, @NonNull View vUiLine) {
    this.rootView = rootView;
    this.commBtnLayout = commBtnLayout;
    this.llUiContainer = llUiContainer;
    this.parentBgLayout = parentBgLayout;
    this.tvUiCancel = tvUiCancel;
    this.tvUiConfirm = tvUiConfirm;
    this.tvUiTitle = tvUiTitle;
    this.vUiLine = vUiLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // bind gets the inflated root and not parent, because attachment is done separately through
    // addView below.
    View root = inflater.inflate(R.layout.ui_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.commBtnLayout;
      LinearLayout commBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (commBtnLayout == null) {
        break missingId;
      }

      id = R.id.ll_ui_container;
      LinearLayout llUiContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUiContainer == null) {
        break missingId;
      }

      // This cast runs before the last four lookups, so a root that is not a CardView throws
      // ClassCastException here before any missing tv_ui_* or v_ui_line view can be reported.
      CardView parentBgLayout = (CardView) rootView;

      id = R.id.tv_ui_cancel;
      ShapeTextView tvUiCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvUiCancel == null) {
        break missingId;
      }

      id = R.id.tv_ui_confirm;
      ShapeTextView tvUiConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvUiConfirm == null) {
        break missingId;
      }

      id = R.id.tv_ui_title;
      SmartTextView tvUiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUiTitle == null) {
        break missingId;
      }

      id = R.id.v_ui_line;
      // vUiLine is typed as plain View, so a view of any class carrying this ID is accepted.
      View vUiLine = ViewBindings.findChildViewById(rootView, id);
      if (vUiLine == null) {
        break missingId;
      }

      return new UiDialogBinding((CardView) rootView, commBtnLayout, llUiContainer, parentBgLayout,
          tvUiCancel, tvUiConfirm, tvUiTitle, vUiLine);
    }
    // IDs in this layout use snake case, so a missing confirm button is reported as
    // package:id/tv_ui_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_dialog_permission_status_layout resource: two TimeLineView lines, a
 * ShapeTextView, an image and a text view, all under a ConstraintLayout root. The inflate
 * overloads build the view tree and hand it to bind. bind resolves the five children by ID in a
 * fixed order and passes them to the private constructor. Since no other path creates an instance,
 * every public field is non-null, and a layout without one of these IDs fails at bind time rather
 * than later.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.widget.TimeLineView;
import com.hjq.shape.view.ShapeTextView;

public final class ItemDialogPermissionStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TimeLineView itemDialogPermissionBotLine;

  @NonNull
  public final ShapeTextView itemDialogPermissionStatusBtn;

  @NonNull
  public final ImageView itemDialogPermissionStatusImg;

  @NonNull
  public final TimeLineView itemDialogPermissionTopLine;

  @NonNull
  public final TextView itemDialogPermissionTypeTv;

  private ItemDialogPermissionStatusLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TimeLineView itemDialogPermissionBotLine,
      @NonNull ShapeTextView itemDialogPermissionStatusBtn,
      @NonNull ImageView itemDialogPermissionStatusImg,
      @NonNull TimeLineView itemDialogPermissionTopLine,
      @NonNull TextView itemDialogPermissionTypeTv) {
    this.rootView = rootView;
    this.itemDialogPermissionBotLine = itemDialogPermissionBotLine;
    this.itemDialogPermissionStatusBtn = itemDialogPermissionStatusBtn;
    this.itemDialogPermissionStatusImg = itemDialogPermissionStatusImg;
    this.itemDialogPermissionTopLine = itemDialogPermissionTopLine;
    this.itemDialogPermissionTypeTv = itemDialogPermissionTypeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogPermissionStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root stays detached and gets
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogPermissionStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means parent only shapes the root's layout params. Attaching is left to
    // the explicit addView, which runs when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dialog_permission_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogPermissionStatusLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemDialogPermissionBotLine;
      TimeLineView itemDialogPermissionBotLine = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogPermissionBotLine == null) {
        break missingId;
      }

      id = R.id.itemDialogPermissionStatusBtn;
      ShapeTextView itemDialogPermissionStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogPermissionStatusBtn == null) {
        break missingId;
      }

      id = R.id.itemDialogPermissionStatusImg;
      ImageView itemDialogPermissionStatusImg = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogPermissionStatusImg == null) {
        break missingId;
      }

      id = R.id.itemDialogPermissionTopLine;
      TimeLineView itemDialogPermissionTopLine = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogPermissionTopLine == null) {
        break missingId;
      }

      id = R.id.itemDialogPermissionTypeTv;
      TextView itemDialogPermissionTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemDialogPermissionTypeTv == null) {
        break missingId;
      }

      // The cast needs the view passed to bind to be a ConstraintLayout. A view of another type
      // fails here with ClassCastException, even when all five children exist.
      return new ItemDialogPermissionStatusLayoutBinding((ConstraintLayout) rootView,
          itemDialogPermissionBotLine, itemDialogPermissionStatusBtn, itemDialogPermissionStatusImg,
          itemDialogPermissionTopLine, itemDialogPermissionTypeTv);
    }
    // getResourceName turns the failed ID into its full package:type/entry name, which is appended
    // to the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

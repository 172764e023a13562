/*
 * Binds the dialog_horizontal_sleep_naps_layout resource, whose root is a ShapeLinearLayout, to
 * fields for a RecyclerView and two TextViews. inflate creates the tree and delegates to bind.
 * bind resolves the three ids in order and returns a binding only if each one resolves; otherwise
 * it throws a NullPointerException naming the missing view.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class DialogHorizontalSleepNapsLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the ShapeLinearLayout type rather
   * than a plain View.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final RecyclerView dialogNapsRecyclerView;

  @NonNull
  public final TextView dialogNapsSelectTypeTimeTv;

  @NonNull
  public final TextView dialogNapsSelectTypeTv;

  private DialogHorizontalSleepNapsLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RecyclerView dialogNapsRecyclerView, @NonNull TextView dialogNapsSelectTypeTimeTv,
      @NonNull TextView dialogNapsSelectTypeTv) {
    this.rootView = rootView;
    this.dialogNapsRecyclerView = dialogNapsRecyclerView;
    this.dialogNapsSelectTypeTimeTv = dialogNapsSelectTypeTimeTv;
    this.dialogNapsSelectTypeTv = dialogNapsSelectTypeTv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHorizontalSleepNapsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHorizontalSleepNapsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and is attached only by the addView below, so with
    // attachToParent false the returned root has no parent.
    View root = inflater.inflate(R.layout.dialog_horizontal_sleep_naps_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHorizontalSleepNapsLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Example: if the layout had no dialogNapsSelectTypeTimeTv, the RecyclerView lookup succeeds
    // and id is then set to dialogNapsSelectTypeTimeTv. That lookup returns null and the break
    // leads to the throw, so dialogNapsSelectTypeTv is never searched.
    missingId: {
      id = R.id.dialogNapsRecyclerView;
      RecyclerView dialogNapsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (dialogNapsRecyclerView == null) {
        break missingId;
      }

      id = R.id.dialogNapsSelectTypeTimeTv;
      TextView dialogNapsSelectTypeTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogNapsSelectTypeTimeTv == null) {
        break missingId;
      }

      id = R.id.dialogNapsSelectTypeTv;
      TextView dialogNapsSelectTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogNapsSelectTypeTv == null) {
        break missingId;
      }

      return new DialogHorizontalSleepNapsLayoutBinding((ShapeLinearLayout) rootView,
          dialogNapsRecyclerView, dialogNapsSelectTypeTimeTv, dialogNapsSelectTypeTv);
    }
    // getResourceName turns the int id into package:type/entry text, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

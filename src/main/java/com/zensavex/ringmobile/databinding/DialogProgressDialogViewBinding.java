/*
 * Wraps the dialog_progress_dialog_view resource, whose root is a ShapeLinearLayout, in a binding
 * that exposes only that root. bind performs no child lookups, so inflate followed by bind
 * succeeds for any layout whose root has this type.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavex.ringmobile.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class DialogProgressDialogViewBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  private DialogProgressDialogViewBinding(@NonNull ShapeLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_progress_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressDialogViewBinding bind(@NonNull View rootView) {
    // With no children to look up, the only checks are this explicit null test and the cast below,
    // which throws ClassCastException for a different root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogProgressDialogViewBinding((ShapeLinearLayout) rootView);
  }
}

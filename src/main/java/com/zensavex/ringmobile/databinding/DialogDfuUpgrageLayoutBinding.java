/*
 * Binds dialog_dfu_upgrage_layout to typed fields: a cancel ImageView, a confirm ShapeTextView, a
 * content TextView and a ShapeLinearLayout, under a ConstraintLayout root. The inflate overloads
 * inflate the layout and delegate to bind. bind checks the four ids in order and builds the
 * binding only when all are present. Otherwise it throws a NullPointerException carrying the
 * resource name of the first missing id.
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
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

/**
 * This class contains references to the Views in a layout file, allowing
 * to access the Views without runtime case.
 * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} or
 * {@link #bind(View)} to create a binder for a specific layout.
 */
public final class DialogDfuUpgrageLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to ConstraintLayout, so the layout must use
   * that root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dfuDialogCancelImageView;

  @NonNull
  public final ShapeTextView dfuUpgradeConfirmTv;

  @NonNull
  public final TextView dfuUpgradeContentTv;

  @NonNull
  public final ShapeLinearLayout dfuUpgradeLayout;

  private DialogDfuUpgrageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dfuDialogCancelImageView, @NonNull ShapeTextView dfuUpgradeConfirmTv,
      @NonNull TextView dfuUpgradeContentTv, @NonNull ShapeLinearLayout dfuUpgradeLayout) {
    this.rootView = rootView;
    this.dfuDialogCancelImageView = dfuDialogCancelImageView;
    this.dfuUpgradeConfirmTv = dfuUpgradeConfirmTv;
    this.dfuUpgradeContentTv = dfuUpgradeContentTv;
    this.dfuUpgradeLayout = dfuUpgradeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDfuUpgrageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent; the root is added to it after
   * inflation.
   */
  @NonNull
  public static DialogDfuUpgrageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation here never attaches to parent; parent is used only for layout params, and the
    // separate addView below does any attaching.
    View root = inflater.inflate(R.layout.dialog_dfu_upgrage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDfuUpgrageLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out, and id still names that view for the error
    // path.
    missingId: {
      id = R.id.dfuDialogCancelImageView;
      ImageView dfuDialogCancelImageView = ViewBindings.findChildViewById(rootView, id);
      if (dfuDialogCancelImageView == null) {
        break missingId;
      }

      id = R.id.dfuUpgradeConfirmTv;
      ShapeTextView dfuUpgradeConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (dfuUpgradeConfirmTv == null) {
        break missingId;
      }

      id = R.id.dfuUpgradeContentTv;
      TextView dfuUpgradeContentTv = ViewBindings.findChildViewById(rootView, id);
      if (dfuUpgradeContentTv == null) {
        break missingId;
      }

      // Looked up last, so if it is missing, id is R.id.dfuUpgradeLayout when the exception is
      // built, even though the three earlier views were found.
      id = R.id.dfuUpgradeLayout;
      ShapeLinearLayout dfuUpgradeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dfuUpgradeLayout == null) {
        break missingId;
      }

      // Runs only after all four views were found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogDfuUpgrageLayoutBinding((ConstraintLayout) rootView, dfuDialogCancelImageView,
          dfuUpgradeConfirmTv, dfuUpgradeContentTv, dfuUpgradeLayout);
    }
    // The resource name, not the raw int, goes into the message, so the failure names the view by
    // its id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

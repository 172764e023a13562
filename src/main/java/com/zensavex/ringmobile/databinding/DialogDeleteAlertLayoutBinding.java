/*
 * Binds the four views of dialog_delete_alert_layout, plus its ShapeFrameLayout root, to typed
 * final fields. Inflation goes through inflate, which always ends in bind, or a caller passes an
 * inflated root to bind directly. bind requires every id to be present and throws, naming the
 * first missing one, before any binding is built.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;

/**
 * This class contains references to the Views in a layout file, allowing
 * to access the Views without runtime case.
 * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} or
 * {@link #bind(View)} to create a binder for a specific layout.
 */
public final class DialogDeleteAlertLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this as a ShapeFrameLayout, the type bind casts the given root to.
   */
  @NonNull
  private final ShapeFrameLayout rootView;

  @NonNull
  public final ShapeTextView deleteDialogCancelTv;

  @NonNull
  public final TextView deleteDialogContentTv;

  @NonNull
  public final ShapeTextView deleteDialogDeleteTv;

  @NonNull
  public final ImageView topBgImg;

  private DialogDeleteAlertLayoutBinding(@NonNull ShapeFrameLayout rootView,
      @NonNull ShapeTextView deleteDialogCancelTv, @NonNull TextView deleteDialogContentTv,
      @NonNull ShapeTextView deleteDialogDeleteTv, @NonNull ImageView topBgImg) {
    this.rootView = rootView;
    this.deleteDialogCancelTv = deleteDialogCancelTv;
    this.deleteDialogContentTv = deleteDialogContentTv;
    this.deleteDialogDeleteTv = deleteDialogDeleteTv;
    this.topBgImg = topBgImg;
  }

  @Override
  @NonNull
  public ShapeFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static DialogDeleteAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the root is attached, when asked, by
    // the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_delete_alert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAlertLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A null lookup exits this block with id unchanged, so the throw below can report which view
    // was not found.
    missingId: {
      id = R.id.deleteDialogCancelTv;
      ShapeTextView deleteDialogCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteDialogCancelTv == null) {
        break missingId;
      }

      id = R.id.deleteDialogContentTv;
      TextView deleteDialogContentTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteDialogContentTv == null) {
        break missingId;
      }

      id = R.id.deleteDialogDeleteTv;
      ShapeTextView deleteDialogDeleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteDialogDeleteTv == null) {
        break missingId;
      }

      id = R.id.topBgImg;
      ImageView topBgImg = ViewBindings.findChildViewById(rootView, id);
      if (topBgImg == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast needs the layout root to be a
      // ShapeFrameLayout.
      return new DialogDeleteAlertLayoutBinding((ShapeFrameLayout) rootView, deleteDialogCancelTv,
          deleteDialogContentTv, deleteDialogDeleteTv, topBgImg);
    }
    // Example: if deleteDialogCancelTv and deleteDialogContentTv are found but
    // deleteDialogDeleteTv is not, id is R.id.deleteDialogDeleteTv, and topBgImg is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

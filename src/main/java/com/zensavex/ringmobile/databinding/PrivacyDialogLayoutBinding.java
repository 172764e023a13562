/*
 * Binds the privacy_dialog_layout resource: a ConstraintLayout root with a shape-styled content
 * layout, a NestedScrollView and three text views. The inflate overloads create the root and call
 * bind, which looks up the five children by id in declaration order. It returns a binding only
 * when every lookup succeeds. A lookup that returns null ends the search, bind throws a
 * NullPointerException naming that id, and later ids are not checked.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class PrivacyDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout contentLayout;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final TextView dialogPrivacyContentTv;

  @NonNull
  public final TextView privacyDialogCancelTv;

  @NonNull
  public final TextView privacyDialogConfirmTv;

  private PrivacyDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout contentLayout, @NonNull NestedScrollView contentScroll,
      @NonNull TextView dialogPrivacyContentTv, @NonNull TextView privacyDialogCancelTv,
      @NonNull TextView privacyDialogConfirmTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.contentScroll = contentScroll;
    this.dialogPrivacyContentTv = dialogPrivacyContentTv;
    this.privacyDialogCancelTv = privacyDialogCancelTv;
    this.privacyDialogConfirmTv = privacyDialogConfirmTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout root that bind expects; addView attaches
    // it only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.privacy_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      // Lookups run in this order, so if several children are missing only the first one reached
      // is reported, contentLayout before contentScroll and so on.
      id = R.id.contentLayout;
      ShapeLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.contentScroll;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.dialogPrivacyContentTv;
      TextView dialogPrivacyContentTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogPrivacyContentTv == null) {
        break missingId;
      }

      id = R.id.privacyDialogCancelTv;
      TextView privacyDialogCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyDialogCancelTv == null) {
        break missingId;
      }

      id = R.id.privacyDialogConfirmTv;
      TextView privacyDialogConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyDialogConfirmTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all five
      // children were found.
      return new PrivacyDialogLayoutBinding((ConstraintLayout) rootView, contentLayout,
          contentScroll, dialogPrivacyContentTv, privacyDialogCancelTv, privacyDialogConfirmTv);
    }
    // getResourceName maps the int id to its full resource name, for example one ending in
    // id/privacyDialogCancelTv when that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the dialog_app_upgrade_layout resource to typed final fields, so callers read
 * each view from a field instead of looking it up. Both inflate methods end in bind, and bind can
 * also be given a root that was inflated elsewhere. bind looks up the eight ids in a fixed order
 * and builds an instance only when all of them are found. Otherwise it throws with the resource
 * name of the first id that was not found. Each field is set once in the private constructor, and
 * the class holds no other state.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
public final class DialogAppUpgradeLayoutBinding implements ViewBinding {
  /**
   * Held privately and returned only by getRoot, typed as ConstraintLayout because bind casts the
   * given root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout appUpgradeBgLayout;

  @NonNull
  public final ImageView appUpgradeCancelImg;

  @NonNull
  public final ShapeTextView appUpgradeConfirmTv;

  @NonNull
  public final LinearLayout appUpgradeDownloadLayout;

  @NonNull
  public final ProgressBar appUpgradeDownloadProgressBar;

  @NonNull
  public final TextView appUpgradeDownloadProgressTv;

  @NonNull
  public final TextView appUpgradeRemarkTv;

  @NonNull
  public final TextView appUpgradeVersionNameTv;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogAppUpgradeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout appUpgradeBgLayout, @NonNull ImageView appUpgradeCancelImg,
      @NonNull ShapeTextView appUpgradeConfirmTv, @NonNull LinearLayout appUpgradeDownloadLayout,
      @NonNull ProgressBar appUpgradeDownloadProgressBar,
      @NonNull TextView appUpgradeDownloadProgressTv, @NonNull TextView appUpgradeRemarkTv,
      @NonNull TextView appUpgradeVersionNameTv) {
    this.rootView = rootView;
    this.appUpgradeBgLayout = appUpgradeBgLayout;
    this.appUpgradeCancelImg = appUpgradeCancelImg;
    this.appUpgradeConfirmTv = appUpgradeConfirmTv;
    this.appUpgradeDownloadLayout = appUpgradeDownloadLayout;
    this.appUpgradeDownloadProgressBar = appUpgradeDownloadProgressBar;
    this.appUpgradeDownloadProgressTv = appUpgradeDownloadProgressTv;
    this.appUpgradeRemarkTv = appUpgradeRemarkTv;
    this.appUpgradeVersionNameTv = appUpgradeVersionNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static DialogAppUpgradeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static DialogAppUpgradeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so inflation can build layout params for the root; attaching
    // happens separately below, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.dialog_app_upgrade_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpgradeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block and skips the later lookups and the
    // constructor; id still holds the id that failed.
    missingId: {
      id = R.id.appUpgradeBgLayout;
      ShapeLinearLayout appUpgradeBgLayout = ViewBindings.findChildViewById(rootView, id);
      if (appUpgradeBgLayout == null) {
        break missingId;
      }

      id = R.id.appUpgradeCancelImg;
      ImageView appUpgradeCancelImg = ViewBindings.findChildViewById(rootView, id);
      if (appUpgradeCancelImg == null) {
        break missingId;
      }

      id = R.id.appUpgradeConfirmTv;
      ShapeTextView appUpgradeConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (appUpgradeConfirmTv == null) {
        break missingId;
      }

      id = R.id.appUpgradeDownloadLayout;
      LinearLayout appUpgradeDownloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (appUpgradeDownloadLayout == null) {
        break missingId;
      }

      id = R.id.appUpgradeDownloadProgressBar;
      ProgressBar appUpgradeDownloadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (appUpgradeDownloadProgressBar == null) {
        break missingId;
      }

      id = R.id.appUpgradeDownloadProgressTv;
      TextView appUpgradeDownloadProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (appUpgradeDownloadProgressTv == null) {
        break missingId;
      }

      id = R.id.appUpgradeRemarkTv;
      TextView appUpgradeRemarkTv = ViewBindings.findChildViewById(rootView, id);
      if (appUpgradeRemarkTv == null) {
        break missingId;
      }

      id = R.id.appUpgradeVersionNameTv;
      TextView appUpgradeVersionNameTv = ViewBindings.findChildViewById(rootView, id);
      if (appUpgradeVersionNameTv == null) {
        break missingId;
      }

      // After all lookups succeed, the cast needs the layout root to be a ConstraintLayout; any
      // other root type throws ClassCastException here.
      return new DialogAppUpgradeLayoutBinding((ConstraintLayout) rootView, appUpgradeBgLayout,
          appUpgradeCancelImg, appUpgradeConfirmTv, appUpgradeDownloadLayout,
          appUpgradeDownloadProgressBar, appUpgradeDownloadProgressTv, appUpgradeRemarkTv,
          appUpgradeVersionNameTv);
    }
    // Example: if the first three lookups succeed and appUpgradeDownloadLayout is not found, id is
    // still R.id.appUpgradeDownloadLayout, so the message names that view and the later lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

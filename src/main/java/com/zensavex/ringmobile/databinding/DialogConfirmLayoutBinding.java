/*
 * Binds the six views of dialog_confirm_layout to public final fields, with a ShapeLinearLayout as
 * the root. Both inflate overloads inflate the layout and then pass the root to bind. bind
 * resolves btnLayout through mdTempView in order and builds the binding only when every lookup
 * succeeds; otherwise it throws with the name of the first missing id.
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

/**
 * This class contains references to the Views in a layout file, allowing
 * to access the Views without runtime case.
 * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} or
 * {@link #bind(View)} to create a binder for a specific layout.
 */
public final class DialogConfirmLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ShapeLinearLayout, the type bind casts the given root to.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final ShapeTextView confirmCancelTv;

  @NonNull
  public final TextView confirmContentTv;

  @NonNull
  public final TextView confirmTitleTv;

  @NonNull
  public final ShapeTextView confirmTv;

  /**
   * Typed as a plain View, so it is found by id whatever widget the layout declares for it, and it
   * is still required: if it is absent, bind fails.
   */
  @NonNull
  public final View mdTempView;

  private DialogConfirmLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull LinearLayout btnLayout, @NonNull ShapeTextView confirmCancelTv,
      @NonNull TextView confirmContentTv, @NonNull TextView confirmTitleTv,
      @NonNull ShapeTextView confirmTv, @NonNull View mdTempView) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.confirmCancelTv = confirmCancelTv;
    this.confirmContentTv = confirmContentTv;
    this.confirmTitleTv = confirmTitleTv;
    this.confirmTv = confirmTv;
    this.mdTempView = mdTempView;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws, because addView is then called on null.
   */
  @NonNull
  public static DialogConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent here; parent only supplies layout params, and attaching
    // is done below.
    View root = inflater.inflate(R.layout.dialog_confirm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Any null lookup leaves this block early, with id still set to the view that was not found,
    // and control moves to the throw below.
    missingId: {
      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.confirmCancelTv;
      ShapeTextView confirmCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmCancelTv == null) {
        break missingId;
      }

      id = R.id.confirmContentTv;
      TextView confirmContentTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmContentTv == null) {
        break missingId;
      }

      id = R.id.confirmTitleTv;
      TextView confirmTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTitleTv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      ShapeTextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.mdTempView;
      View mdTempView = ViewBindings.findChildViewById(rootView, id);
      if (mdTempView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ShapeLinearLayout; it runs only after all six
      // views were found.
      return new DialogConfirmLayoutBinding((ShapeLinearLayout) rootView, btnLayout,
          confirmCancelTv, confirmContentTv, confirmTitleTv, confirmTv, mdTempView);
    }
    // Example: if btnLayout and confirmCancelTv are found but confirmContentTv is not, id is
    // R.id.confirmContentTv, and the exception message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

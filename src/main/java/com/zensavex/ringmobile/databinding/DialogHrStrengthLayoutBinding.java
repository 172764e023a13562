/*
 * Binds the dialog_hr_strength_layout resource to typed fields: a ShapeTextView plus six
 * TextViews, st1 to st6, under a ShapeLinearLayout root. inflate inflates the layout and passes
 * the root to bind, which checks all seven ids in a fixed order before constructing the binding. A
 * caller therefore never receives a binding with a null field; a missing id stops the checks and
 * raises a NullPointerException.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class DialogHrStrengthLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView dialogHrStrengthTv;

  @NonNull
  public final TextView st1;

  @NonNull
  public final TextView st2;

  @NonNull
  public final TextView st3;

  @NonNull
  public final TextView st4;

  @NonNull
  public final TextView st5;

  @NonNull
  public final TextView st6;

  /**
   * Takes the seven children in the same order bind finds them. The fields are public and final,
   * so callers use them directly but cannot replace them.
   */
  private DialogHrStrengthLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView dialogHrStrengthTv, @NonNull TextView st1, @NonNull TextView st2,
      @NonNull TextView st3, @NonNull TextView st4, @NonNull TextView st5, @NonNull TextView st6) {
    this.rootView = rootView;
    this.dialogHrStrengthTv = dialogHrStrengthTv;
    this.st1 = st1;
    this.st2 = st2;
    this.st3 = st3;
    this.st4 = st4;
    this.st5 = st5;
    this.st6 = st6;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHrStrengthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no container params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHrStrengthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_hr_strength_layout, parent, false);
    // addView is called on parent, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHrStrengthLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The seven lookups share one int id, and each null result breaks out at once, so with st3 and
    // st5 both absent the exception names st3.
    missingId: {
      id = R.id.dialogHrStrengthTv;
      ShapeTextView dialogHrStrengthTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogHrStrengthTv == null) {
        break missingId;
      }

      id = R.id.st1;
      TextView st1 = ViewBindings.findChildViewById(rootView, id);
      if (st1 == null) {
        break missingId;
      }

      id = R.id.st2;
      TextView st2 = ViewBindings.findChildViewById(rootView, id);
      if (st2 == null) {
        break missingId;
      }

      id = R.id.st3;
      TextView st3 = ViewBindings.findChildViewById(rootView, id);
      if (st3 == null) {
        break missingId;
      }

      id = R.id.st4;
      TextView st4 = ViewBindings.findChildViewById(rootView, id);
      if (st4 == null) {
        break missingId;
      }

      id = R.id.st5;
      TextView st5 = ViewBindings.findChildViewById(rootView, id);
      if (st5 == null) {
        break missingId;
      }

      id = R.id.st6;
      TextView st6 = ViewBindings.findChildViewById(rootView, id);
      if (st6 == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null; the cast needs the root element to
      // be a ShapeLinearLayout.
      return new DialogHrStrengthLayoutBinding((ShapeLinearLayout) rootView, dialogHrStrengthTv,
          st1, st2, st3, st4, st5, st6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

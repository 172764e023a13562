/*
 * Binds dialog_double_layout to typed fields, with a ShapeLinearLayout root. The layout holds two
 * StringScrollPicker views, sinalPicker1 and sinalPicker2, along with title, unit, cancel and
 * confirm views and a LinearLayout. Both inflate overloads inflate the layout and then call bind.
 * bind finds the seven ids in a fixed order and creates an instance only when none is missing.
 * Otherwise it throws and names the first missing id. Each field is final and set once by the
 * private constructor.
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
import com.hjq.widget.view.StringScrollPicker;

/**
 * This class contains references to the Views in a layout file, allowing
 * to access the Views without runtime case.
 * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} or
 * {@link #bind(View)} to create a binder for a specific layout.
 */
public final class DialogDoubleLayoutBinding implements ViewBinding {
  /**
   * Exposed by getRoot as a ShapeLinearLayout, the type bind casts the given root to.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView doubleDialogCancelTv;

  @NonNull
  public final LinearLayout doubleDialogLayout;

  @NonNull
  public final ShapeTextView doubleDialogSureTv;

  @NonNull
  public final TextView doubleDialogTitleTv;

  @NonNull
  public final TextView doubleDialogUnitTv;

  /**
   * Found by id like the other views and required just as strictly: if either picker is absent,
   * bind throws.
   */
  @NonNull
  public final StringScrollPicker sinalPicker1;

  @NonNull
  public final StringScrollPicker sinalPicker2;

  /**
   * Private, so only bind can create instances, and only after every lookup has produced a view.
   */
  private DialogDoubleLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView doubleDialogCancelTv, @NonNull LinearLayout doubleDialogLayout,
      @NonNull ShapeTextView doubleDialogSureTv, @NonNull TextView doubleDialogTitleTv,
      @NonNull TextView doubleDialogUnitTv, @NonNull StringScrollPicker sinalPicker1,
      @NonNull StringScrollPicker sinalPicker2) {
    this.rootView = rootView;
    this.doubleDialogCancelTv = doubleDialogCancelTv;
    this.doubleDialogLayout = doubleDialogLayout;
    this.doubleDialogSureTv = doubleDialogSureTv;
    this.doubleDialogTitleTv = doubleDialogTitleTv;
    this.doubleDialogUnitTv = doubleDialogUnitTv;
    this.sinalPicker1 = sinalPicker1;
    this.sinalPicker2 = sinalPicker2;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDoubleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static DialogDoubleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets inflation derive the root's layout params
    // without attaching it; the branch below attaches it when asked.
    View root = inflater.inflate(R.layout.dialog_double_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoubleLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // On a null lookup the break leaves this block at once, keeping id at the failed view and
    // skipping every later lookup.
    missingId: {
      id = R.id.doubleDialogCancelTv;
      ShapeTextView doubleDialogCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (doubleDialogCancelTv == null) {
        break missingId;
      }

      id = R.id.doubleDialogLayout;
      LinearLayout doubleDialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (doubleDialogLayout == null) {
        break missingId;
      }

      id = R.id.doubleDialogSureTv;
      ShapeTextView doubleDialogSureTv = ViewBindings.findChildViewById(rootView, id);
      if (doubleDialogSureTv == null) {
        break missingId;
      }

      id = R.id.doubleDialogTitleTv;
      TextView doubleDialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (doubleDialogTitleTv == null) {
        break missingId;
      }

      id = R.id.doubleDialogUnitTv;
      TextView doubleDialogUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (doubleDialogUnitTv == null) {
        break missingId;
      }

      id = R.id.sinalPicker1;
      StringScrollPicker sinalPicker1 = ViewBindings.findChildViewById(rootView, id);
      if (sinalPicker1 == null) {
        break missingId;
      }

      // The last lookup; if only this view is missing, all six earlier views were found, and id is
      // R.id.sinalPicker2 when the exception is thrown.
      id = R.id.sinalPicker2;
      StringScrollPicker sinalPicker2 = ViewBindings.findChildViewById(rootView, id);
      if (sinalPicker2 == null) {
        break missingId;
      }

      // Reached only after all seven views were found; the cast requires the layout root to be a
      // ShapeLinearLayout.
      return new DialogDoubleLayoutBinding((ShapeLinearLayout) rootView, doubleDialogCancelTv,
          doubleDialogLayout, doubleDialogSureTv, doubleDialogTitleTv, doubleDialogUnitTv,
          sinalPicker1, sinalPicker2);
    }
    // Example: if doubleDialogCancelTv is found but doubleDialogLayout is not, the message carries
    // the resource name of R.id.doubleDialogLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

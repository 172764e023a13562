/*
 * Binds the dialog_sex_select_layout resource, a LinearLayout with a ShapeView and a
 * StringScrollPicker, to typed fields. Creation goes through bind, either directly or via inflate.
 * bind returns a binding only when both children are found by id; otherwise it throws, naming the
 * first missing one.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.hjq.shape.view.ShapeView;
import com.hjq.widget.view.StringScrollPicker;

public final class DialogSexSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeView sexBorderTv;

  @NonNull
  public final StringScrollPicker sexPick;

  private DialogSexSelectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeView sexBorderTv, @NonNull StringScrollPicker sexPick) {
    this.rootView = rootView;
    this.sexBorderTv = sexBorderTv;
    this.sexPick = sexPick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSexSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSexSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the new root rather than
    // parent, which bind needs. attachToParent is then honoured by addView, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_sex_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSexSelectLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // sexBorderTv is looked up before sexPick, so when both are absent the message names
    // sexBorderTv.
    missingId: {
      id = R.id.sexBorderTv;
      ShapeView sexBorderTv = ViewBindings.findChildViewById(rootView, id);
      if (sexBorderTv == null) {
        break missingId;
      }

      id = R.id.sexPick;
      StringScrollPicker sexPick = ViewBindings.findChildViewById(rootView, id);
      if (sexPick == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and must have that type.
      return new DialogSexSelectLayoutBinding((LinearLayout) rootView, sexBorderTv, sexPick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_select_pick_layout resource, a LinearLayout with three ShapeTextViews, to
 * public fields. inflate builds the view tree and defers to bind, which finds albumTv,
 * takeCancelTv and takePickTv in that order. If one is absent, bind throws a NullPointerException
 * naming the first missing one; otherwise it returns a binding holding all three with the root.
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
import com.hjq.shape.view.ShapeTextView;

/**
 * 选择图片
 * */
public final class DialogSelectPickLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView albumTv;

  @NonNull
  public final ShapeTextView takeCancelTv;

  @NonNull
  public final ShapeTextView takePickTv;

  /**
   * Private; bind is the only caller and passes views it has confirmed exist.
   */
  private DialogSelectPickLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView albumTv, @NonNull ShapeTextView takeCancelTv,
      @NonNull ShapeTextView takePickTv) {
    this.rootView = rootView;
    this.albumTv = albumTv;
    this.takeCancelTv = takeCancelTv;
    this.takePickTv = takePickTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPickLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the returned root is detached and lacks container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPickLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_pick_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPickLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A missing takeCancelTv, for instance, stops bind after albumTv has succeeded, and takePickTv
    // is not checked.
    missingId: {
      id = R.id.albumTv;
      ShapeTextView albumTv = ViewBindings.findChildViewById(rootView, id);
      if (albumTv == null) {
        break missingId;
      }

      id = R.id.takeCancelTv;
      ShapeTextView takeCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (takeCancelTv == null) {
        break missingId;
      }

      id = R.id.takePickTv;
      ShapeTextView takePickTv = ViewBindings.findChildViewById(rootView, id);
      if (takePickTv == null) {
        break missingId;
      }

      // The LinearLayout cast must match the layout's root element, or it throws
      // ClassCastException.
      return new DialogSelectPickLayoutBinding((LinearLayout) rootView, albumTv, takeCancelTv,
          takePickTv);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_evaluate_record_layout resource, whose ConstraintLayout root holds an image view
 * and three text views. The inflate overloads create the view tree and pass it to bind. bind
 * resolves the four children by ID, one after another, then builds the instance through the
 * private constructor. bind is the only way to get an instance, so all public fields are non-null,
 * and a layout missing any of these IDs fails at bind rather than at first use.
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

public final class ItemEvaluateRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemEvaluateRecordImgView;

  @NonNull
  public final TextView itemEvaluateRecordResultTv;

  @NonNull
  public final TextView itemEvaluateRecordTimeTv;

  @NonNull
  public final TextView itemEvaluateRecordTitleTv;

  private ItemEvaluateRecordLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemEvaluateRecordImgView,
      @NonNull TextView itemEvaluateRecordResultTv, @NonNull TextView itemEvaluateRecordTimeTv,
      @NonNull TextView itemEvaluateRecordTitleTv) {
    this.rootView = rootView;
    this.itemEvaluateRecordImgView = itemEvaluateRecordImgView;
    this.itemEvaluateRecordResultTv = itemEvaluateRecordResultTv;
    this.itemEvaluateRecordTimeTv = itemEvaluateRecordTimeTv;
    this.itemEvaluateRecordTitleTv = itemEvaluateRecordTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluateRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // has no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluateRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that parent, when given, only sets the root's layout params. Whether the
    // root is attached depends solely on attachToParent and the addView that follows.
    View root = inflater.inflate(R.layout.item_evaluate_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluateRecordLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID that failed, so
    // later IDs are not checked. If the result text is missing, for example, the message names
    // itemEvaluateRecordResultTv, and the time and title views are never searched.
    missingId: {
      id = R.id.itemEvaluateRecordImgView;
      ImageView itemEvaluateRecordImgView = ViewBindings.findChildViewById(rootView, id);
      if (itemEvaluateRecordImgView == null) {
        break missingId;
      }

      id = R.id.itemEvaluateRecordResultTv;
      TextView itemEvaluateRecordResultTv = ViewBindings.findChildViewById(rootView, id);
      if (itemEvaluateRecordResultTv == null) {
        break missingId;
      }

      id = R.id.itemEvaluateRecordTimeTv;
      TextView itemEvaluateRecordTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemEvaluateRecordTimeTv == null) {
        break missingId;
      }

      id = R.id.itemEvaluateRecordTitleTv;
      TextView itemEvaluateRecordTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemEvaluateRecordTitleTv == null) {
        break missingId;
      }

      // The cast needs the view given to bind to be a ConstraintLayout. Any other type fails here
      // with ClassCastException even though every child was found.
      return new ItemEvaluateRecordLayoutBinding((ConstraintLayout) rootView, itemEvaluateRecordImgView,
          itemEvaluateRecordResultTv, itemEvaluateRecordTimeTv, itemEvaluateRecordTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

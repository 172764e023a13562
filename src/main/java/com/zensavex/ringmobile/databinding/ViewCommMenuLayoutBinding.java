/*
 * Binds the view_comm_menu_layout tree: a LinearLayout root plus six children (two TextViews,
 * three ImageViews and one plain View), each held in a public final field. Callers either inflate
 * the layout through one of two inflate overloads or hand an already inflated tree to bind. Both
 * paths end in bind, which looks up every child by ID and returns a fully populated binding or
 * throws. The fields are final, so once built they never change for the life of the binding.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;

public final class ViewCommMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commMenuLeftImgView;

  @NonNull
  public final TextView commMenuLeftTv;

  @NonNull
  public final View commMenuLineView;

  @NonNull
  public final ImageView commMenuRightImgView;

  @NonNull
  public final ImageView commMenuRightRightImgView;

  @NonNull
  public final TextView commMenuRightTv;

  private ViewCommMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commMenuLeftImgView, @NonNull TextView commMenuLeftTv,
      @NonNull View commMenuLineView, @NonNull ImageView commMenuRightImgView,
      @NonNull ImageView commMenuRightRightImgView, @NonNull TextView commMenuRightTv) {
    this.rootView = rootView;
    this.commMenuLeftImgView = commMenuLeftImgView;
    this.commMenuLeftTv = commMenuLeftTv;
    this.commMenuLineView = commMenuLineView;
    this.commMenuRightImgView = commMenuRightImgView;
    this.commMenuRightRightImgView = commMenuRightRightImgView;
    this.commMenuRightTv = commMenuRightTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no parent to resolve against and
    // the result stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_comm_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommMenuLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to throw with its ID.
    int id;
    missingId: {
      // Lookups run in constructor-parameter order, and when several children are absent the first
      // in this order is reported; for example, commMenuLeftTv is reported ahead of
      // commMenuRightTv.
      id = R.id.commMenuLeftImgView;
      // The found view is cast to ImageView on assignment, so a view of another class under this
      // ID fails with ClassCastException rather than the missing-view exception.
      ImageView commMenuLeftImgView = ViewBindings.findChildViewById(rootView, id);
      if (commMenuLeftImgView == null) {
        break missingId;
      }

      id = R.id.commMenuLeftTv;
      TextView commMenuLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (commMenuLeftTv == null) {
        break missingId;
      }

      id = R.id.commMenuLineView;
      View commMenuLineView = ViewBindings.findChildViewById(rootView, id);
      if (commMenuLineView == null) {
        break missingId;
      }

      id = R.id.commMenuRightImgView;
      ImageView commMenuRightImgView = ViewBindings.findChildViewById(rootView, id);
      if (commMenuRightImgView == null) {
        break missingId;
      }

      id = R.id.commMenuRightRightImgView;
      ImageView commMenuRightRightImgView = ViewBindings.findChildViewById(rootView, id);
      if (commMenuRightRightImgView == null) {
        break missingId;
      }

      id = R.id.commMenuRightTv;
      TextView commMenuRightTv = ViewBindings.findChildViewById(rootView, id);
      if (commMenuRightTv == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires that rootView be a LinearLayout. Any other root
      // type throws ClassCastException even after all six lookups succeed.
      return new ViewCommMenuLayoutBinding((LinearLayout) rootView, commMenuLeftImgView,
          commMenuLeftTv, commMenuLineView, commMenuRightImgView, commMenuRightRightImgView,
          commMenuRightTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

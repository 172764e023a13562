/*
 * Binds item_all_sport_filter_item_layout, a ConstraintLayout root holding an image view, a text
 * view and a ShapeLinearLayout, to typed final fields. inflate creates the view tree and always
 * finishes through bind. bind resolves the three children by ID and either returns a full binding
 * or throws, naming the first child it could not find. A binding never holds a null field, because
 * construction happens only after every lookup has succeeded.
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
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ItemAllSportFilterItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogFilterTypeImg;

  @NonNull
  public final TextView dialogFilterTypeNameTv;

  @NonNull
  public final ShapeLinearLayout itemAllSportFilterLayout;

  private ItemAllSportFilterItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogFilterTypeImg, @NonNull TextView dialogFilterTypeNameTv,
      @NonNull ShapeLinearLayout itemAllSportFilterLayout) {
    this.rootView = rootView;
    this.dialogFilterTypeImg = dialogFilterTypeImg;
    this.dialogFilterTypeNameTv = dialogFilterTypeNameTv;
    this.itemAllSportFilterLayout = itemAllSportFilterLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllSportFilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root is left without parent-derived layout
    // params and the caller must add it to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllSportFilterItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_all_sport_filter_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllSportFilterItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. For example, if both the text view and the ShapeLinearLayout are
    // missing, the block breaks at the text view, and only its resource name from getResourceName
    // appears in the thrown NullPointerException.
    missingId: {
      id = R.id.dialogFilterTypeImg;
      ImageView dialogFilterTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogFilterTypeImg == null) {
        break missingId;
      }

      id = R.id.dialogFilterTypeNameTv;
      TextView dialogFilterTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogFilterTypeNameTv == null) {
        break missingId;
      }

      id = R.id.itemAllSportFilterLayout;
      ShapeLinearLayout itemAllSportFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemAllSportFilterLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemAllSportFilterItemLayoutBinding((ConstraintLayout) rootView,
          dialogFilterTypeImg, dialogFilterTypeNameTv, itemAllSportFilterLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

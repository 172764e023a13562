/*
 * Binds the item_home_menu_sort_layout resource to an ImageView, a SwitchButton and a TextView
 * under a ShapeConstraintLayout root. inflate builds the tree and defers to bind. bind looks up
 * each child by id and returns a binding, or throws on the first id it cannot find.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.widget.view.SwitchButton;

public final class ItemHomeMenuSortLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView itemSortRightImg;

  @NonNull
  public final SwitchButton itemSortSwitchBtn;

  @NonNull
  public final TextView itemSortTypeNameTv;

  private ItemHomeMenuSortLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView itemSortRightImg, @NonNull SwitchButton itemSortSwitchBtn,
      @NonNull TextView itemSortTypeNameTv) {
    this.rootView = rootView;
    this.itemSortRightImg = itemSortRightImg;
    this.itemSortSwitchBtn = itemSortSwitchBtn;
    this.itemSortTypeNameTv = itemSortTypeNameTv;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMenuSortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMenuSortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater does not attach even when parent is given. The branch below is the
    // only place the root is added.
    View root = inflater.inflate(R.layout.item_home_menu_sort_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMenuSortLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.itemSortRightImg;
      ImageView itemSortRightImg = ViewBindings.findChildViewById(rootView, id);
      if (itemSortRightImg == null) {
        break missingId;
      }

      id = R.id.itemSortSwitchBtn;
      // The result is cast to SwitchButton on assignment, so a view with this id of another class
      // throws ClassCastException instead of the missing-view message.
      SwitchButton itemSortSwitchBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemSortSwitchBtn == null) {
        break missingId;
      }

      id = R.id.itemSortTypeNameTv;
      TextView itemSortTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSortTypeNameTv == null) {
        break missingId;
      }

      // Cast only after all lookups succeed, so a non-ShapeConstraintLayout root fails here with a
      // ClassCastException.
      return new ItemHomeMenuSortLayoutBinding((ShapeConstraintLayout) rootView, itemSortRightImg,
          itemSortSwitchBtn, itemSortTypeNameTv);
    }
    // If itemSortTypeNameTv is absent, id holds its value, and the message names it in a form like
    // package:id/itemSortTypeNameTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_home_women_period_layout resource to a plain View, an ImageView and two TextViews
 * under a ShapeConstraintLayout root. The inflate overloads build the tree and pass it to bind.
 * bind looks up each child by id in a fixed order and either builds an immutable binding or
 * throws, naming the first id it could not find.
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

public final class ItemHomeWomenPeriodLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  /**
   * Held as a plain View, so the lookup accepts any widget class carrying this id.
   */
  @NonNull
  public final View homeWomenTempMidView;

  @NonNull
  public final ImageView icWomenLeftImg;

  @NonNull
  public final TextView womenEnterTodayTv;

  @NonNull
  public final TextView womenPeriodStateTv;

  private ItemHomeWomenPeriodLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull View homeWomenTempMidView, @NonNull ImageView icWomenLeftImg,
      @NonNull TextView womenEnterTodayTv, @NonNull TextView womenPeriodStateTv) {
    this.rootView = rootView;
    this.homeWomenTempMidView = homeWomenTempMidView;
    this.icWomenLeftImg = icWomenLeftImg;
    this.womenEnterTodayTv = womenEnterTodayTv;
    this.womenPeriodStateTv = womenPeriodStateTv;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeWomenPeriodLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller is left to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeWomenPeriodLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params; false leaves attaching to the branch
    // below.
    View root = inflater.inflate(R.layout.item_home_women_period_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeWomenPeriodLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.homeWomenTempMidView;
      View homeWomenTempMidView = ViewBindings.findChildViewById(rootView, id);
      if (homeWomenTempMidView == null) {
        break missingId;
      }

      id = R.id.icWomenLeftImg;
      // A view with this id that is not an ImageView throws ClassCastException on this assignment,
      // before the text views are searched.
      ImageView icWomenLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (icWomenLeftImg == null) {
        break missingId;
      }

      id = R.id.womenEnterTodayTv;
      TextView womenEnterTodayTv = ViewBindings.findChildViewById(rootView, id);
      if (womenEnterTodayTv == null) {
        break missingId;
      }

      id = R.id.womenPeriodStateTv;
      TextView womenPeriodStateTv = ViewBindings.findChildViewById(rootView, id);
      if (womenPeriodStateTv == null) {
        break missingId;
      }

      // Reached only when all four children exist; the root cast comes after them.
      return new ItemHomeWomenPeriodLayoutBinding((ShapeConstraintLayout) rootView,
          homeWomenTempMidView, icWomenLeftImg, womenEnterTodayTv, womenPeriodStateTv);
    }
    // If womenEnterTodayTv is absent, id holds its value, and womenPeriodStateTv is never looked
    // up. The message names it in a form like package:id/womenEnterTodayTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

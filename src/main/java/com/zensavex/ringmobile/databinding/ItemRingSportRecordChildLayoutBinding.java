/*
 * Maps the views of item_ring_sport_record_child_layout onto final typed fields under a
 * LinearLayout root. Both inflate overloads end in bind. bind looks up each child id in
 * declaration order and throws with the resource name of the first one absent; otherwise it passes
 * every view to the private constructor. The binding keeps only these references and does not
 * touch the views.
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
import com.zensavex.ringmobile.view.CusRealHrView;
import com.zensavex.ringmobile.view.NaviTxt;
import com.zensavex.ringmobile.view.SportRecordMaxMinView;

public final class ItemRingSportRecordChildLayoutBinding implements ViewBinding {
  /**
   * Kept as LinearLayout so that getRoot returns that type. bind guarantees the type by casting
   * the root it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NaviTxt itemRecordChildConsumeTv;

  @NonNull
  public final NaviTxt itemRecordChildDurationTv;

  @NonNull
  public final SportRecordMaxMinView itemRecordChildMaxView;

  @NonNull
  public final CusRealHrView itemRecordChildRealHrView;

  @NonNull
  public final TextView itemRecordChildStartAndEndTv;

  private ItemRingSportRecordChildLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NaviTxt itemRecordChildConsumeTv, @NonNull NaviTxt itemRecordChildDurationTv,
      @NonNull SportRecordMaxMinView itemRecordChildMaxView,
      @NonNull CusRealHrView itemRecordChildRealHrView,
      @NonNull TextView itemRecordChildStartAndEndTv) {
    this.rootView = rootView;
    this.itemRecordChildConsumeTv = itemRecordChildConsumeTv;
    this.itemRecordChildDurationTv = itemRecordChildDurationTv;
    this.itemRecordChildMaxView = itemRecordChildMaxView;
    this.itemRecordChildRealHrView = itemRecordChildRealHrView;
    this.itemRecordChildStartAndEndTv = itemRecordChildStartAndEndTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRingSportRecordChildLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and its XML layout attributes are not
    // applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRingSportRecordChildLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes the layout params here. Attaching is done by addView
    // below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_ring_sport_record_child_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRingSportRecordChildLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves this block with id naming the view just searched for. If, say,
    // itemRecordChildMaxView is missing, the two lookups before it succeed and the last two are
    // skipped.
    missingId: {
      id = R.id.itemRecordChildConsumeTv;
      NaviTxt itemRecordChildConsumeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordChildConsumeTv == null) {
        break missingId;
      }

      id = R.id.itemRecordChildDurationTv;
      NaviTxt itemRecordChildDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordChildDurationTv == null) {
        break missingId;
      }

      id = R.id.itemRecordChildMaxView;
      // The generic result is cast on assignment, so a view with this id but of a different class
      // throws ClassCastException here.
      SportRecordMaxMinView itemRecordChildMaxView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordChildMaxView == null) {
        break missingId;
      }

      id = R.id.itemRecordChildRealHrView;
      CusRealHrView itemRecordChildRealHrView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordChildRealHrView == null) {
        break missingId;
      }

      id = R.id.itemRecordChildStartAndEndTv;
      TextView itemRecordChildStartAndEndTv = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordChildStartAndEndTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast even when all child views were found.
      return new ItemRingSportRecordChildLayoutBinding((LinearLayout) rootView,
          itemRecordChildConsumeTv, itemRecordChildDurationTv, itemRecordChildMaxView,
          itemRecordChildRealHrView, itemRecordChildStartAndEndTv);
    }
    // The numeric id is turned into a name such as package:id/itemRecordChildMaxView for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_single_women_record_layout, a ShapeConstraintLayout root with one required TextView.
 * inflate creates the tree and passes it to bind. bind either wraps both views in a new binding or
 * throws when the text view's id is absent.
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
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class ItemSingleWomenRecordLayoutBinding implements ViewBinding {
  /**
   * The root returned by getRoot. bind casts the given view to ShapeConstraintLayout after the
   * lookup succeeds.
   */
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView itemManualWomenDateTv;

  private ItemSingleWomenRecordLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView itemManualWomenDateTv) {
    this.rootView = rootView;
    this.itemManualWomenDateTv = itemManualWomenDateTv;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleWomenRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleWomenRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; parent only provides layout params. The flag decides the
    // addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_single_women_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleWomenRecordLayoutBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // With a single lookup, a failure always leaves id at R.id.itemManualWomenDateTv.
    missingId: {
      id = R.id.itemManualWomenDateTv;
      TextView itemManualWomenDateTv = ViewBindings.findChildViewById(rootView, id);
      if (itemManualWomenDateTv == null) {
        break missingId;
      }

      return new ItemSingleWomenRecordLayoutBinding((ShapeConstraintLayout) rootView,
          itemManualWomenDateTv);
    }
    // Turns that id into a name of the form package:id/itemManualWomenDateTv so the exception
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

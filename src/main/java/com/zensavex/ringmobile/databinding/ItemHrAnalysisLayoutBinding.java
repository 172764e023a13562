/*
 * Gives typed access to the views of the item_hr_analysis_layout layout. inflate builds the
 * layout, optionally adds it to a parent, and passes the root to bind. bind resolves the minute
 * and type text views, the custom horizontal progress view and the ShapeView in a fixed order,
 * then returns them with the ConstraintLayout root. Any absent child aborts binding with an
 * exception, so a returned holder always has every field set.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.CusHorizontalProgressView;
import com.hjq.shape.view.ShapeView;

public final class ItemHrAnalysisLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemHrAnalysisLevelMinuteView;

  @NonNull
  public final CusHorizontalProgressView itemHrAnalysisLevelProgressView;

  @NonNull
  public final TextView itemHrAnalysisLevelTypeView;

  @NonNull
  public final ShapeView itemHrAnalysisLevelView;

  private ItemHrAnalysisLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemHrAnalysisLevelMinuteView,
      @NonNull CusHorizontalProgressView itemHrAnalysisLevelProgressView,
      @NonNull TextView itemHrAnalysisLevelTypeView, @NonNull ShapeView itemHrAnalysisLevelView) {
    this.rootView = rootView;
    this.itemHrAnalysisLevelMinuteView = itemHrAnalysisLevelMinuteView;
    this.itemHrAnalysisLevelProgressView = itemHrAnalysisLevelProgressView;
    this.itemHrAnalysisLevelTypeView = itemHrAnalysisLevelTypeView;
    this.itemHrAnalysisLevelView = itemHrAnalysisLevelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHrAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving layout parameters for the caller to
    // provide when the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHrAnalysisLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, if given, only shapes the layout
    // parameters, and addView attaches explicitly, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hr_analysis_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHrAnalysisLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each null result jumps past the return to the throw, where id holds the failing ID; if the
    // progress view alone is missing, the lookups stop there and the message names
    // itemHrAnalysisLevelProgressView.
    missingId: {
      id = R.id.itemHrAnalysisLevelMinuteView;
      TextView itemHrAnalysisLevelMinuteView = ViewBindings.findChildViewById(rootView, id);
      if (itemHrAnalysisLevelMinuteView == null) {
        break missingId;
      }

      id = R.id.itemHrAnalysisLevelProgressView;
      CusHorizontalProgressView itemHrAnalysisLevelProgressView = ViewBindings.findChildViewById(rootView, id);
      if (itemHrAnalysisLevelProgressView == null) {
        break missingId;
      }

      id = R.id.itemHrAnalysisLevelTypeView;
      TextView itemHrAnalysisLevelTypeView = ViewBindings.findChildViewById(rootView, id);
      if (itemHrAnalysisLevelTypeView == null) {
        break missingId;
      }

      id = R.id.itemHrAnalysisLevelView;
      ShapeView itemHrAnalysisLevelView = ViewBindings.findChildViewById(rootView, id);
      if (itemHrAnalysisLevelView == null) {
        break missingId;
      }

      return new ItemHrAnalysisLayoutBinding((ConstraintLayout) rootView,
          itemHrAnalysisLevelMinuteView, itemHrAnalysisLevelProgressView,
          itemHrAnalysisLevelTypeView, itemHrAnalysisLevelView);
    }
    // getResourceName gives the package-qualified name, in the form package:id/entry, rather than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds view_all_sport_record_max_avg_min_layout, whose root is a LinearLayout, to twelve child
 * views. Nine of them form three parallel sets named Avg, Max and Min, each a description
 * TextView, a NaviTxt value view and an ImageView; the other three are ShapeLinearLayout
 * containers. inflate produces the root and hands it to bind. bind resolves all twelve in a fixed
 * order, throws naming the first ID it cannot find, and otherwise passes them to the private
 * constructor. Every field is final and is non-null once an instance exists.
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
import com.zensavex.ringmobile.view.NaviTxt;
import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * Construction goes only through bind, which guarantees that all twelve public fields are
 * non-null.
 */
public final class ViewAllSportRecordMaxAvgMinLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAllRecordAvgDescTv;

  /**
   * The value fields use NaviTxt while the description fields use TextView; if the layout changes
   * either element's class, the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final NaviTxt itemAllRecordAvgTv;

  @NonNull
  public final TextView itemAllRecordMaxDescTv;

  @NonNull
  public final NaviTxt itemAllRecordMaxTv;

  @NonNull
  public final TextView itemAllRecordMinDescTv;

  @NonNull
  public final NaviTxt itemAllRecordMinTv;

  @NonNull
  public final ImageView itemSportRecordAvgImgView;

  @NonNull
  public final ImageView itemSportRecordMaxImgView;

  @NonNull
  public final ImageView itemSportRecordMinImgView;

  /**
   * All three ShapeLinearLayout containers are found by ID among the root's children and none is
   * the root itself, so each one must exist below the root.
   */
  @NonNull
  public final ShapeLinearLayout itemSportRecordThirdLayout;

  @NonNull
  public final ShapeLinearLayout recordLayout1;

  @NonNull
  public final ShapeLinearLayout recordLayout2;

  /**
   * Stores references only; the parameters follow the field order, and the call at the end of bind
   * must list them in the same order when a view is added.
   */
  private ViewAllSportRecordMaxAvgMinLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemAllRecordAvgDescTv, @NonNull NaviTxt itemAllRecordAvgTv,
      @NonNull TextView itemAllRecordMaxDescTv, @NonNull NaviTxt itemAllRecordMaxTv,
      @NonNull TextView itemAllRecordMinDescTv, @NonNull NaviTxt itemAllRecordMinTv,
      @NonNull ImageView itemSportRecordAvgImgView,
      @NonNull ImageView itemSportRecordMaxImgView, @NonNull ImageView itemSportRecordMinImgView,
      @NonNull ShapeLinearLayout itemSportRecordThirdLayout,
      @NonNull ShapeLinearLayout recordLayout1, @NonNull ShapeLinearLayout recordLayout2) {
    this.rootView = rootView;
    this.itemAllRecordAvgDescTv = itemAllRecordAvgDescTv;
    this.itemAllRecordAvgTv = itemAllRecordAvgTv;
    this.itemAllRecordMaxDescTv = itemAllRecordMaxDescTv;
    this.itemAllRecordMaxTv = itemAllRecordMaxTv;
    this.itemAllRecordMinDescTv = itemAllRecordMinDescTv;
    this.itemAllRecordMinTv = itemAllRecordMinTv;
    this.itemSportRecordAvgImgView = itemSportRecordAvgImgView;
    this.itemSportRecordMaxImgView = itemSportRecordMaxImgView;
    this.itemSportRecordMinImgView = itemSportRecordMinImgView;
    this.itemSportRecordThirdLayout = itemSportRecordThirdLayout;
    this.recordLayout1 = recordLayout1;
    this.recordLayout2 = recordLayout2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root, the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ViewAllSportRecordMaxAvgMinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout attributes are not resolved against any
    // container, and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAllSportRecordMaxAvgMinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the returned view is the layout root rather than parent;
    // attachment, if requested, happens through addView below.
    View root = inflater.inflate(R.layout.view_all_sport_record_max_avg_min_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAllSportRecordMaxAvgMinLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block to the error code after it; because id is set
    // before each search, it names exactly the view that was not found.
    missingId: {
      id = R.id.itemAllRecordAvgDescTv;
      // findChildViewById searches only below rootView and returns null when the ID is absent,
      // which triggers the break.
      TextView itemAllRecordAvgDescTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAllRecordAvgDescTv == null) {
        break missingId;
      }

      id = R.id.itemAllRecordAvgTv;
      NaviTxt itemAllRecordAvgTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAllRecordAvgTv == null) {
        break missingId;
      }

      id = R.id.itemAllRecordMaxDescTv;
      TextView itemAllRecordMaxDescTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAllRecordMaxDescTv == null) {
        break missingId;
      }

      id = R.id.itemAllRecordMaxTv;
      NaviTxt itemAllRecordMaxTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAllRecordMaxTv == null) {
        break missingId;
      }

      id = R.id.itemAllRecordMinDescTv;
      TextView itemAllRecordMinDescTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAllRecordMinDescTv == null) {
        break missingId;
      }

      id = R.id.itemAllRecordMinTv;
      NaviTxt itemAllRecordMinTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAllRecordMinTv == null) {
        break missingId;
      }

      // The image lookups come after all six text lookups, so if both itemAllRecordMinTv and
      // itemSportRecordAvgImgView are absent, the error names itemAllRecordMinTv and the images
      // are never searched.
      id = R.id.itemSportRecordAvgImgView;
      ImageView itemSportRecordAvgImgView = ViewBindings.findChildViewById(rootView, id);
      if (itemSportRecordAvgImgView == null) {
        break missingId;
      }

      id = R.id.itemSportRecordMaxImgView;
      ImageView itemSportRecordMaxImgView = ViewBindings.findChildViewById(rootView, id);
      if (itemSportRecordMaxImgView == null) {
        break missingId;
      }

      id = R.id.itemSportRecordMinImgView;
      ImageView itemSportRecordMinImgView = ViewBindings.findChildViewById(rootView, id);
      if (itemSportRecordMinImgView == null) {
        break missingId;
      }

      id = R.id.itemSportRecordThirdLayout;
      ShapeLinearLayout itemSportRecordThirdLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemSportRecordThirdLayout == null) {
        break missingId;
      }

      id = R.id.recordLayout1;
      ShapeLinearLayout recordLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout1 == null) {
        break missingId;
      }

      id = R.id.recordLayout2;
      ShapeLinearLayout recordLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout2 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root cast throws ClassCastException if
      // the layout's top element is not a LinearLayout.
      return new ViewAllSportRecordMaxAvgMinLayoutBinding((LinearLayout) rootView,
          itemAllRecordAvgDescTv, itemAllRecordAvgTv, itemAllRecordMaxDescTv, itemAllRecordMaxTv,
          itemAllRecordMinDescTv, itemAllRecordMinTv, itemSportRecordAvgImgView,
          itemSportRecordMaxImgView, itemSportRecordMinImgView, itemSportRecordThirdLayout,
          recordLayout1, recordLayout2);
    }
    // For a missing recordLayout2 the message becomes Missing required view with ID: followed by
    // package:id/recordLayout2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

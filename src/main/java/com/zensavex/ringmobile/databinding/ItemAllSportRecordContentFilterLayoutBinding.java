/*
 * Binds item_all_sport_record_content_filter_layout to ten final public fields. Its
 * ShapeLinearLayout root holds two image views, three text views, two NaviTxt views, a
 * SportAllRecordMaxMinView, a CusRealHrView and a plain View. inflate builds the view tree and
 * then delegates to bind, so both entry points share the same lookup and failure behaviour. bind
 * searches for each child by ID in a fixed order and builds the object only once all ten are
 * found. The private constructor just stores what it is given, which keeps every field non-null
 * for the binding's lifetime.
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
import com.zensavex.ringmobile.view.CusRealHrView;
import com.zensavex.ringmobile.view.NaviTxt;
import com.zensavex.ringmobile.view.SportAllRecordMaxMinView;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ItemAllSportRecordContentFilterLayoutBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, whose return type is narrowed to
   * ShapeLinearLayout so callers get the concrete type without a cast.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView itemAllSportRecordContentEmoImg;

  @NonNull
  public final ImageView itemAllSportRecordContentTypeImg;

  @NonNull
  public final TextView itemAllSportRecordContentTypeNameDayTv;

  @NonNull
  public final TextView itemAllSportRecordContentTypeNameTv;

  @NonNull
  public final TextView itemAllSportRecordContentTypeTimeTv;

  @NonNull
  public final NaviTxt itemRecordContentChildConsumeTv;

  @NonNull
  public final NaviTxt itemRecordContentChildDurationTv;

  @NonNull
  public final SportAllRecordMaxMinView itemRecordContentChildHrView;

  @NonNull
  public final CusRealHrView itemRecordContentChildRealHrView;

  /**
   * This field is typed only as View, so callers can use only View's methods on it unless they
   * cast it themselves.
   */
  @NonNull
  public final View itemRecordSportFilterTmpView;

  /**
   * Arguments arrive in the same order bind looks them up. Each is stored as given with no checks,
   * so the non-null guarantee rests on bind.
   */
  private ItemAllSportRecordContentFilterLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView itemAllSportRecordContentEmoImg,
      @NonNull ImageView itemAllSportRecordContentTypeImg,
      @NonNull TextView itemAllSportRecordContentTypeNameDayTv,
      @NonNull TextView itemAllSportRecordContentTypeNameTv,
      @NonNull TextView itemAllSportRecordContentTypeTimeTv,
      @NonNull NaviTxt itemRecordContentChildConsumeTv,
      @NonNull NaviTxt itemRecordContentChildDurationTv,
      @NonNull SportAllRecordMaxMinView itemRecordContentChildHrView,
      @NonNull CusRealHrView itemRecordContentChildRealHrView,
      @NonNull View itemRecordSportFilterTmpView) {
    this.rootView = rootView;
    this.itemAllSportRecordContentEmoImg = itemAllSportRecordContentEmoImg;
    this.itemAllSportRecordContentTypeImg = itemAllSportRecordContentTypeImg;
    this.itemAllSportRecordContentTypeNameDayTv = itemAllSportRecordContentTypeNameDayTv;
    this.itemAllSportRecordContentTypeNameTv = itemAllSportRecordContentTypeNameTv;
    this.itemAllSportRecordContentTypeTimeTv = itemAllSportRecordContentTypeTimeTv;
    this.itemRecordContentChildConsumeTv = itemRecordContentChildConsumeTv;
    this.itemRecordContentChildDurationTv = itemRecordContentChildDurationTv;
    this.itemRecordContentChildHrView = itemRecordContentChildHrView;
    this.itemRecordContentChildRealHrView = itemRecordContentChildRealHrView;
    this.itemRecordSportFilterTmpView = itemRecordSportFilterTmpView;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument form with a null parent and false.
   */
  @NonNull
  public static ItemAllSportRecordContentFilterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllSportRecordContentFilterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, and the manual addView
    // below does the attaching. This way the inflater returns the layout's own root rather than
    // parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.item_all_sport_record_content_filter_layout, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, before any
    // binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllSportRecordContentFilterLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block acts as a single failure exit. Each null check breaks out with id still
    // set to the view that was not found, which skips the return.
    missingId: {
      id = R.id.itemAllSportRecordContentEmoImg;
      ImageView itemAllSportRecordContentEmoImg = ViewBindings.findChildViewById(rootView, id);
      if (itemAllSportRecordContentEmoImg == null) {
        break missingId;
      }

      id = R.id.itemAllSportRecordContentTypeImg;
      ImageView itemAllSportRecordContentTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (itemAllSportRecordContentTypeImg == null) {
        break missingId;
      }

      id = R.id.itemAllSportRecordContentTypeNameDayTv;
      TextView itemAllSportRecordContentTypeNameDayTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAllSportRecordContentTypeNameDayTv == null) {
        break missingId;
      }

      id = R.id.itemAllSportRecordContentTypeNameTv;
      TextView itemAllSportRecordContentTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAllSportRecordContentTypeNameTv == null) {
        break missingId;
      }

      id = R.id.itemAllSportRecordContentTypeTimeTv;
      TextView itemAllSportRecordContentTypeTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAllSportRecordContentTypeTimeTv == null) {
        break missingId;
      }

      id = R.id.itemRecordContentChildConsumeTv;
      NaviTxt itemRecordContentChildConsumeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordContentChildConsumeTv == null) {
        break missingId;
      }

      id = R.id.itemRecordContentChildDurationTv;
      NaviTxt itemRecordContentChildDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordContentChildDurationTv == null) {
        break missingId;
      }

      id = R.id.itemRecordContentChildHrView;
      // The generic findChildViewById takes its type from the assignment. A view with this ID but
      // of another class fails here with ClassCastException instead of returning null.
      SportAllRecordMaxMinView itemRecordContentChildHrView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordContentChildHrView == null) {
        break missingId;
      }

      id = R.id.itemRecordContentChildRealHrView;
      CusRealHrView itemRecordContentChildRealHrView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordContentChildRealHrView == null) {
        break missingId;
      }

      id = R.id.itemRecordSportFilterTmpView;
      View itemRecordSportFilterTmpView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordSportFilterTmpView == null) {
        break missingId;
      }

      return new ItemAllSportRecordContentFilterLayoutBinding((ShapeLinearLayout) rootView,
          itemAllSportRecordContentEmoImg, itemAllSportRecordContentTypeImg,
          itemAllSportRecordContentTypeNameDayTv, itemAllSportRecordContentTypeNameTv,
          itemAllSportRecordContentTypeTimeTv, itemRecordContentChildConsumeTv,
          itemRecordContentChildDurationTv, itemRecordContentChildHrView,
          itemRecordContentChildRealHrView, itemRecordSportFilterTmpView);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/entry
    // name, so a missing itemRecordContentChildHrView produces a message ending in that entry name
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_all_sport_record_content_layout, a ShapeLinearLayout root with ten required children,
 * to final public fields. inflate creates the tree and passes its root to bind. bind finds every
 * child by ID in declaration order and constructs the binding only when all ten exist; otherwise
 * it throws, naming the first missing ID. Two members, itemRecordContentChildLineView and
 * tmpMiddView, are typed only as View, while the rest carry their concrete widget classes.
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

public final class ItemAllSportRecordContentLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this field as ShapeLinearLayout, which narrows the View return type of
   * ViewBinding covariantly.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView itemAllSportRecordContentEmoImg;

  @NonNull
  public final ImageView itemAllSportRecordContentTypeImg;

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

  /**
   * Declared as View, so bind accepts any view class carrying this ID, unlike the typed fields,
   * whose lookups cast.
   */
  @NonNull
  public final View itemRecordContentChildLineView;

  @NonNull
  public final CusRealHrView itemRecordContentChildRealHrView;

  @NonNull
  public final View tmpMiddView;

  /**
   * Private, so instances come only from bind, after every lookup has passed. The parameter order
   * matches the lookup order.
   */
  private ItemAllSportRecordContentLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView itemAllSportRecordContentEmoImg,
      @NonNull ImageView itemAllSportRecordContentTypeImg,
      @NonNull TextView itemAllSportRecordContentTypeNameTv,
      @NonNull TextView itemAllSportRecordContentTypeTimeTv,
      @NonNull NaviTxt itemRecordContentChildConsumeTv,
      @NonNull NaviTxt itemRecordContentChildDurationTv,
      @NonNull SportAllRecordMaxMinView itemRecordContentChildHrView,
      @NonNull View itemRecordContentChildLineView,
      @NonNull CusRealHrView itemRecordContentChildRealHrView, @NonNull View tmpMiddView) {
    this.rootView = rootView;
    this.itemAllSportRecordContentEmoImg = itemAllSportRecordContentEmoImg;
    this.itemAllSportRecordContentTypeImg = itemAllSportRecordContentTypeImg;
    this.itemAllSportRecordContentTypeNameTv = itemAllSportRecordContentTypeNameTv;
    this.itemAllSportRecordContentTypeTimeTv = itemAllSportRecordContentTypeTimeTv;
    this.itemRecordContentChildConsumeTv = itemRecordContentChildConsumeTv;
    this.itemRecordContentChildDurationTv = itemRecordContentChildDurationTv;
    this.itemRecordContentChildHrView = itemRecordContentChildHrView;
    this.itemRecordContentChildLineView = itemRecordContentChildLineView;
    this.itemRecordContentChildRealHrView = itemRecordContentChildRealHrView;
    this.tmpMiddView = tmpMiddView;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the returned root is not in any view group until the
   * caller adds it.
   */
  @NonNull
  public static ItemAllSportRecordContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllSportRecordContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself rather than parent;
    // attachment is done separately below, and only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_all_sport_record_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllSportRecordContentLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Worked case: if itemAllSportRecordContentTypeTimeTv is missing, id is set to its ID at the
    // fourth step, the null check breaks, the six later lookups never run, and the exception names
    // that view.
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
      // A view with this ID that is not a SportAllRecordMaxMinView fails with ClassCastException
      // at this assignment rather than taking the missing-view path.
      SportAllRecordMaxMinView itemRecordContentChildHrView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordContentChildHrView == null) {
        break missingId;
      }

      id = R.id.itemRecordContentChildLineView;
      View itemRecordContentChildLineView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordContentChildLineView == null) {
        break missingId;
      }

      id = R.id.itemRecordContentChildRealHrView;
      CusRealHrView itemRecordContentChildRealHrView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecordContentChildRealHrView == null) {
        break missingId;
      }

      id = R.id.tmpMiddView;
      View tmpMiddView = ViewBindings.findChildViewById(rootView, id);
      if (tmpMiddView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ShapeLinearLayout; any other root type throws
      // ClassCastException.
      return new ItemAllSportRecordContentLayoutBinding((ShapeLinearLayout) rootView,
          itemAllSportRecordContentEmoImg, itemAllSportRecordContentTypeImg,
          itemAllSportRecordContentTypeNameTv, itemAllSportRecordContentTypeTimeTv,
          itemRecordContentChildConsumeTv, itemRecordContentChildDurationTv,
          itemRecordContentChildHrView, itemRecordContentChildLineView,
          itemRecordContentChildRealHrView, tmpMiddView);
    }
    // getResourceName gives the readable name of the first missing ID. It throws
    // Resources.NotFoundException instead if id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

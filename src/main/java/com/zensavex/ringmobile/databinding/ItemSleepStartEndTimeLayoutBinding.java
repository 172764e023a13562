/*
 * Wraps the sleep start and end time item layout: two ImageView and TextView pairs under a
 * LinearLayout root, found once by id and then held in final fields. Both inflate overloads lead
 * into bind, which checks the four children, end views before start views, and throws on the first
 * that is absent, so a returned holder never has a null field.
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

public final class ItemSleepStartEndTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sleepViewEndImgView;

  @NonNull
  public final TextView sleepViewEndTimeTv;

  @NonNull
  public final ImageView sleepViewStartImgView;

  @NonNull
  public final TextView sleepViewStartTimeTv;

  /**
   * Only bind calls this, after all four lookups have returned non-null views.
   */
  private ItemSleepStartEndTimeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView sleepViewEndImgView, @NonNull TextView sleepViewEndTimeTv,
      @NonNull ImageView sleepViewStartImgView, @NonNull TextView sleepViewStartTimeTv) {
    this.rootView = rootView;
    this.sleepViewEndImgView = sleepViewEndImgView;
    this.sleepViewEndTimeTv = sleepViewEndTimeTv;
    this.sleepViewStartImgView = sleepViewStartImgView;
    this.sleepViewStartTimeTv = sleepViewStartTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepStartEndTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: there is no parent to supply layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepStartEndTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sleep_start_end_time_layout, parent, false);
    // The inflater itself never attaches; when attachToParent is true the view is added here,
    // which requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepStartEndTimeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookups follow field order, and the id left in this variable is the one reported if a
      // lookup fails; a layout lacking only sleepViewStartTimeTv passes three lookups and reports
      // that id.
      id = R.id.sleepViewEndImgView;
      ImageView sleepViewEndImgView = ViewBindings.findChildViewById(rootView, id);
      if (sleepViewEndImgView == null) {
        break missingId;
      }

      id = R.id.sleepViewEndTimeTv;
      TextView sleepViewEndTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepViewEndTimeTv == null) {
        break missingId;
      }

      id = R.id.sleepViewStartImgView;
      ImageView sleepViewStartImgView = ViewBindings.findChildViewById(rootView, id);
      if (sleepViewStartImgView == null) {
        break missingId;
      }

      id = R.id.sleepViewStartTimeTv;
      TextView sleepViewStartTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepViewStartTimeTv == null) {
        break missingId;
      }

      // The passed root must be a LinearLayout, or this cast throws.
      return new ItemSleepStartEndTimeLayoutBinding((LinearLayout) rootView, sleepViewEndImgView,
          sleepViewEndTimeTv, sleepViewStartImgView, sleepViewStartTimeTv);
    }
    // Reached only by a break, at which point id names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

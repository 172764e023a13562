/*
 * Binds the item_log_record_layout layout, a LinearLayout root holding one ShapeTextView; inflate
 * builds the layout and passes the root to bind, which finds that text view by ID or throws.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.hjq.shape.view.ShapeTextView;

public final class ItemLogRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView itemLogRecordTv;

  private ItemLogRecordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView itemLogRecordTv) {
    this.rootView = rootView;
    this.itemLogRecordTv = itemLogRecordTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; a parent only supplies layout parameters, and addView
    // attaches on request, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_log_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogRecordLayoutBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its resource name.
    int id;
    // When the lookup returns null, break skips the return and the throw below names
    // itemLogRecordTv.
    missingId: {
      id = R.id.itemLogRecordTv;
      ShapeTextView itemLogRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (itemLogRecordTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemLogRecordLayoutBinding((LinearLayout) rootView, itemLogRecordTv);
    }
    // getResourceName turns the integer ID into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

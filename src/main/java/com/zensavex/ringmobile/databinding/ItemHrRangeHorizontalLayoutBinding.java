/*
 * Wraps the item_hr_range_horizontal_layout layout, whose only bound view is the LinearLayout root
 * itself; bind performs no child lookups.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavex.ringmobile.R;

public final class ItemHrRangeHorizontalLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root, the same instance getRoot returns.
   */
  @NonNull
  public final LinearLayout realHrAreaIndicatorLayout;

  private ItemHrRangeHorizontalLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout realHrAreaIndicatorLayout) {
    this.rootView = rootView;
    this.realHrAreaIndicatorLayout = realHrAreaIndicatorLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHrRangeHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHrRangeHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView attaches only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hr_range_horizontal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHrRangeHorizontalLayoutBinding bind(@NonNull View rootView) {
    // The only failure bind reports itself is a null root, with the message rootView; a root of
    // another type fails the casts below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields receive this one cast root.
    LinearLayout realHrAreaIndicatorLayout = (LinearLayout) rootView;

    return new ItemHrRangeHorizontalLayoutBinding((LinearLayout) rootView,
        realHrAreaIndicatorLayout);
  }
}

/*
 * Gives typed access to the activity_women_record_layout layout. Under its LinearLayout root sit a
 * date-check view, a ViewPager2, an inner content LinearLayout, a NoDataView and a ThreeMenuView.
 * inflate builds the tree, attaches it only on request, and always finishes in bind. bind finds
 * the five children in a fixed order and throws naming the first one absent, so a returned binding
 * holds all of them.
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
import androidx.viewpager2.widget.ViewPager2;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.CommStepDateCheckView;
import com.zensavex.ringmobile.view.NoDataView;
import com.zensavex.ringmobile.view.ThreeMenuView;

  public final class ActivityWomenRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommStepDateCheckView recordDateCheckView;

  @NonNull
  public final ViewPager2 recordViewPager2;

  /**
   * Refers to the same object as rootView. bind fills both from one cast of the root.
   */
  @NonNull
  public final LinearLayout womenRecordChartRootView;

  /**
   * A separate LinearLayout nested under the root, found by its own id rather than by a cast.
   */
  @NonNull
  public final LinearLayout womenRecordContentLayout;

  @NonNull
  public final NoDataView womenRecordNoDataView;

  @NonNull
  public final ThreeMenuView womenRecordThirdMenu;

  private ActivityWomenRecordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommStepDateCheckView recordDateCheckView, @NonNull ViewPager2 recordViewPager2,
      @NonNull LinearLayout womenRecordChartRootView,
      @NonNull LinearLayout womenRecordContentLayout, @NonNull NoDataView womenRecordNoDataView,
      @NonNull ThreeMenuView womenRecordThirdMenu) {
    this.rootView = rootView;
    this.recordDateCheckView = recordDateCheckView;
    this.recordViewPager2 = recordViewPager2;
    this.womenRecordChartRootView = womenRecordChartRootView;
    this.womenRecordContentLayout = womenRecordContentLayout;
    this.womenRecordNoDataView = womenRecordNoDataView;
    this.womenRecordThirdMenu = womenRecordThirdMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWomenRecordLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWomenRecordLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. The flag is honoured only by the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_women_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWomenRecordLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Storing id before each lookup lets the code after this block report exactly which view was
    // missing.
    missingId: {
      id = R.id.recordDateCheckView;
      CommStepDateCheckView recordDateCheckView = ViewBindings.findChildViewById(rootView, id);
      if (recordDateCheckView == null) {
        break missingId;
      }

      id = R.id.recordViewPager2;
      ViewPager2 recordViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (recordViewPager2 == null) {
        break missingId;
      }

      // The root is cast here, after two lookups. If either of those children is missing, that is
      // reported before a wrong root class could throw ClassCastException.
      LinearLayout womenRecordChartRootView = (LinearLayout) rootView;

      id = R.id.womenRecordContentLayout;
      // Even though this is a LinearLayout like the root, the lookup searches only beneath the
      // root, so it cannot return the root itself.
      LinearLayout womenRecordContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (womenRecordContentLayout == null) {
        break missingId;
      }

      id = R.id.womenRecordNoDataView;
      NoDataView womenRecordNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (womenRecordNoDataView == null) {
        break missingId;
      }

      id = R.id.womenRecordThirdMenu;
      ThreeMenuView womenRecordThirdMenu = ViewBindings.findChildViewById(rootView, id);
      if (womenRecordThirdMenu == null) {
        break missingId;
      }

      // Runs only once every lookup has succeeded. The root goes in both as rootView and as
      // womenRecordChartRootView.
      return new ActivityWomenRecordLayoutBinding((LinearLayout) rootView, recordDateCheckView,
          recordViewPager2, womenRecordChartRootView, womenRecordContentLayout,
          womenRecordNoDataView, womenRecordThirdMenu);
    }
    // Resolves the stored id to a name such as com.zensavex.ringmobile:id/womenRecordThirdMenu for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

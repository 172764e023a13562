/*
 * Binds the all-sport-record screen, under a LinearLayout root: a title bar, a smart refresh
 * layout, a nested scroll view, a content LinearLayout, a record RecyclerView, a total-data view
 * and a no-data view. inflate builds the tree and defers to bind, which resolves each child by ID
 * in a fixed sequence. bind either builds the binding or throws, naming the first view it cannot
 * find. The root is exposed twice, privately as rootView and publicly as allSportRootView, both
 * pointing at one object.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.NoDataView;
import com.zensavex.ringmobile.view.RecordTotalDataView;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNewAllSportRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar allSportRecordTitleBar;

  /**
   * Same object as rootView. The root element carries this ID, so bind fills it by casting the
   * root, not by searching.
   */
  @NonNull
  public final LinearLayout allSportRootView;

  @NonNull
  public final NestedScrollView allSportScrollView;

  @NonNull
  public final LinearLayout newAllSportContentLayout;

  @NonNull
  public final NoDataView newAllSportNoDataView;

  @NonNull
  public final RecyclerView newAllSportRecordRy;

  @NonNull
  public final RecordTotalDataView sportAllRecordTotalView;

  @NonNull
  public final SmartRefreshLayout sportRecordRefreshLayout;

  /**
   * Only bind calls this, once every lookup has returned non-null.
   */
  private ActivityNewAllSportRecordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar allSportRecordTitleBar, @NonNull LinearLayout allSportRootView,
      @NonNull NestedScrollView allSportScrollView,
      @NonNull LinearLayout newAllSportContentLayout, @NonNull NoDataView newAllSportNoDataView,
      @NonNull RecyclerView newAllSportRecordRy,
      @NonNull RecordTotalDataView sportAllRecordTotalView,
      @NonNull SmartRefreshLayout sportRecordRefreshLayout) {
    this.rootView = rootView;
    this.allSportRecordTitleBar = allSportRecordTitleBar;
    this.allSportRootView = allSportRootView;
    this.allSportScrollView = allSportScrollView;
    this.newAllSportContentLayout = newAllSportContentLayout;
    this.newAllSportNoDataView = newAllSportNoDataView;
    this.newAllSportRecordRy = newAllSportRecordRy;
    this.sportAllRecordTotalView = sportAllRecordTotalView;
    this.sportRecordRefreshLayout = sportRecordRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAllSportRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAllSportRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when a parent is given. The parent only supplies layout params, and
    // addView attaches afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_all_sport_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAllSportRecordLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out past the return with id still set to the ID just tried, so the
    // error names exactly that view. IDs earlier in the sequence are reported first.
    missingId: {
      id = R.id.allSportRecordTitleBar;
      TitleBar allSportRecordTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (allSportRecordTitleBar == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, not the root itself, so the view
      // carrying allSportRootView is taken from rootView directly. id is not updated because this
      // step cannot fail.
      LinearLayout allSportRootView = (LinearLayout) rootView;

      id = R.id.allSportScrollView;
      NestedScrollView allSportScrollView = ViewBindings.findChildViewById(rootView, id);
      if (allSportScrollView == null) {
        break missingId;
      }

      id = R.id.newAllSportContentLayout;
      LinearLayout newAllSportContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (newAllSportContentLayout == null) {
        break missingId;
      }

      id = R.id.newAllSportNoDataView;
      NoDataView newAllSportNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (newAllSportNoDataView == null) {
        break missingId;
      }

      id = R.id.newAllSportRecordRy;
      RecyclerView newAllSportRecordRy = ViewBindings.findChildViewById(rootView, id);
      if (newAllSportRecordRy == null) {
        break missingId;
      }

      id = R.id.sportAllRecordTotalView;
      RecordTotalDataView sportAllRecordTotalView = ViewBindings.findChildViewById(rootView, id);
      if (sportAllRecordTotalView == null) {
        break missingId;
      }

      id = R.id.sportRecordRefreshLayout;
      SmartRefreshLayout sportRecordRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordRefreshLayout == null) {
        break missingId;
      }

      // rootView and allSportRootView go in as the same instance, so getRoot() and
      // allSportRootView are interchangeable.
      return new ActivityNewAllSportRecordLayoutBinding((LinearLayout) rootView,
          allSportRecordTitleBar, allSportRootView, allSportScrollView, newAllSportContentLayout,
          newAllSportNoDataView, newAllSportRecordRy, sportAllRecordTotalView,
          sportRecordRefreshLayout);
    }
    // If, say, newAllSportRecordRy is missing, id still equals R.id.newAllSportRecordRy and the
    // message ends with its resource name, id/newAllSportRecordRy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

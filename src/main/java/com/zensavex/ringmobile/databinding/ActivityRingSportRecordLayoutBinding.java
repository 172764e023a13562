/*
 * Holds typed references to the two views of the activity_ring_sport_record_layout resource, a
 * RecyclerView and a RecordTotalDataView under a LinearLayout root. Inflating goes through bind,
 * which finds both children by ID, throws naming whichever is absent first, and otherwise builds
 * the binding.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.RecordTotalDataView;

public final class ActivityRingSportRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sportRecordRecyclerView;

  @NonNull
  public final RecordTotalDataView sportRecordTotalView;

  /**
   * Private: only bind creates instances, after checking each view for null.
   */
  private ActivityRingSportRecordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView sportRecordRecyclerView,
      @NonNull RecordTotalDataView sportRecordTotalView) {
    this.rootView = rootView;
    this.sportRecordRecyclerView = sportRecordRecyclerView;
    this.sportRecordTotalView = sportRecordTotalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRingSportRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRingSportRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root, which bind needs; parent
    // only shapes its layout parameters until addView attaches it.
    View root = inflater.inflate(R.layout.activity_ring_sport_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRingSportRecordLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The RecyclerView is searched first, so if both views are absent the exception names
    // sportRecordRecyclerView.
    missingId: {
      id = R.id.sportRecordRecyclerView;
      RecyclerView sportRecordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordRecyclerView == null) {
        break missingId;
      }

      id = R.id.sportRecordTotalView;
      RecordTotalDataView sportRecordTotalView = ViewBindings.findChildViewById(rootView, id);
      if (sportRecordTotalView == null) {
        break missingId;
      }

      // Casting requires the root to be a LinearLayout; otherwise ClassCastException is thrown
      // here after both lookups succeed.
      return new ActivityRingSportRecordLayoutBinding((LinearLayout) rootView,
          sportRecordRecyclerView, sportRecordTotalView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

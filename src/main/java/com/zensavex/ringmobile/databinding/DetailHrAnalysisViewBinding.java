/*
 * Wraps the inflated detail_hr_analysis_view layout, whose root is a ShapeLinearLayout, and
 * exposes its two NaviTxt views and its RecyclerView as final fields. Either inflate overload
 * inflates the layout and hands the root to bind. bind finds each child by ID and either builds
 * the binding or throws. Callers then read the fields and use getRoot() as the view to show.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.NaviTxt;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class DetailHrAnalysisViewBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final NaviTxt hrAnalysisHourTv;

  @NonNull
  public final NaviTxt hrAnalysisMinuteTv;

  @NonNull
  public final RecyclerView hrAnalysisRecyclerView;

  /**
   * Private, so bind is the only place an instance is made, and only after every child lookup
   * returned non-null.
   */
  private DetailHrAnalysisViewBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull NaviTxt hrAnalysisHourTv, @NonNull NaviTxt hrAnalysisMinuteTv,
      @NonNull RecyclerView hrAnalysisRecyclerView) {
    this.rootView = rootView;
    this.hrAnalysisHourTv = hrAnalysisHourTv;
    this.hrAnalysisMinuteTv = hrAnalysisMinuteTv;
    this.hrAnalysisRecyclerView = hrAnalysisRecyclerView;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailHrAnalysisViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailHrAnalysisViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply LayoutParams for the root
    // without attaching it; attaching is done separately, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.detail_hr_analysis_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailHrAnalysisViewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and leaves id holding the ID that just
    // failed; for example, if only hrAnalysisMinuteTv is absent, the message names that ID and the
    // RecyclerView is never looked up.
    missingId: {
      id = R.id.hrAnalysisHourTv;
      NaviTxt hrAnalysisHourTv = ViewBindings.findChildViewById(rootView, id);
      if (hrAnalysisHourTv == null) {
        break missingId;
      }

      id = R.id.hrAnalysisMinuteTv;
      NaviTxt hrAnalysisMinuteTv = ViewBindings.findChildViewById(rootView, id);
      if (hrAnalysisMinuteTv == null) {
        break missingId;
      }

      id = R.id.hrAnalysisRecyclerView;
      RecyclerView hrAnalysisRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (hrAnalysisRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ShapeLinearLayout, even when all
      // three children were found.
      return new DetailHrAnalysisViewBinding((ShapeLinearLayout) rootView, hrAnalysisHourTv,
          hrAnalysisMinuteTv, hrAnalysisRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

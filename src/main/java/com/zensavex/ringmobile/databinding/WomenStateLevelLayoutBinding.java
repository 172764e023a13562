/*
 * Binds the women_state_level_layout, whose ShapeLinearLayout root holds three WrapRecyclerView
 * lists (blood, mood, pain) and a date TextView, and gives direct typed access to each. Inflating
 * never attaches during inflation; the view is added to the parent afterwards only on request,
 * then handed to bind. bind resolves the four children in a fixed order and stops at the first one
 * that is absent. It reports that view's resource name in a NullPointerException, so a partial
 * binding is never returned.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.widget.layout.WrapRecyclerView;

public final class WomenStateLevelLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final WrapRecyclerView womenSBloodRy;

  /**
   * The one plain TextView among the bound children; the other three are list views.
   */
  @NonNull
  public final TextView womenSDateTv;

  @NonNull
  public final WrapRecyclerView womenSMoodRy;

  @NonNull
  public final WrapRecyclerView womenSPainRy;

  private WomenStateLevelLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull WrapRecyclerView womenSBloodRy, @NonNull TextView womenSDateTv,
      @NonNull WrapRecyclerView womenSMoodRy, @NonNull WrapRecyclerView womenSPainRy) {
    this.rootView = rootView;
    this.womenSBloodRy = womenSBloodRy;
    this.womenSDateTv = womenSDateTv;
    this.womenSMoodRy = womenSMoodRy;
    this.womenSPainRy = womenSPainRy;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WomenStateLevelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WomenStateLevelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the view from being attached twice; when attachToParent is true the
    // caller must supply a non-null parent, which receives the view through addView.
    View root = inflater.inflate(R.layout.women_state_level_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WomenStateLevelLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run blood, date, mood, pain, and id is reassigned before each, so only the first
    // missing view is reported even if several are absent; for example, missing date and pain
    // yields a message naming womenSDateTv.
    missingId: {
      id = R.id.womenSBloodRy;
      WrapRecyclerView womenSBloodRy = ViewBindings.findChildViewById(rootView, id);
      if (womenSBloodRy == null) {
        break missingId;
      }

      id = R.id.womenSDateTv;
      TextView womenSDateTv = ViewBindings.findChildViewById(rootView, id);
      if (womenSDateTv == null) {
        break missingId;
      }

      id = R.id.womenSMoodRy;
      WrapRecyclerView womenSMoodRy = ViewBindings.findChildViewById(rootView, id);
      if (womenSMoodRy == null) {
        break missingId;
      }

      id = R.id.womenSPainRy;
      WrapRecyclerView womenSPainRy = ViewBindings.findChildViewById(rootView, id);
      if (womenSPainRy == null) {
        break missingId;
      }

      // The root must be a ShapeLinearLayout for this cast to succeed.
      return new WomenStateLevelLayoutBinding((ShapeLinearLayout) rootView, womenSBloodRy,
          womenSDateTv, womenSMoodRy, womenSPainRy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_guide_layout views, a ShapeButton, a CircleIndicator3, a FrameLayout and a
 * ViewPager2, under a LinearLayout root. inflate creates the tree and delegates to bind, which
 * finds each child by id in a fixed order. bind returns a binding only when all four children are
 * present, and guideRootView is the root itself.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zensavex.ringmobile.R;
import com.hjq.shape.view.ShapeButton;

import me.relex.circleindicator.CircleIndicator3;

public final class ActivityGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnGuideComplete;

  @NonNull
  public final CircleIndicator3 cvGuideIndicator;

  @NonNull
  public final FrameLayout guideContentLayout;

  /**
   * Same object as rootView, taken from the cast root in bind.
   */
  @NonNull
  public final LinearLayout guideRootView;

  @NonNull
  public final ViewPager2 vpGuidePager;

  private ActivityGuideLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnGuideComplete, @NonNull CircleIndicator3 cvGuideIndicator,
      @NonNull FrameLayout guideContentLayout, @NonNull LinearLayout guideRootView,
      @NonNull ViewPager2 vpGuidePager) {
    this.rootView = rootView;
    this.btnGuideComplete = btnGuideComplete;
    this.cvGuideIndicator = cvGuideIndicator;
    this.guideContentLayout = guideContentLayout;
    this.guideRootView = guideRootView;
    this.vpGuidePager = vpGuidePager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order btn_guide_complete, cv_guide_indicator, guideContentLayout,
    // vp_guide_pager. If the indicator and the pager are both missing, cv_guide_indicator is the
    // one reported.
    missingId: {
      // The ids here use underscores while the fields are camel case, so an error message shows
      // the underscore form, for example id/btn_guide_complete.
      id = R.id.btn_guide_complete;
      ShapeButton btnGuideComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnGuideComplete == null) {
        break missingId;
      }

      id = R.id.cv_guide_indicator;
      CircleIndicator3 cvGuideIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cvGuideIndicator == null) {
        break missingId;
      }

      id = R.id.guideContentLayout;
      FrameLayout guideContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideContentLayout == null) {
        break missingId;
      }

      // The cast sits between the third and fourth lookups. A root that is not a LinearLayout
      // throws ClassCastException before vp_guide_pager is checked, so a missing pager is then
      // never reported.
      LinearLayout guideRootView = (LinearLayout) rootView;

      id = R.id.vp_guide_pager;
      ViewPager2 vpGuidePager = ViewBindings.findChildViewById(rootView, id);
      if (vpGuidePager == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the cast root fills both rootView and
      // guideRootView.
      return new ActivityGuideLayoutBinding((LinearLayout) rootView, btnGuideComplete,
          cvGuideIndicator, guideContentLayout, guideRootView, vpGuidePager);
    }
    // Turns the numeric id left in id into its readable package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

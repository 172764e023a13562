/*
 * Gives typed access to the views of the relax home layout: eight named children under a
 * `LinearLayout` root. `inflate` creates the tree from the layout resource and optionally attaches
 * it to a parent; then `bind` finds each child by ID in a fixed order and passes them to the
 * private constructor. `bind` either returns a binding with every field set or throws naming the
 * first missing ID, so code holding a binding can use its fields without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.widget.BannerDotView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentHomeRelaxLayoutBinding implements ViewBinding {
  /**
   * Typed as `LinearLayout` because `bind` casts the root to that class. Exposed only via
   * `getRoot`.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerDotView bannDotView;

  @NonNull
  public final LinearLayout homeAudioStationLayout;

  @NonNull
  public final TextView homeAudioStationMoreTv;

  @NonNull
  public final BannerViewPager homeBannerView;

  @NonNull
  public final ImageView homeHistoryImageView;

  @NonNull
  public final TextView homeTimeStateTv;

  @NonNull
  public final SmartRefreshLayout relaxRefreshLayout;

  @NonNull
  public final RecyclerView relaxStationRy;

  /**
   * Called only from `bind` after every lookup passed, so all the final fields are non-null for
   * the binding's lifetime.
   */
  private FragmentHomeRelaxLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BannerDotView bannDotView, @NonNull LinearLayout homeAudioStationLayout,
      @NonNull TextView homeAudioStationMoreTv, @NonNull BannerViewPager homeBannerView,
      @NonNull ImageView homeHistoryImageView, @NonNull TextView homeTimeStateTv,
      @NonNull SmartRefreshLayout relaxRefreshLayout, @NonNull RecyclerView relaxStationRy) {
    this.rootView = rootView;
    this.bannDotView = bannDotView;
    this.homeAudioStationLayout = homeAudioStationLayout;
    this.homeAudioStationMoreTv = homeAudioStationMoreTv;
    this.homeBannerView = homeBannerView;
    this.homeHistoryImageView = homeHistoryImageView;
    this.homeTimeStateTv = homeTimeStateTv;
    this.relaxRefreshLayout = relaxRefreshLayout;
    this.relaxStationRy = relaxStationRy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRelaxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRelaxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so `inflate` returns the layout's own root, which `bind` needs. A
    // non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_home_relax_layout, parent, false);
    // A true `attachToParent` needs a non-null parent, because `addView` is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRelaxLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Each failed check breaks out of this block with `id` still set to the ID just searched.
    // Success returns from inside the block, so the lines after it run only on failure.
    missingId: {
      // Lookups run in the same order as the constructor's parameters. If, say, `homeBannerView`
      // is missing, then `bannDotView`, `homeAudioStationLayout` and `homeAudioStationMoreTv` were
      // found, the error names `homeBannerView`, and the last four are never searched.
      id = R.id.bannDotView;
      BannerDotView bannDotView = ViewBindings.findChildViewById(rootView, id);
      if (bannDotView == null) {
        break missingId;
      }

      id = R.id.homeAudioStationLayout;
      LinearLayout homeAudioStationLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeAudioStationLayout == null) {
        break missingId;
      }

      id = R.id.homeAudioStationMoreTv;
      TextView homeAudioStationMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (homeAudioStationMoreTv == null) {
        break missingId;
      }

      id = R.id.homeBannerView;
      BannerViewPager homeBannerView = ViewBindings.findChildViewById(rootView, id);
      if (homeBannerView == null) {
        break missingId;
      }

      id = R.id.homeHistoryImageView;
      ImageView homeHistoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (homeHistoryImageView == null) {
        break missingId;
      }

      id = R.id.homeTimeStateTv;
      TextView homeTimeStateTv = ViewBindings.findChildViewById(rootView, id);
      if (homeTimeStateTv == null) {
        break missingId;
      }

      id = R.id.relaxRefreshLayout;
      SmartRefreshLayout relaxRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (relaxRefreshLayout == null) {
        break missingId;
      }

      id = R.id.relaxStationRy;
      RecyclerView relaxStationRy = ViewBindings.findChildViewById(rootView, id);
      if (relaxStationRy == null) {
        break missingId;
      }

      // The cast requires the root to be a `LinearLayout`; otherwise it throws
      // `ClassCastException` after all eight children were found.
      return new FragmentHomeRelaxLayoutBinding((LinearLayout) rootView, bannDotView,
          homeAudioStationLayout, homeAudioStationMoreTv, homeBannerView, homeHistoryImageView,
          homeTimeStateTv, relaxRefreshLayout, relaxStationRy);
    }
    // Converts the numeric ID into its resource name, so the message shows the view's ID name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

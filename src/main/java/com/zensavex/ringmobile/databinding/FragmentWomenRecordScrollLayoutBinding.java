/*
 * Binds the women's record scroll layout, whose only required child is a ViewPager2 under a
 * LinearLayout root, and throws when that pager is absent.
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

public final class FragmentWomenRecordScrollLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 womenRecordScrollViewPager2;

  private FragmentWomenRecordScrollLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 womenRecordScrollViewPager2) {
    this.rootView = rootView;
    this.womenRecordScrollViewPager2 = womenRecordScrollViewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWomenRecordScrollLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWomenRecordScrollLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_women_record_scroll_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWomenRecordScrollLayoutBinding bind(@NonNull View rootView) {
    // With a single required child there is nothing to chain, so a failed lookup throws straight
    // away instead of breaking out of a labeled block.
    int id = R.id.womenRecordScrollViewPager2;
    ViewPager2 womenRecordScrollViewPager2 = ViewBindings.findChildViewById(rootView, id);
    if (womenRecordScrollViewPager2 == null) {
      // getResourceName turns the id into its package:type/entry name, so the message names the
      // missing pager.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast requires the layout's root element to be a LinearLayout.
    return new FragmentWomenRecordScrollLayoutBinding((LinearLayout) rootView,
        womenRecordScrollViewPager2);
  }
}

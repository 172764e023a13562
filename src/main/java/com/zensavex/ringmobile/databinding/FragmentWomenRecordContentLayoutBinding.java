/*
 * Binds the women's record content layout to three custom views below a LinearLayout root: a chart
 * view, a state view and a scrolling chart view. inflate produces the tree from the layout
 * resource, and bind resolves the three children by id in a fixed order. A binding is built only
 * after every lookup succeeds; otherwise the first missing id is named in a NullPointerException.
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
import com.zensavex.ringmobile.women.WomenChartView;
import com.zensavex.ringmobile.women.WomenScrollChartView;
import com.zensavex.ringmobile.women.WomenStateView;

public final class FragmentWomenRecordContentLayoutBinding implements ViewBinding {
  /**
   * This is the root of the bound tree, handed out by getRoot with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WomenChartView womenChartView;

  @NonNull
  public final WomenStateView womenRecordContentStateView;

  @NonNull
  public final WomenScrollChartView womenScrollView;

  private FragmentWomenRecordContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WomenChartView womenChartView,
      @NonNull WomenStateView womenRecordContentStateView,
      @NonNull WomenScrollChartView womenScrollView) {
    this.rootView = rootView;
    this.womenChartView = womenChartView;
    this.womenRecordContentStateView = womenRecordContentStateView;
    this.womenScrollView = womenScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWomenRecordContentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are not applied, so the caller must supply
    // params when adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWomenRecordContentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to create layout params; attaching happens separately
    // and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_women_record_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWomenRecordContentLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.womenChartView;
      // findChildViewById looks only at descendants of rootView, never at rootView itself.
      WomenChartView womenChartView = ViewBindings.findChildViewById(rootView, id);
      if (womenChartView == null) {
        break missingId;
      }

      id = R.id.womenRecordContentStateView;
      WomenStateView womenRecordContentStateView = ViewBindings.findChildViewById(rootView, id);
      if (womenRecordContentStateView == null) {
        break missingId;
      }

      id = R.id.womenScrollView;
      WomenScrollChartView womenScrollView = ViewBindings.findChildViewById(rootView, id);
      if (womenScrollView == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast requires a LinearLayout root.
      return new FragmentWomenRecordContentLayoutBinding((LinearLayout) rootView, womenChartView,
          womenRecordContentStateView, womenScrollView);
    }
    // For example, if womenChartView resolves but the state view does not, id is
    // R.id.womenRecordContentStateView here and the scroll chart lookup is skipped; that id's
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

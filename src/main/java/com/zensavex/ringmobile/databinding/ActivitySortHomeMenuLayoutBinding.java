/*
 * Binds the home menu sorting layout, a FrameLayout root holding a TitleBar and a RecyclerView, so
 * callers get both as typed fields. Both inflate overloads end in bind. bind looks up the two ids
 * in order and throws, naming the first one absent.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.hjq.bar.TitleBar;

public final class ActivitySortHomeMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TitleBar editMenuTitleBar;

  @NonNull
  public final RecyclerView sortMenuRecyclerView;

  private ActivitySortHomeMenuLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TitleBar editMenuTitleBar, @NonNull RecyclerView sortMenuRecyclerView) {
    this.rootView = rootView;
    this.editMenuTitleBar = editMenuTitleBar;
    this.sortMenuRecyclerView = sortMenuRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySortHomeMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the returned view is the layout root, then adds it to parent
   * only when asked; parent must be non-null in that case.
   */
  @NonNull
  public static ActivitySortHomeMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sort_home_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySortHomeMenuLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // A missing editMenuTitleBar stops the search before sortMenuRecyclerView is checked, so the
    // error names only the first absent id.
    missingId: {
      id = R.id.editMenuTitleBar;
      TitleBar editMenuTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (editMenuTitleBar == null) {
        break missingId;
      }

      id = R.id.sortMenuRecyclerView;
      RecyclerView sortMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sortMenuRecyclerView == null) {
        break missingId;
      }

      // Reached only when both views exist; the cast throws ClassCastException if the root is not
      // a FrameLayout.
      return new ActivitySortHomeMenuLayoutBinding((FrameLayout) rootView, editMenuTitleBar,
          sortMenuRecyclerView);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

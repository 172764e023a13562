/*
 * Binds a layout whose only required child is a `RecyclerView` under a `LinearLayout` root.
 * `inflate` creates the tree, may attach it to a parent, and hands it to `bind`. `bind` checks for
 * that one child and throws naming its ID if absent.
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

public final class FragmentRelaxTypeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemRelaxRecyclerView;

  private FragmentRelaxTypeItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemRelaxRecyclerView) {
    this.rootView = rootView;
    this.itemRelaxRecyclerView = itemRelaxRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelaxTypeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelaxTypeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so `bind` receives the layout's root rather than the parent. The
    // parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_relax_type_item_layout, parent, false);
    // A true `attachToParent` requires a non-null parent, since `addView` is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelaxTypeItemLayoutBinding bind(@NonNull View rootView) {
    // With a single required view, the ID is used directly, with no labelled block or `id`
    // variable to track which lookup failed.
    RecyclerView itemRelaxRecyclerView = ViewBindings.findChildViewById(rootView, R.id.itemRelaxRecyclerView);
    if (itemRelaxRecyclerView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.itemRelaxRecyclerView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a `LinearLayout`, or it throws `ClassCastException`.
    return new FragmentRelaxTypeItemLayoutBinding((LinearLayout) rootView, itemRelaxRecyclerView);
  }
}

/*
 * Inflates or binds the sleep_naps_content_layout_view layout and exposes its single RecyclerView
 * together with the LinearLayout root; both inflate overloads end in bind, which throws if the
 * RecyclerView id is absent.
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

public final class SleepNapsContentLayoutViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sleepNapRecyclerView;

  private SleepNapsContentLayoutViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView sleepNapRecyclerView) {
    this.rootView = rootView;
    this.sleepNapRecyclerView = sleepNapRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepNapsContentLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes produce no params and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepNapsContentLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sleep_naps_content_layout_view, parent, false);
    // parent must be non-null when attachToParent is true; inflation itself never attaches, so
    // this addView is the only attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepNapsContentLayoutViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.sleepNapRecyclerView;
      RecyclerView sleepNapRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sleepNapRecyclerView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type fails with a
      // ClassCastException.
      return new SleepNapsContentLayoutViewBinding((LinearLayout) rootView, sleepNapRecyclerView);
    }
    // Only one id is checked, so any error here names sleepNapRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

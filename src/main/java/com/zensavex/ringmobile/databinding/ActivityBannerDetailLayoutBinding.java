/*
 * Wraps the activity_banner_detail_layout tree: a root LinearLayout and one TextView,
 * bannerDetailTv, both non-null once built. Callers either inflate, which creates the tree and
 * delegates to bind, or call bind on an existing view. bind throws NullPointerException with the
 * resource name when bannerDetailTv is not found below the root.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;

public final class ActivityBannerDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bannerDetailTv;

  private ActivityBannerDetailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bannerDetailTv) {
    this.rootView = rootView;
    this.bannerDetailTv = bannerDetailTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBannerDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBannerDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. When attachToParent is true, the parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_banner_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBannerDetailLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bannerDetailTv;
      TextView bannerDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (bannerDetailTv == null) {
        break missingId;
      }

      // The root itself is never looked up by id, only cast, so the layout must have a
      // LinearLayout at its top.
      return new ActivityBannerDetailLayoutBinding((LinearLayout) rootView, bannerDetailTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_scan_device_layout resource to typed fields. The inflate methods
 * build the view tree and pass its root to bind. bind looks up each required child by id and
 * builds the binding only when every one is found. The root LinearLayout fills both rootView and
 * scanRootView, so callers reach the pair button, image, help text and list without repeated
 * findViewById calls.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.layout.WrapRecyclerView;

/**
 * A view binding for a layout resource (activity_scan_device_layout).
 */
public final class ActivityScanDeviceLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it holds the same object as scanRootView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView pairView;

  @NonNull
  public final ImageView scanGifImgView;

  @NonNull
  public final TextView scanHelpTv;

  @NonNull
  public final WrapRecyclerView scanRecyclerView;

  @NonNull
  public final LinearLayout scanRootView;

  private ActivityScanDeviceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView pairView, @NonNull ImageView scanGifImgView,
      @NonNull TextView scanHelpTv, @NonNull WrapRecyclerView scanRecyclerView,
      @NonNull LinearLayout scanRootView) {
    this.rootView = rootView;
    this.pairView = pairView;
    this.scanGifImgView = scanGifImgView;
    this.scanHelpTv = scanHelpTv;
    this.scanRecyclerView = scanRecyclerView;
    this.scanRootView = scanRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanDeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching is
    // done separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan_device_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanDeviceLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view in lookup order. For example, if pairView and scanGifImgView are found but scanHelpTv
    // is not, the error names scanHelpTv.
    missingId: {
      id = R.id.pairView;
      ShapeTextView pairView = ViewBindings.findChildViewById(rootView, id);
      if (pairView == null) {
        break missingId;
      }

      id = R.id.scanGifImgView;
      ImageView scanGifImgView = ViewBindings.findChildViewById(rootView, id);
      if (scanGifImgView == null) {
        break missingId;
      }

      id = R.id.scanHelpTv;
      TextView scanHelpTv = ViewBindings.findChildViewById(rootView, id);
      if (scanHelpTv == null) {
        break missingId;
      }

      id = R.id.scanRecyclerView;
      WrapRecyclerView scanRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scanRecyclerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only the root's
      // children and never matches the root itself. A root that is not a LinearLayout fails here
      // with ClassCastException.
      LinearLayout scanRootView = (LinearLayout) rootView;

      return new ActivityScanDeviceLayoutBinding((LinearLayout) rootView, pairView, scanGifImgView,
          scanHelpTv, scanRecyclerView, scanRootView);
    }
    // This is reached only through a break. It turns the numeric id into its resource name so the
    // exception message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

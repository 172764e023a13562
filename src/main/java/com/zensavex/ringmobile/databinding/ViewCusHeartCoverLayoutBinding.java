/*
 * Binds view_cus_heart_cover_layout, whose ConstraintLayout root holds a CanvasView, a
 * HeartCoverView, a CanvasLineView and a SeekBar. Inflation and binding share one path: inflate
 * builds the tree and delegates to bind. bind resolves the four children by ID in a fixed order
 * and yields either a binding with every field non-null or an exception naming the first absent
 * ID.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.CanvasLineView;
import com.zensavex.ringmobile.view.CanvasView;
import com.zensavex.ringmobile.view.HeartCoverView;

public final class ViewCusHeartCoverLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CanvasView canvasView;

  @NonNull
  public final HeartCoverView heartCoverView;

  @NonNull
  public final CanvasLineView heartLineView;

  @NonNull
  public final SeekBar heartSeekBar;

  private ViewCusHeartCoverLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CanvasView canvasView, @NonNull HeartCoverView heartCoverView,
      @NonNull CanvasLineView heartLineView, @NonNull SeekBar heartSeekBar) {
    this.rootView = rootView;
    this.canvasView = canvasView;
    this.heartCoverView = heartCoverView;
    this.heartLineView = heartLineView;
    this.heartSeekBar = heartSeekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCusHeartCoverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCusHeartCoverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever the caller passes, and attaching is done separately
    // below. Asking to attach with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_cus_heart_cover_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCusHeartCoverLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to throw with its ID.
    int id;
    missingId: {
      id = R.id.canvasView;
      CanvasView canvasView = ViewBindings.findChildViewById(rootView, id);
      if (canvasView == null) {
        break missingId;
      }

      id = R.id.heartCoverView;
      HeartCoverView heartCoverView = ViewBindings.findChildViewById(rootView, id);
      if (heartCoverView == null) {
        break missingId;
      }

      // heartLineView is typed CanvasLineView, not CanvasView, so a view of a different class
      // under this ID throws ClassCastException here instead of being reported as missing.
      id = R.id.heartLineView;
      CanvasLineView heartLineView = ViewBindings.findChildViewById(rootView, id);
      if (heartLineView == null) {
        break missingId;
      }

      id = R.id.heartSeekBar;
      SeekBar heartSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (heartSeekBar == null) {
        break missingId;
      }

      return new ViewCusHeartCoverLayoutBinding((ConstraintLayout) rootView, canvasView,
          heartCoverView, heartLineView, heartSeekBar);
    }
    // id is assigned before each lookup, so after the break it names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

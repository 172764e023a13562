/*
 * Binds the layout_play_white_noise_circle resource: a LinearLayout root with two ShapeViews,
 * three ShapeImageViews and a ConstraintLayout. Both inflate overloads create the tree and hand it
 * to bind. bind resolves all six children by id in a fixed order and builds the binding only when
 * every lookup succeeds. On the first failure it throws a NullPointerException that names the
 * missing id. Once built, the binding only holds final references to views in that one tree.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeView;

public final class LayoutPlayWhiteNoiseCircleBinding implements ViewBinding {
  /**
   * Private. Callers reach the root through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeView cirView;

  @NonNull
  public final ShapeView outCirView;

  @NonNull
  public final ShapeImageView outImageView;

  @NonNull
  public final ShapeImageView playFirstImageView;

  /**
   * A ConstraintLayout child bound by id. It is distinct from the root, which is a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout playOutCircleLayout;

  @NonNull
  public final ShapeImageView playSecondImageView;

  private LayoutPlayWhiteNoiseCircleBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeView cirView, @NonNull ShapeView outCirView,
      @NonNull ShapeImageView outImageView, @NonNull ShapeImageView playFirstImageView,
      @NonNull ConstraintLayout playOutCircleLayout, @NonNull ShapeImageView playSecondImageView) {
    this.rootView = rootView;
    this.cirView = cirView;
    this.outCirView = outCirView;
    this.outImageView = outImageView;
    this.playFirstImageView = playFirstImageView;
    this.playOutCircleLayout = playOutCircleLayout;
    this.playSecondImageView = playSecondImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayWhiteNoiseCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayWhiteNoiseCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. When attachToParent is true, the view is added by the addView
    // call below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_play_white_noise_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayWhiteNoiseCircleBinding bind(@NonNull View rootView) {
    int id;
    // The order is cirView, outCirView, outImageView, playFirstImageView, playOutCircleLayout,
    // playSecondImageView. Because id is set before each lookup, a break leaves it holding the
    // first missing view. For example, if only playSecondImageView is absent, the first five
    // lookups pass and the error names playSecondImageView.
    missingId: {
      id = R.id.cirView;
      ShapeView cirView = ViewBindings.findChildViewById(rootView, id);
      if (cirView == null) {
        break missingId;
      }

      id = R.id.outCirView;
      ShapeView outCirView = ViewBindings.findChildViewById(rootView, id);
      if (outCirView == null) {
        break missingId;
      }

      id = R.id.outImageView;
      ShapeImageView outImageView = ViewBindings.findChildViewById(rootView, id);
      if (outImageView == null) {
        break missingId;
      }

      id = R.id.playFirstImageView;
      ShapeImageView playFirstImageView = ViewBindings.findChildViewById(rootView, id);
      if (playFirstImageView == null) {
        break missingId;
      }

      id = R.id.playOutCircleLayout;
      ConstraintLayout playOutCircleLayout = ViewBindings.findChildViewById(rootView, id);
      if (playOutCircleLayout == null) {
        break missingId;
      }

      id = R.id.playSecondImageView;
      ShapeImageView playSecondImageView = ViewBindings.findChildViewById(rootView, id);
      if (playSecondImageView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the tree's top view is not a LinearLayout.
      return new LayoutPlayWhiteNoiseCircleBinding((LinearLayout) rootView, cirView, outCirView,
          outImageView, playFirstImageView, playOutCircleLayout, playSecondImageView);
    }
    // getResourceName maps the numeric id to its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

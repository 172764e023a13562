/*
 * Binds the activity_evaluate_temp_layout views, a description TextView, an ImageView and a
 * ShapeTextView, under a LinearLayout root. inflate builds and optionally attaches the tree. bind
 * then checks the three children in order and returns a binding only when all of them are present;
 * otherwise it throws with the missing id's resource name.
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

public final class ActivityEvaluateTempLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView evaluateDescTv;

  @NonNull
  public final ImageView evaluateImageView;

  @NonNull
  public final ShapeTextView startEvaluateTv;

  private ActivityEvaluateTempLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView evaluateDescTv, @NonNull ImageView evaluateImageView,
      @NonNull ShapeTextView startEvaluateTv) {
    this.rootView = rootView;
    this.evaluateDescTv = evaluateDescTv;
    this.evaluateImageView = evaluateImageView;
    this.startEvaluateTv = startEvaluateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateTempLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateTempLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_evaluate_temp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateTempLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order evaluateDescTv, evaluateImageView, startEvaluateTv. If the image
    // and the button are both missing, the image's id is the one reported.
    missingId: {
      id = R.id.evaluateDescTv;
      TextView evaluateDescTv = ViewBindings.findChildViewById(rootView, id);
      if (evaluateDescTv == null) {
        break missingId;
      }

      id = R.id.evaluateImageView;
      // The generic lookup means a non-ImageView at this id fails with ClassCastException at the
      // assignment.
      ImageView evaluateImageView = ViewBindings.findChildViewById(rootView, id);
      if (evaluateImageView == null) {
        break missingId;
      }

      id = R.id.startEvaluateTv;
      ShapeTextView startEvaluateTv = ViewBindings.findChildViewById(rootView, id);
      if (startEvaluateTv == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityEvaluateTempLayoutBinding((LinearLayout) rootView, evaluateDescTv,
          evaluateImageView, startEvaluateTv);
    }
    // id holds the last id assigned before the break, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

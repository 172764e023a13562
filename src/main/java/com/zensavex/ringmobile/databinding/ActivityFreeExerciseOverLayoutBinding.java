/*
 * Binds the activity_free_exercise_over_layout views, an ImageView, a ShapeTextView and five
 * NaviTxt views, under a ShapeLinearLayout root. inflate builds the tree and delegates to bind,
 * which looks up the seven children in order and throws with the first missing id's name.
 * overRootView is the root itself, so it and rootView are one object.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.NaviTxt;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityFreeExerciseOverLayoutBinding implements ViewBinding {
  /**
   * Typed as ShapeLinearLayout, so getRoot returns that class and callers need no cast.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ImageView completeLeftImgView;

  @NonNull
  public final ShapeTextView freeExerciseOverDTv;

  @NonNull
  public final NaviTxt freeExerciseOverTotalConsumeTv;

  @NonNull
  public final NaviTxt freeExerciseOverTotalDurationTv;

  @NonNull
  public final NaviTxt freeHAvgHrValueTv;

  @NonNull
  public final NaviTxt freeHMinHrValueTv;

  @NonNull
  public final NaviTxt freeHrMaxHrValue;

  /**
   * Same object as rootView; bind fills both from the one cast root.
   */
  @NonNull
  public final ShapeLinearLayout overRootView;

  /**
   * Private, so instances come only from bind, after each child lookup has returned non-null.
   */
  private ActivityFreeExerciseOverLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ImageView completeLeftImgView, @NonNull ShapeTextView freeExerciseOverDTv,
      @NonNull NaviTxt freeExerciseOverTotalConsumeTv,
      @NonNull NaviTxt freeExerciseOverTotalDurationTv, @NonNull NaviTxt freeHAvgHrValueTv,
      @NonNull NaviTxt freeHMinHrValueTv, @NonNull NaviTxt freeHrMaxHrValue,
      @NonNull ShapeLinearLayout overRootView) {
    this.rootView = rootView;
    this.completeLeftImgView = completeLeftImgView;
    this.freeExerciseOverDTv = freeExerciseOverDTv;
    this.freeExerciseOverTotalConsumeTv = freeExerciseOverTotalConsumeTv;
    this.freeExerciseOverTotalDurationTv = freeExerciseOverTotalDurationTv;
    this.freeHAvgHrValueTv = freeHAvgHrValueTv;
    this.freeHMinHrValueTv = freeHMinHrValueTv;
    this.freeHrMaxHrValue = freeHrMaxHrValue;
    this.overRootView = overRootView;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeExerciseOverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeExerciseOverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true requires a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_free_exercise_over_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeExerciseOverLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order decides the reported id. If freeHMinHrValueTv and freeHrMaxHrValue are both missing,
    // the minimum field is named, since it is checked sixth and the maximum seventh.
    missingId: {
      id = R.id.completeLeftImgView;
      ImageView completeLeftImgView = ViewBindings.findChildViewById(rootView, id);
      if (completeLeftImgView == null) {
        break missingId;
      }

      id = R.id.freeExerciseOverDTv;
      ShapeTextView freeExerciseOverDTv = ViewBindings.findChildViewById(rootView, id);
      if (freeExerciseOverDTv == null) {
        break missingId;
      }

      id = R.id.freeExerciseOverTotalConsumeTv;
      // findChildViewById is generic, so a view at this id that is not a NaviTxt fails with
      // ClassCastException at the assignment.
      NaviTxt freeExerciseOverTotalConsumeTv = ViewBindings.findChildViewById(rootView, id);
      if (freeExerciseOverTotalConsumeTv == null) {
        break missingId;
      }

      id = R.id.freeExerciseOverTotalDurationTv;
      NaviTxt freeExerciseOverTotalDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (freeExerciseOverTotalDurationTv == null) {
        break missingId;
      }

      id = R.id.freeHAvgHrValueTv;
      NaviTxt freeHAvgHrValueTv = ViewBindings.findChildViewById(rootView, id);
      if (freeHAvgHrValueTv == null) {
        break missingId;
      }

      id = R.id.freeHMinHrValueTv;
      NaviTxt freeHMinHrValueTv = ViewBindings.findChildViewById(rootView, id);
      if (freeHMinHrValueTv == null) {
        break missingId;
      }

      id = R.id.freeHrMaxHrValue;
      NaviTxt freeHrMaxHrValue = ViewBindings.findChildViewById(rootView, id);
      if (freeHrMaxHrValue == null) {
        break missingId;
      }

      // The cast comes after all seven lookups. A missing child is therefore reported first, and a
      // wrong root type surfaces as ClassCastException only once every child was found.
      ShapeLinearLayout overRootView = (ShapeLinearLayout) rootView;

      // The same cast root is passed twice, for rootView and for overRootView.
      return new ActivityFreeExerciseOverLayoutBinding((ShapeLinearLayout) rootView,
          completeLeftImgView, freeExerciseOverDTv, freeExerciseOverTotalConsumeTv,
          freeExerciseOverTotalDurationTv, freeHAvgHrValueTv, freeHMinHrValueTv, freeHrMaxHrValue,
          overRootView);
    }
    // getResourceName gives the package:type/entry form of the id that was left in id when the
    // block was exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

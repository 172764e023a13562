/*
 * Binds relax_constan_layout, whose root is a HorizontalScrollView holding three shape-styled
 * constraint layouts, a linear layout, three plain views and four image views. inflate creates the
 * root and passes it to bind, which fetches all eleven children by id in a fixed order before
 * building the binding. The private constructor is only reached after each lookup returns a view,
 * so every field is non-null once construction succeeds. The first null lookup stops the sequence
 * and becomes a NullPointerException carrying that id's resource name.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public final class RelaxConstanLayoutBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final ShapeConstraintLayout homeBreathTrainingLayout;

  @NonNull
  public final ShapeConstraintLayout homeEvaluateLayout;

  @NonNull
  public final ShapeConstraintLayout homeTreeHoleLayout;

  @NonNull
  public final LinearLayout homeWhiteNoiseLayout;

  /**
   * Declared as plain View, so a view of any class under this id satisfies the binding; the same
   * holds for midV3 and midV4.
   */
  @NonNull
  public final View midV2;

  @NonNull
  public final View midV3;

  @NonNull
  public final View midV4;

  @NonNull
  public final ImageView relaxBgItem1Img;

  @NonNull
  public final ImageView relaxBgItem1Img2;

  @NonNull
  public final ImageView relaxBgItem1Img3;

  @NonNull
  public final ImageView relaxBgItem1Img4;

  /**
   * Private, so the only way in is bind, which calls this only after every lookup has found a
   * view.
   */
  private RelaxConstanLayoutBinding(@NonNull HorizontalScrollView rootView,
      @NonNull ShapeConstraintLayout homeBreathTrainingLayout,
      @NonNull ShapeConstraintLayout homeEvaluateLayout,
      @NonNull ShapeConstraintLayout homeTreeHoleLayout,
      @NonNull LinearLayout homeWhiteNoiseLayout, @NonNull View midV2, @NonNull View midV3,
      @NonNull View midV4, @NonNull ImageView relaxBgItem1Img,
      @NonNull ImageView relaxBgItem1Img2, @NonNull ImageView relaxBgItem1Img3,
      @NonNull ImageView relaxBgItem1Img4) {
    this.rootView = rootView;
    this.homeBreathTrainingLayout = homeBreathTrainingLayout;
    this.homeEvaluateLayout = homeEvaluateLayout;
    this.homeTreeHoleLayout = homeTreeHoleLayout;
    this.homeWhiteNoiseLayout = homeWhiteNoiseLayout;
    this.midV2 = midV2;
    this.midV3 = midV3;
    this.midV4 = midV4;
    this.relaxBgItem1Img = relaxBgItem1Img;
    this.relaxBgItem1Img2 = relaxBgItem1Img2;
    this.relaxBgItem1Img3 = relaxBgItem1Img3;
    this.relaxBgItem1Img4 = relaxBgItem1Img4;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RelaxConstanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate: no parent for layout params and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelaxConstanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the HorizontalScrollView root itself. Attaching is
    // left to addView below, so a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.relax_constan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelaxConstanLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      id = R.id.homeBreathTrainingLayout;
      ShapeConstraintLayout homeBreathTrainingLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeBreathTrainingLayout == null) {
        break missingId;
      }

      id = R.id.homeEvaluateLayout;
      ShapeConstraintLayout homeEvaluateLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeEvaluateLayout == null) {
        break missingId;
      }

      id = R.id.homeTreeHoleLayout;
      ShapeConstraintLayout homeTreeHoleLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTreeHoleLayout == null) {
        break missingId;
      }

      id = R.id.homeWhiteNoiseLayout;
      LinearLayout homeWhiteNoiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeWhiteNoiseLayout == null) {
        break missingId;
      }

      // midV2 to midV4 are fetched as View, so these checks only test that the id is present, not
      // the view's class.
      id = R.id.midV2;
      View midV2 = ViewBindings.findChildViewById(rootView, id);
      if (midV2 == null) {
        break missingId;
      }

      id = R.id.midV3;
      View midV3 = ViewBindings.findChildViewById(rootView, id);
      if (midV3 == null) {
        break missingId;
      }

      id = R.id.midV4;
      View midV4 = ViewBindings.findChildViewById(rootView, id);
      if (midV4 == null) {
        break missingId;
      }

      id = R.id.relaxBgItem1Img;
      ImageView relaxBgItem1Img = ViewBindings.findChildViewById(rootView, id);
      if (relaxBgItem1Img == null) {
        break missingId;
      }

      id = R.id.relaxBgItem1Img2;
      ImageView relaxBgItem1Img2 = ViewBindings.findChildViewById(rootView, id);
      if (relaxBgItem1Img2 == null) {
        break missingId;
      }

      id = R.id.relaxBgItem1Img3;
      ImageView relaxBgItem1Img3 = ViewBindings.findChildViewById(rootView, id);
      if (relaxBgItem1Img3 == null) {
        break missingId;
      }

      // This is the last of the eleven lookups; reaching the return below means all of them found
      // a view.
      id = R.id.relaxBgItem1Img4;
      ImageView relaxBgItem1Img4 = ViewBindings.findChildViewById(rootView, id);
      if (relaxBgItem1Img4 == null) {
        break missingId;
      }

      // The root must be a HorizontalScrollView, or this cast throws ClassCastException even
      // though every child was found.
      return new RelaxConstanLayoutBinding((HorizontalScrollView) rootView, homeBreathTrainingLayout,
          homeEvaluateLayout, homeTreeHoleLayout, homeWhiteNoiseLayout, midV2, midV3, midV4,
          relaxBgItem1Img, relaxBgItem1Img2, relaxBgItem1Img3, relaxBgItem1Img4);
    }
    // Example: with homeTreeHoleLayout absent, the third check breaks out with id equal to
    // R.id.homeTreeHoleLayout, and the remaining eight ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

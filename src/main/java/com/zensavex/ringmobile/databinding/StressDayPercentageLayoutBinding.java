/*
 * Wraps the inflated stress_day_percentage_layout and keeps direct references to its child views,
 * so callers reach them without repeated lookups. Control enters through inflate, which inflates
 * the layout and hands the root to bind, or through bind directly with a view that is already
 * inflated. bind looks up twenty-one children by ID in a fixed order. It stops at the first one
 * that is absent and throws with that ID's resource name; otherwise it passes them all to the
 * private constructor. Every field is final and set exactly once, so a binding never changes after
 * it is built.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.CusLineProgressView;
import com.zensavex.ringmobile.view.StressMaxMinAvgView;
import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * Instances come only from bind, so every public field is non-null once a caller holds a binding.
 */
public final class StressDayPercentageLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view passed to bind, cast to
   * ShapeLinearLayout.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView s1;

  @NonNull
  public final TextView s2;

  @NonNull
  public final TextView s3;

  @NonNull
  public final TextView s4;

  @NonNull
  public final ConstraintLayout stressDay1Layout;

  @NonNull
  public final ConstraintLayout stressDay2Layout;

  @NonNull
  public final ConstraintLayout stressDay3Layout;

  /**
   * The first three day containers are ConstraintLayout but this fourth one is a LinearLayout; if
   * the layout changes any of these element classes, the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout stressDay4Layout;

  @NonNull
  public final StressMaxMinAvgView stressManMinAvgView;

  /**
   * The fields from here on form four numbered groups, 1 to 4, each made of an ImageView, a
   * CusLineProgressView and a TextView that share the same number.
   */
  @NonNull
  public final ImageView stressPercent1ImgView;

  @NonNull
  public final CusLineProgressView stressPercent1ProgressView;

  @NonNull
  public final TextView stressPercent1Tv;

  @NonNull
  public final ImageView stressPercent2ImgView;

  @NonNull
  public final CusLineProgressView stressPercent2ProgressView;

  @NonNull
  public final TextView stressPercent2Tv;

  @NonNull
  public final ImageView stressPercent3ImgView;

  @NonNull
  public final CusLineProgressView stressPercent3ProgressView;

  @NonNull
  public final TextView stressPercent3Tv;

  @NonNull
  public final ImageView stressPercent4ImgView;

  @NonNull
  public final CusLineProgressView stressPercent4ProgressView;

  @NonNull
  public final TextView stressPercent4Tv;

  /**
   * Private so that bind is the only way in; it stores each reference as given and checks nothing,
   * because bind has already rejected every null.
   */
  private StressDayPercentageLayoutBinding(@NonNull ShapeLinearLayout rootView, @NonNull TextView s1,
      @NonNull TextView s2, @NonNull TextView s3, @NonNull TextView s4,
      @NonNull ConstraintLayout stressDay1Layout, @NonNull ConstraintLayout stressDay2Layout,
      @NonNull ConstraintLayout stressDay3Layout, @NonNull LinearLayout stressDay4Layout,
      @NonNull StressMaxMinAvgView stressManMinAvgView,
      @NonNull ImageView stressPercent1ImgView,
      @NonNull CusLineProgressView stressPercent1ProgressView, @NonNull TextView stressPercent1Tv,
      @NonNull ImageView stressPercent2ImgView,
      @NonNull CusLineProgressView stressPercent2ProgressView, @NonNull TextView stressPercent2Tv,
      @NonNull ImageView stressPercent3ImgView,
      @NonNull CusLineProgressView stressPercent3ProgressView, @NonNull TextView stressPercent3Tv,
      @NonNull ImageView stressPercent4ImgView,
      @NonNull CusLineProgressView stressPercent4ProgressView, @NonNull TextView stressPercent4Tv) {
    this.rootView = rootView;
    this.s1 = s1;
    this.s2 = s2;
    this.s3 = s3;
    this.s4 = s4;
    this.stressDay1Layout = stressDay1Layout;
    this.stressDay2Layout = stressDay2Layout;
    this.stressDay3Layout = stressDay3Layout;
    this.stressDay4Layout = stressDay4Layout;
    this.stressManMinAvgView = stressManMinAvgView;
    this.stressPercent1ImgView = stressPercent1ImgView;
    this.stressPercent1ProgressView = stressPercent1ProgressView;
    this.stressPercent1Tv = stressPercent1Tv;
    this.stressPercent2ImgView = stressPercent2ImgView;
    this.stressPercent2ProgressView = stressPercent2ProgressView;
    this.stressPercent2Tv = stressPercent2Tv;
    this.stressPercent3ImgView = stressPercent3ImgView;
    this.stressPercent3ProgressView = stressPercent3ProgressView;
    this.stressPercent3Tv = stressPercent3Tv;
    this.stressPercent4ImgView = stressPercent4ImgView;
    this.stressPercent4ProgressView = stressPercent4ProgressView;
    this.stressPercent4Tv = stressPercent4Tv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    // Returns the root typed as ShapeLinearLayout rather than plain View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static StressDayPercentageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StressDayPercentageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params; attach is false so
    // that the returned view is the layout's own root and not parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.stress_day_percentage_layout, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because with parent null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StressDayPercentageLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // landing on the error code below; id is assigned before every search, so at that point it
    // holds the ID that failed.
    missingId: {
      id = R.id.s1;
      // findChildViewById returns null when no view below rootView has this ID; the result is
      // assigned to the declared type unchecked, so a view with this ID but another class throws
      // ClassCastException here instead of reaching the missing-ID path.
      TextView s1 = ViewBindings.findChildViewById(rootView, id);
      if (s1 == null) {
        break missingId;
      }

      id = R.id.s2;
      TextView s2 = ViewBindings.findChildViewById(rootView, id);
      if (s2 == null) {
        break missingId;
      }

      id = R.id.s3;
      TextView s3 = ViewBindings.findChildViewById(rootView, id);
      if (s3 == null) {
        break missingId;
      }

      id = R.id.s4;
      TextView s4 = ViewBindings.findChildViewById(rootView, id);
      if (s4 == null) {
        break missingId;
      }

      // Lookups run in field order and only the first absent view is reported: with both
      // stressDay2Layout and stressPercent4Tv missing, the exception names stressDay2Layout and
      // the later views are never searched.
      id = R.id.stressDay1Layout;
      ConstraintLayout stressDay1Layout = ViewBindings.findChildViewById(rootView, id);
      if (stressDay1Layout == null) {
        break missingId;
      }

      id = R.id.stressDay2Layout;
      ConstraintLayout stressDay2Layout = ViewBindings.findChildViewById(rootView, id);
      if (stressDay2Layout == null) {
        break missingId;
      }

      id = R.id.stressDay3Layout;
      ConstraintLayout stressDay3Layout = ViewBindings.findChildViewById(rootView, id);
      if (stressDay3Layout == null) {
        break missingId;
      }

      id = R.id.stressDay4Layout;
      LinearLayout stressDay4Layout = ViewBindings.findChildViewById(rootView, id);
      if (stressDay4Layout == null) {
        break missingId;
      }

      id = R.id.stressManMinAvgView;
      StressMaxMinAvgView stressManMinAvgView = ViewBindings.findChildViewById(rootView, id);
      if (stressManMinAvgView == null) {
        break missingId;
      }

      id = R.id.stressPercent1ImgView;
      ImageView stressPercent1ImgView = ViewBindings.findChildViewById(rootView, id);
      if (stressPercent1ImgView == null) {
        break missingId;
      }

      id = R.id.stressPercent1ProgressView;
      CusLineProgressView stressPercent1ProgressView = ViewBindings.findChildViewById(rootView, id);
      if (stressPercent1ProgressView == null) {
        break missingId;
      }

      id = R.id.stressPercent1Tv;
      TextView stressPercent1Tv = ViewBindings.findChildViewById(rootView, id);
      if (stressPercent1Tv == null) {
        break missingId;
      }

      id = R.id.stressPercent2ImgView;
      ImageView stressPercent2ImgView = ViewBindings.findChildViewById(rootView, id);
      if (stressPercent2ImgView == null) {
        break missingId;
      }

      id = R.id.stressPercent2ProgressView;
      CusLineProgressView stressPercent2ProgressView = ViewBindings.findChildViewById(rootView, id);
      if (stressPercent2ProgressView == null) {
        break missingId;
      }

      id = R.id.stressPercent2Tv;
      TextView stressPercent2Tv = ViewBindings.findChildViewById(rootView, id);
      if (stressPercent2Tv == null) {
        break missingId;
      }

      id = R.id.stressPercent3ImgView;
      ImageView stressPercent3ImgView = ViewBindings.findChildViewById(rootView, id);
      if (stressPercent3ImgView == null) {
        break missingId;
      }

      id = R.id.stressPercent3ProgressView;
      CusLineProgressView stressPercent3ProgressView = ViewBindings.findChildViewById(rootView, id);
      if (stressPercent3ProgressView == null) {
        break missingId;
      }

      id = R.id.stressPercent3Tv;
      TextView stressPercent3Tv = ViewBindings.findChildViewById(rootView, id);
      if (stressPercent3Tv == null) {
        break missingId;
      }

      id = R.id.stressPercent4ImgView;
      ImageView stressPercent4ImgView = ViewBindings.findChildViewById(rootView, id);
      if (stressPercent4ImgView == null) {
        break missingId;
      }

      id = R.id.stressPercent4ProgressView;
      CusLineProgressView stressPercent4ProgressView = ViewBindings.findChildViewById(rootView, id);
      if (stressPercent4ProgressView == null) {
        break missingId;
      }

      id = R.id.stressPercent4Tv;
      TextView stressPercent4Tv = ViewBindings.findChildViewById(rootView, id);
      if (stressPercent4Tv == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; the root cast throws
      // ClassCastException if the layout's top element is not a ShapeLinearLayout.
      return new StressDayPercentageLayoutBinding((ShapeLinearLayout) rootView, s1, s2, s3, s4,
          stressDay1Layout, stressDay2Layout, stressDay3Layout, stressDay4Layout,
          stressManMinAvgView, stressPercent1ImgView, stressPercent1ProgressView, stressPercent1Tv,
          stressPercent2ImgView, stressPercent2ProgressView, stressPercent2Tv,
          stressPercent3ImgView, stressPercent3ProgressView, stressPercent3Tv,
          stressPercent4ImgView, stressPercent4ProgressView, stressPercent4Tv);
    }
    // getResourceName turns the numeric id into its full name; for a missing stressPercent2Tv the
    // message ends with package:id/stressPercent2Tv, and no partially filled binding is ever
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

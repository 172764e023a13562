/*
 * Binds view_hr_exercise_count_down_layout: a LinearLayout root and seven children found by ID,
 * namely a FrameLayout, two TextViews, a ShapeTextView, a NaviTxt, and the HrBeltGroupBgView and
 * HrBeltGroupView pair. Both inflate overloads build the tree and hand it to bind, so bind is the
 * one place that checks the layout. It calls the constructor only after all seven lookups succeed;
 * otherwise it throws with the first missing ID. The fields are final, so a binding keeps
 * referring to the tree it was created from.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.HrBeltGroupBgView;
import com.zensavex.ringmobile.view.HrBeltGroupView;
import com.zensavex.ringmobile.view.NaviTxt;
import com.hjq.shape.view.ShapeTextView;

public final class ViewHrExerciseCountDownLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HrBeltGroupBgView hrExerciseGroupBgView;

  @NonNull
  public final HrBeltGroupView hrExerciseGroupProgressView;

  @NonNull
  public final FrameLayout hrExerciseProgressLayout;

  @NonNull
  public final ShapeTextView hrExerciseTimerEndTv;

  @NonNull
  public final TextView hrTimerGroupTv;

  @NonNull
  public final NaviTxt hrTimerTimeTv;

  @NonNull
  public final TextView hrTimerTypeTv;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees that every
   * argument is non-null.
   */
  private ViewHrExerciseCountDownLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull HrBeltGroupBgView hrExerciseGroupBgView,
      @NonNull HrBeltGroupView hrExerciseGroupProgressView,
      @NonNull FrameLayout hrExerciseProgressLayout, @NonNull ShapeTextView hrExerciseTimerEndTv,
      @NonNull TextView hrTimerGroupTv, @NonNull NaviTxt hrTimerTimeTv,
      @NonNull TextView hrTimerTypeTv) {
    this.rootView = rootView;
    this.hrExerciseGroupBgView = hrExerciseGroupBgView;
    this.hrExerciseGroupProgressView = hrExerciseGroupProgressView;
    this.hrExerciseProgressLayout = hrExerciseProgressLayout;
    this.hrExerciseTimerEndTv = hrExerciseTimerEndTv;
    this.hrTimerGroupTv = hrTimerGroupTv;
    this.hrTimerTimeTv = hrTimerTimeTv;
    this.hrTimerTypeTv = hrTimerTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHrExerciseCountDownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater drops the root's layout_ attributes, and the caller must
    // attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHrExerciseCountDownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater does not attach the view, though a given parent still
    // supplies layout params. Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_hr_exercise_count_down_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHrExerciseCountDownLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to throw with its ID.
    int id;
    missingId: {
      // The ID is stored before the lookup so that, on a break, the handler below can name exactly
      // this child. Assigning it after the lookup would make a failure report the previous child's
      // ID.
      id = R.id.hrExerciseGroupBgView;
      HrBeltGroupBgView hrExerciseGroupBgView = ViewBindings.findChildViewById(rootView, id);
      if (hrExerciseGroupBgView == null) {
        break missingId;
      }

      id = R.id.hrExerciseGroupProgressView;
      HrBeltGroupView hrExerciseGroupProgressView = ViewBindings.findChildViewById(rootView, id);
      if (hrExerciseGroupProgressView == null) {
        break missingId;
      }

      id = R.id.hrExerciseProgressLayout;
      FrameLayout hrExerciseProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (hrExerciseProgressLayout == null) {
        break missingId;
      }

      id = R.id.hrExerciseTimerEndTv;
      ShapeTextView hrExerciseTimerEndTv = ViewBindings.findChildViewById(rootView, id);
      if (hrExerciseTimerEndTv == null) {
        break missingId;
      }

      id = R.id.hrTimerGroupTv;
      TextView hrTimerGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (hrTimerGroupTv == null) {
        break missingId;
      }

      id = R.id.hrTimerTimeTv;
      NaviTxt hrTimerTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (hrTimerTimeTv == null) {
        break missingId;
      }

      id = R.id.hrTimerTypeTv;
      TextView hrTimerTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (hrTimerTypeTv == null) {
        break missingId;
      }

      return new ViewHrExerciseCountDownLayoutBinding((LinearLayout) rootView,
          hrExerciseGroupBgView, hrExerciseGroupProgressView, hrExerciseProgressLayout,
          hrExerciseTimerEndTv, hrTimerGroupTv, hrTimerTimeTv, hrTimerTypeTv);
    }
    // For example, if hrTimerTimeTv is absent, id equals R.id.hrTimerTimeTv here and the message
    // ends with its package:id/hrTimerTimeTv resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

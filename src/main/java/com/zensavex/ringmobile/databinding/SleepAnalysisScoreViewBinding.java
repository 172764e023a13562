/*
 * Inflates the sleep_analysis_score_view layout, or takes an already inflated root, and collects
 * seven of its descendant views into final fields so callers can reach them without repeated id
 * lookups. Both inflate overloads end in bind. bind resolves each id in a fixed order and either
 * builds the binding or throws, naming the first id it could not find. The binding keeps no other
 * state, and getRoot hands back the root so callers can place it in a hierarchy.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

/**
 * Instances come only from bind, because the constructor is private, and every field is set once
 * and never reassigned.
 */
public final class SleepAnalysisScoreViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView lImg;

  @NonNull
  public final ShapeConstraintLayout napsSleepAnalysisLayout;

  @NonNull
  public final ImageView rnImg;

  @NonNull
  public final TextView sleepAnalysisLengthValueTv;

  @NonNull
  public final TextView sleepAnalysisNapsValueTv;

  @NonNull
  public final RecyclerView sleepAnalysisRecyclerView;

  @NonNull
  public final LinearLayout sleepDurationAnalysisLayout;

  private SleepAnalysisScoreViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView lImg,
      @NonNull ShapeConstraintLayout napsSleepAnalysisLayout, @NonNull ImageView rnImg,
      @NonNull TextView sleepAnalysisLengthValueTv, @NonNull TextView sleepAnalysisNapsValueTv,
      @NonNull RecyclerView sleepAnalysisRecyclerView,
      @NonNull LinearLayout sleepDurationAnalysisLayout) {
    this.rootView = rootView;
    this.lImg = lImg;
    this.napsSleepAnalysisLayout = napsSleepAnalysisLayout;
    this.rnImg = rnImg;
    this.sleepAnalysisLengthValueTv = sleepAnalysisLengthValueTv;
    this.sleepAnalysisNapsValueTv = sleepAnalysisNapsValueTv;
    this.sleepAnalysisRecyclerView = sleepAnalysisRecyclerView;
    this.sleepDurationAnalysisLayout = sleepDurationAnalysisLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepAnalysisScoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater ignores the root's layout_ attributes and attaches nothing,
    // so callers must add getRoot to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepAnalysisScoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed over only so the root's layout attributes become params for that parent
    // type; attach is false so the root is added exactly once, through addView below.
    View root = inflater.inflate(R.layout.sleep_analysis_score_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepAnalysisScoreViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.lImg;
      ImageView lImg = ViewBindings.findChildViewById(rootView, id);
      if (lImg == null) {
        break missingId;
      }

      id = R.id.napsSleepAnalysisLayout;
      ShapeConstraintLayout napsSleepAnalysisLayout = ViewBindings.findChildViewById(rootView, id);
      if (napsSleepAnalysisLayout == null) {
        break missingId;
      }

      id = R.id.rnImg;
      ImageView rnImg = ViewBindings.findChildViewById(rootView, id);
      if (rnImg == null) {
        break missingId;
      }

      id = R.id.sleepAnalysisLengthValueTv;
      TextView sleepAnalysisLengthValueTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepAnalysisLengthValueTv == null) {
        break missingId;
      }

      id = R.id.sleepAnalysisNapsValueTv;
      TextView sleepAnalysisNapsValueTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepAnalysisNapsValueTv == null) {
        break missingId;
      }

      id = R.id.sleepAnalysisRecyclerView;
      RecyclerView sleepAnalysisRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sleepAnalysisRecyclerView == null) {
        break missingId;
      }

      id = R.id.sleepDurationAnalysisLayout;
      LinearLayout sleepDurationAnalysisLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepDurationAnalysisLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so every argument is non-null as the
      // constructor's annotations require.
      return new SleepAnalysisScoreViewBinding((LinearLayout) rootView, lImg,
          napsSleepAnalysisLayout, rnImg, sleepAnalysisLengthValueTv, sleepAnalysisNapsValueTv,
          sleepAnalysisRecyclerView, sleepDurationAnalysisLayout);
    }
    // If lImg was found but napsSleepAnalysisLayout was not, id still holds
    // napsSleepAnalysisLayout's value, the message names that resource, and the five later ids are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_evaluate_result_record_layout tree, a LinearLayout root holding one required
 * RecyclerView, into typed fields. Both inflate overloads go through bind, which either returns
 * the binding or throws with the resource name of the missing view.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;

public final class ActivityEvaluateResultRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView evaluateResultRecycler;

  private ActivityEvaluateResultRecordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView evaluateResultRecycler) {
    this.rootView = rootView;
    this.evaluateResultRecycler = evaluateResultRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateResultRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateResultRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView call below, so the returned root has a parent
    // only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_evaluate_result_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateResultRecordLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Only one view is looked up, so the error can name only evaluateResultRecycler.
    missingId: {
      id = R.id.evaluateResultRecycler;
      RecyclerView evaluateResultRecycler = ViewBindings.findChildViewById(rootView, id);
      if (evaluateResultRecycler == null) {
        break missingId;
      }

      // Unchecked cast of the root: a layout whose top element is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityEvaluateResultRecordLayoutBinding((LinearLayout) rootView,
          evaluateResultRecycler);
    }
    // Converts the numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

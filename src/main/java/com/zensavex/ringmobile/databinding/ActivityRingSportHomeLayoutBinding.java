/*
 * Holds typed references to the views of the activity_ring_sport_home_layout resource: a
 * ConstraintLayout root holding a title bar, two shape text views, a connection status view, a
 * real-time heart-rate view, a real-data view and a ReadyTxt. Both inflate methods create the view
 * tree and pass its root to bind. bind finds each of the seven children by ID in declaration
 * order, throws naming the first one absent, and otherwise builds the binding through the private
 * constructor.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.CusRealHrView;
import com.zensavex.ringmobile.view.FreeExerciseConnStatusView;
import com.zensavex.ringmobile.view.FreeExerciseRealDataView;
import com.zensavex.ringmobile.view.ReadyTxt;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityRingSportHomeLayoutBinding implements ViewBinding {
  /**
   * The inflated root itself; unlike the other fields it is private and reached only through
   * getRoot, and no second field mirrors it in this layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FreeExerciseConnStatusView freeExerciseConnStatusView;

  @NonNull
  public final ShapeTextView freeExerciseDTv;

  @NonNull
  public final CusRealHrView freeExerciseRealHrView;

  @NonNull
  public final ShapeTextView freeExerciseStartTv;

  @NonNull
  public final TitleBar freeExerciseTitleBar;

  @NonNull
  public final FreeExerciseRealDataView freeExerciseView;

  @NonNull
  public final ReadyTxt realHeartReadyGoTv;

  private ActivityRingSportHomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FreeExerciseConnStatusView freeExerciseConnStatusView,
      @NonNull ShapeTextView freeExerciseDTv, @NonNull CusRealHrView freeExerciseRealHrView,
      @NonNull ShapeTextView freeExerciseStartTv, @NonNull TitleBar freeExerciseTitleBar,
      @NonNull FreeExerciseRealDataView freeExerciseView, @NonNull ReadyTxt realHeartReadyGoTv) {
    this.rootView = rootView;
    this.freeExerciseConnStatusView = freeExerciseConnStatusView;
    this.freeExerciseDTv = freeExerciseDTv;
    this.freeExerciseRealHrView = freeExerciseRealHrView;
    this.freeExerciseStartTv = freeExerciseStartTv;
    this.freeExerciseTitleBar = freeExerciseTitleBar;
    this.freeExerciseView = freeExerciseView;
    this.realHeartReadyGoTv = realHeartReadyGoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRingSportHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so layout parameters declared on the
    // root are not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRingSportHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the inflated root rather than the parent;
    // attaching, if asked, is done by addView afterwards.
    View root = inflater.inflate(R.layout.activity_ring_sport_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRingSportHomeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed search breaks to the throw below with id set to that view's ID, so only the
    // first absent view in this order is reported.
    missingId: {
      id = R.id.freeExerciseConnStatusView;
      FreeExerciseConnStatusView freeExerciseConnStatusView = ViewBindings.findChildViewById(rootView, id);
      if (freeExerciseConnStatusView == null) {
        break missingId;
      }

      id = R.id.freeExerciseDTv;
      ShapeTextView freeExerciseDTv = ViewBindings.findChildViewById(rootView, id);
      if (freeExerciseDTv == null) {
        break missingId;
      }

      id = R.id.freeExerciseRealHrView;
      CusRealHrView freeExerciseRealHrView = ViewBindings.findChildViewById(rootView, id);
      if (freeExerciseRealHrView == null) {
        break missingId;
      }

      id = R.id.freeExerciseStartTv;
      ShapeTextView freeExerciseStartTv = ViewBindings.findChildViewById(rootView, id);
      if (freeExerciseStartTv == null) {
        break missingId;
      }

      id = R.id.freeExerciseTitleBar;
      TitleBar freeExerciseTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (freeExerciseTitleBar == null) {
        break missingId;
      }

      id = R.id.freeExerciseView;
      FreeExerciseRealDataView freeExerciseView = ViewBindings.findChildViewById(rootView, id);
      if (freeExerciseView == null) {
        break missingId;
      }

      id = R.id.realHeartReadyGoTv;
      ReadyTxt realHeartReadyGoTv = ViewBindings.findChildViewById(rootView, id);
      if (realHeartReadyGoTv == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type makes bind throw
      // ClassCastException even though all seven views were found.
      return new ActivityRingSportHomeLayoutBinding((ConstraintLayout) rootView,
          freeExerciseConnStatusView, freeExerciseDTv, freeExerciseRealHrView, freeExerciseStartTv,
          freeExerciseTitleBar, freeExerciseView, realHeartReadyGoTv);
    }
    // If freeExerciseTitleBar were the first absent view, id would hold R.id.freeExerciseTitleBar
    // here and the message would end with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the eight child views of the item_new_ring_sleep_view layout. Both
 * inflate overloads build the tree from that layout and give its root to bind. bind finds each
 * view by ID in field order and constructs the binding only after every lookup succeeds. The first
 * missing view ends bind with a NullPointerException naming its ID, so no instance carries a null
 * field.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.CustomSleepView;
import com.zensavex.ringmobile.view.HalfCircleView;
import com.zensavex.ringmobile.view.NaviTxt;

public final class ItemNewRingSleepViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set from bind's cast of the inflated root, which throws
   * ClassCastException when that root is not a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomSleepView homeRingSleepView;

  @NonNull
  public final TextView newRingSleepDateTv;

  @NonNull
  public final ImageView newRingSleepFoldImg;

  @NonNull
  public final NaviTxt newRingSleepHourTv;

  @NonNull
  public final TextView newRingSleepInTv;

  @NonNull
  public final NaviTxt newRingSleepMinuteTv;

  @NonNull
  public final TextView newRingSleepUpTv;

  @NonNull
  public final HalfCircleView sleepHalfView;

  private ItemNewRingSleepViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomSleepView homeRingSleepView, @NonNull TextView newRingSleepDateTv,
      @NonNull ImageView newRingSleepFoldImg, @NonNull NaviTxt newRingSleepHourTv,
      @NonNull TextView newRingSleepInTv, @NonNull NaviTxt newRingSleepMinuteTv,
      @NonNull TextView newRingSleepUpTv, @NonNull HalfCircleView sleepHalfView) {
    this.rootView = rootView;
    this.homeRingSleepView = homeRingSleepView;
    this.newRingSleepDateTv = newRingSleepDateTv;
    this.newRingSleepFoldImg = newRingSleepFoldImg;
    this.newRingSleepHourTv = newRingSleepHourTv;
    this.newRingSleepInTv = newRingSleepInTv;
    this.newRingSleepMinuteTv = newRingSleepMinuteTv;
    this.newRingSleepUpTv = newRingSleepUpTv;
    this.sleepHalfView = sleepHalfView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewRingSleepViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewRingSleepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent, if any, only shapes the root's layout params.
    // addView below then attaches it, which throws NullPointerException if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.item_new_ring_sleep_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewRingSleepViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error names the missing one.
    int id;
    // A null lookup breaks from this labeled block straight to the throw. Since the block ends in
    // a return, that throw runs only after a break.
    missingId: {
      id = R.id.homeRingSleepView;
      // findChildViewById searches every depth below rootView, not rootView itself, and the
      // assignment casts. A same-ID view of another class therefore gives ClassCastException.
      CustomSleepView homeRingSleepView = ViewBindings.findChildViewById(rootView, id);
      if (homeRingSleepView == null) {
        break missingId;
      }

      id = R.id.newRingSleepDateTv;
      TextView newRingSleepDateTv = ViewBindings.findChildViewById(rootView, id);
      if (newRingSleepDateTv == null) {
        break missingId;
      }

      id = R.id.newRingSleepFoldImg;
      ImageView newRingSleepFoldImg = ViewBindings.findChildViewById(rootView, id);
      if (newRingSleepFoldImg == null) {
        break missingId;
      }

      id = R.id.newRingSleepHourTv;
      NaviTxt newRingSleepHourTv = ViewBindings.findChildViewById(rootView, id);
      if (newRingSleepHourTv == null) {
        break missingId;
      }

      id = R.id.newRingSleepInTv;
      TextView newRingSleepInTv = ViewBindings.findChildViewById(rootView, id);
      if (newRingSleepInTv == null) {
        break missingId;
      }

      id = R.id.newRingSleepMinuteTv;
      NaviTxt newRingSleepMinuteTv = ViewBindings.findChildViewById(rootView, id);
      if (newRingSleepMinuteTv == null) {
        break missingId;
      }

      id = R.id.newRingSleepUpTv;
      TextView newRingSleepUpTv = ViewBindings.findChildViewById(rootView, id);
      if (newRingSleepUpTv == null) {
        break missingId;
      }

      id = R.id.sleepHalfView;
      HalfCircleView sleepHalfView = ViewBindings.findChildViewById(rootView, id);
      if (sleepHalfView == null) {
        break missingId;
      }

      // Argument order must match the constructor. Three parameters are TextView and two NaviTxt,
      // so swapped neighbours would compile and bind the wrong views.
      return new ItemNewRingSleepViewBinding((ConstraintLayout) rootView, homeRingSleepView,
          newRingSleepDateTv, newRingSleepFoldImg, newRingSleepHourTv, newRingSleepInTv,
          newRingSleepMinuteTv, newRingSleepUpTv, sleepHalfView);
    }
    // Example: if homeRingSleepView through newRingSleepMinuteTv are found but newRingSleepUpTv is
    // not, id holds that seventh ID and the message ends with its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

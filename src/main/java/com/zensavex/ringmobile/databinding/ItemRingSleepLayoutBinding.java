/*
 * Binds the views of item_ring_sleep_layout, which has a ConstraintLayout root, to final typed
 * fields. The inflate overloads inflate the resource and pass the root to bind. bind resolves each
 * child id in declaration order and constructs the object only when all of them are found;
 * otherwise it throws, naming the first absent id. Nothing else is held or changed.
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
import com.zensavex.ringmobile.view.NaviTxt;

public final class ItemRingSleepLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView homeSleepDayTv;

  @NonNull
  public final TextView homeSleepHTV;

  @NonNull
  public final NaviTxt homeSleepHourTimeTv;

  @NonNull
  public final TextView homeSleepMTV;

  @NonNull
  public final NaviTxt homeSleepMinuteTimeTv;

  @NonNull
  public final TextView homeSleepNoDataTv;

  @NonNull
  public final CustomSleepView homeSleepView;

  @NonNull
  public final ImageView temSleepImg;

  /**
   * Reached only through bind, which guarantees that every argument is non-null.
   */
  private ItemRingSleepLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView homeSleepDayTv, @NonNull TextView homeSleepHTV,
      @NonNull NaviTxt homeSleepHourTimeTv, @NonNull TextView homeSleepMTV,
      @NonNull NaviTxt homeSleepMinuteTimeTv, @NonNull TextView homeSleepNoDataTv,
      @NonNull CustomSleepView homeSleepView, @NonNull ImageView temSleepImg) {
    this.rootView = rootView;
    this.homeSleepDayTv = homeSleepDayTv;
    this.homeSleepHTV = homeSleepHTV;
    this.homeSleepHourTimeTv = homeSleepHourTimeTv;
    this.homeSleepMTV = homeSleepMTV;
    this.homeSleepMinuteTimeTv = homeSleepMinuteTimeTv;
    this.homeSleepNoDataTv = homeSleepNoDataTv;
    this.homeSleepView = homeSleepView;
    this.temSleepImg = temSleepImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and without layout params from a parent; the caller attaches it.
   */
  @NonNull
  public static ItemRingSleepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRingSleepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never attached here, because that form would return the parent instead of the
    // layout root. The addView below does the attaching, and it requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_ring_sleep_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRingSleepLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still set to the id just tried, skipping
    // the remaining lookups and the constructor. For example, a layout lacking homeSleepNoDataTv
    // passes the first five checks and fails with that id.
    missingId: {
      id = R.id.homeSleepDayTv;
      TextView homeSleepDayTv = ViewBindings.findChildViewById(rootView, id);
      if (homeSleepDayTv == null) {
        break missingId;
      }

      id = R.id.homeSleepHTV;
      TextView homeSleepHTV = ViewBindings.findChildViewById(rootView, id);
      if (homeSleepHTV == null) {
        break missingId;
      }

      id = R.id.homeSleepHourTimeTv;
      // The assignment casts the generic result, so a homeSleepHourTimeTv id on a view that is not
      // a NaviTxt throws ClassCastException instead.
      NaviTxt homeSleepHourTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (homeSleepHourTimeTv == null) {
        break missingId;
      }

      id = R.id.homeSleepMTV;
      TextView homeSleepMTV = ViewBindings.findChildViewById(rootView, id);
      if (homeSleepMTV == null) {
        break missingId;
      }

      id = R.id.homeSleepMinuteTimeTv;
      NaviTxt homeSleepMinuteTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (homeSleepMinuteTimeTv == null) {
        break missingId;
      }

      id = R.id.homeSleepNoDataTv;
      TextView homeSleepNoDataTv = ViewBindings.findChildViewById(rootView, id);
      if (homeSleepNoDataTv == null) {
        break missingId;
      }

      id = R.id.homeSleepView;
      CustomSleepView homeSleepView = ViewBindings.findChildViewById(rootView, id);
      if (homeSleepView == null) {
        break missingId;
      }

      id = R.id.temSleepImg;
      ImageView temSleepImg = ViewBindings.findChildViewById(rootView, id);
      if (temSleepImg == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root that is not a ConstraintLayout
      // fails here.
      return new ItemRingSleepLayoutBinding((ConstraintLayout) rootView, homeSleepDayTv,
          homeSleepHTV, homeSleepHourTimeTv, homeSleepMTV, homeSleepMinuteTimeTv,
          homeSleepNoDataTv, homeSleepView, temSleepImg);
    }
    // getResourceName gives a name of the form package:id/entry, so the thrown message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

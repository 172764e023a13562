/*
 * Wraps the view tree of the comm_cus_sleep_title_layout resource so callers reach its
 * ConstraintLayout root and four child views through typed final fields. Both inflate overloads
 * build the tree and hand its root to bind, and bind can also wrap a tree inflated elsewhere. bind
 * looks up every required child before calling the private constructor, so a returned instance
 * holds no null view.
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

public final class CommCusSleepTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cusSleepCalendarView;

  @NonNull
  public final ImageView cusSleepTitleLeftImageView;

  @NonNull
  public final ImageView sleepIntoReportImageView;

  @NonNull
  public final TextView susSleepTitleTv;

  private CommCusSleepTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cusSleepCalendarView, @NonNull ImageView cusSleepTitleLeftImageView,
      @NonNull ImageView sleepIntoReportImageView, @NonNull TextView susSleepTitleTv) {
    this.rootView = rootView;
    this.cusSleepCalendarView = cusSleepCalendarView;
    this.cusSleepTitleLeftImageView = cusSleepTitleLeftImageView;
    this.sleepIntoReportImageView = sleepIntoReportImageView;
    this.susSleepTitleTv = susSleepTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommCusSleepTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommCusSleepTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the view is added below instead, so true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.comm_cus_sleep_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommCusSleepTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first missing ID in the order
    // checked below.
    missingId: {
      id = R.id.cusSleepCalendarView;
      ImageView cusSleepCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (cusSleepCalendarView == null) {
        break missingId;
      }

      id = R.id.cusSleepTitleLeftImageView;
      ImageView cusSleepTitleLeftImageView = ViewBindings.findChildViewById(rootView, id);
      if (cusSleepTitleLeftImageView == null) {
        break missingId;
      }

      id = R.id.sleepIntoReportImageView;
      ImageView sleepIntoReportImageView = ViewBindings.findChildViewById(rootView, id);
      if (sleepIntoReportImageView == null) {
        break missingId;
      }

      id = R.id.susSleepTitleTv;
      TextView susSleepTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (susSleepTitleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new CommCusSleepTitleLayoutBinding((ConstraintLayout) rootView, cusSleepCalendarView,
          cusSleepTitleLeftImageView, sleepIntoReportImageView, susSleepTitleTv);
    }
    // Only reached through a break; getResourceName gives the readable name of the missing ID for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

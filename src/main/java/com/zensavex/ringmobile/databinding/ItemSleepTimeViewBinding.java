/*
 * Gives typed access to the sleep time summary layout, which has a length TextView and a percent
 * TextView for each of four sleep stages under one LinearLayout root. The inflate overloads create
 * the view tree and pass its root to bind. bind looks up all eight children in a fixed order and
 * either returns a full holder or throws naming the first absent one. Fields are final and public,
 * so callers reach each view directly once binding succeeds.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;

public final class ItemSleepTimeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each stage has a pair of fields, length then percent, and the fields, constructor parameters
   * and bind lookups all follow the order Awake, Deep, Light, Rem.
   */
  @NonNull
  public final TextView sleepTimeAwakeLengthTv;

  @NonNull
  public final TextView sleepTimeAwakePercentTv;

  @NonNull
  public final TextView sleepTimeDeepLengthTv;

  @NonNull
  public final TextView sleepTimeDeepPercentTv;

  @NonNull
  public final TextView sleepTimeLightLengthTv;

  @NonNull
  public final TextView sleepTimeLightPercentTv;

  @NonNull
  public final TextView sleepTimeRemLengthTv;

  @NonNull
  public final TextView sleepTimeRemPercentTv;

  /**
   * Only bind calls this, and only after all eight lookups are non-null, so no field is ever null.
   */
  private ItemSleepTimeViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sleepTimeAwakeLengthTv, @NonNull TextView sleepTimeAwakePercentTv,
      @NonNull TextView sleepTimeDeepLengthTv, @NonNull TextView sleepTimeDeepPercentTv,
      @NonNull TextView sleepTimeLightLengthTv, @NonNull TextView sleepTimeLightPercentTv,
      @NonNull TextView sleepTimeRemLengthTv, @NonNull TextView sleepTimeRemPercentTv) {
    this.rootView = rootView;
    this.sleepTimeAwakeLengthTv = sleepTimeAwakeLengthTv;
    this.sleepTimeAwakePercentTv = sleepTimeAwakePercentTv;
    this.sleepTimeDeepLengthTv = sleepTimeDeepLengthTv;
    this.sleepTimeDeepPercentTv = sleepTimeDeepPercentTv;
    this.sleepTimeLightLengthTv = sleepTimeLightLengthTv;
    this.sleepTimeLightPercentTv = sleepTimeLightPercentTv;
    this.sleepTimeRemLengthTv = sleepTimeRemLengthTv;
    this.sleepTimeRemPercentTv = sleepTimeRemPercentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSleepTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSleepTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater never attaches; the parent, if any, only shapes
    // the root's layout params.
    View root = inflater.inflate(R.layout.item_sleep_time_view, parent, false);
    // addView needs a non-null parent, so attachToParent true with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSleepTimeViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Lookups stop at the first failure: if only sleepTimeLightPercentTv is missing, five
      // lookups pass and the sixth breaks with id set to it, so the two rem views are never
      // searched.
      id = R.id.sleepTimeAwakeLengthTv;
      TextView sleepTimeAwakeLengthTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimeAwakeLengthTv == null) {
        break missingId;
      }

      id = R.id.sleepTimeAwakePercentTv;
      TextView sleepTimeAwakePercentTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimeAwakePercentTv == null) {
        break missingId;
      }

      id = R.id.sleepTimeDeepLengthTv;
      TextView sleepTimeDeepLengthTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimeDeepLengthTv == null) {
        break missingId;
      }

      id = R.id.sleepTimeDeepPercentTv;
      TextView sleepTimeDeepPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimeDeepPercentTv == null) {
        break missingId;
      }

      id = R.id.sleepTimeLightLengthTv;
      TextView sleepTimeLightLengthTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimeLightLengthTv == null) {
        break missingId;
      }

      id = R.id.sleepTimeLightPercentTv;
      TextView sleepTimeLightPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimeLightPercentTv == null) {
        break missingId;
      }

      id = R.id.sleepTimeRemLengthTv;
      TextView sleepTimeRemLengthTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimeRemLengthTv == null) {
        break missingId;
      }

      id = R.id.sleepTimeRemPercentTv;
      TextView sleepTimeRemPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimeRemPercentTv == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout, else it throws ClassCastException.
      return new ItemSleepTimeViewBinding((LinearLayout) rootView, sleepTimeAwakeLengthTv,
          sleepTimeAwakePercentTv, sleepTimeDeepLengthTv, sleepTimeDeepPercentTv,
          sleepTimeLightLengthTv, sleepTimeLightPercentTv, sleepTimeRemLengthTv,
          sleepTimeRemPercentTv);
    }
    // Reached only via a break; the id left from the failed lookup is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

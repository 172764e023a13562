/*
 * Binds activity_ring_test_layout's two Buttons and one TextView under a LinearLayout root.
 * inflate feeds bind, and bind creates an instance only after all three IDs resolve.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;

public final class ActivityRingTestLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button findHrBtn;

  @NonNull
  public final Button findSleepDb;

  @NonNull
  public final TextView testTv;

  private ActivityRingTestLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button findHrBtn,
      @NonNull Button findSleepDb, @NonNull TextView testTv) {
    this.rootView = rootView;
    this.findHrBtn = findHrBtn;
    this.findSleepDb = findSleepDb;
    this.testTv = testTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRingTestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back unattached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRingTestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the returned View is the layout root that bind casts; attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.activity_ring_test_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRingTestLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run in the order findHrBtn, findSleepDb, testTv. A layout missing all three
    // reports findHrBtn.
    missingId: {
      id = R.id.findHrBtn;
      Button findHrBtn = ViewBindings.findChildViewById(rootView, id);
      if (findHrBtn == null) {
        break missingId;
      }

      id = R.id.findSleepDb;
      Button findSleepDb = ViewBindings.findChildViewById(rootView, id);
      if (findSleepDb == null) {
        break missingId;
      }

      id = R.id.testTv;
      TextView testTv = ViewBindings.findChildViewById(rootView, id);
      if (testTv == null) {
        break missingId;
      }

      // findHrBtn and findSleepDb are both Button, so swapping them here would compile and
      // silently cross the two fields.
      return new ActivityRingTestLayoutBinding((LinearLayout) rootView, findHrBtn, findSleepDb,
          testTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

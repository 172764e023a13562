/*
 * Binds the Google Fit sync layout, exposing openGoogleFitTv, syncGoogleFitCheckBox and
 * syncGoogleFitLayout as typed fields under a LinearLayout root. Both inflate overloads feed bind,
 * which checks the three ids in declaration order. It either returns a complete binding or throws,
 * naming the first id not found.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ActivitySyncGoogleFitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView openGoogleFitTv;

  @NonNull
  public final CheckBox syncGoogleFitCheckBox;

  @NonNull
  public final ShapeConstraintLayout syncGoogleFitLayout;

  /**
   * Private: bind is the only caller and passes only non-null views.
   */
  private ActivitySyncGoogleFitBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView openGoogleFitTv, @NonNull CheckBox syncGoogleFitCheckBox,
      @NonNull ShapeConstraintLayout syncGoogleFitLayout) {
    this.rootView = rootView;
    this.openGoogleFitTv = openGoogleFitTv;
    this.syncGoogleFitCheckBox = syncGoogleFitCheckBox;
    this.syncGoogleFitLayout = syncGoogleFitLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyncGoogleFitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySyncGoogleFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so the returned view stays the layout root; parent
    // must be non-null when attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.activity_sync_google_fit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyncGoogleFitBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookup order is openGoogleFitTv, syncGoogleFitCheckBox, syncGoogleFitLayout; if the checkbox
    // is absent, id holds R.id.syncGoogleFitCheckBox when the block exits, and the layout lookup
    // is skipped.
    missingId: {
      id = R.id.openGoogleFitTv;
      ShapeTextView openGoogleFitTv = ViewBindings.findChildViewById(rootView, id);
      if (openGoogleFitTv == null) {
        break missingId;
      }

      id = R.id.syncGoogleFitCheckBox;
      CheckBox syncGoogleFitCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (syncGoogleFitCheckBox == null) {
        break missingId;
      }

      id = R.id.syncGoogleFitLayout;
      ShapeConstraintLayout syncGoogleFitLayout = ViewBindings.findChildViewById(rootView, id);
      if (syncGoogleFitLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all three lookups succeed and throws
      // ClassCastException for a root of another class.
      return new ActivitySyncGoogleFitBinding((LinearLayout) rootView, openGoogleFitTv,
          syncGoogleFitCheckBox, syncGoogleFitLayout);
    }
    // getResourceName yields the package:type/entry name, so the NullPointerException message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

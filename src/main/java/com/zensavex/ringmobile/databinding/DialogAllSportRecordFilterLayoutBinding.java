/*
 * Binds dialog_all_sport_record_filter_layout, whose root is a ShapeLinearLayout, to its single
 * RecyclerView. Both inflate overloads pass the inflated root to bind. bind looks up
 * dialogAllSportFilterRy and either returns a binding or throws, naming that ID.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class DialogAllSportRecordFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final RecyclerView dialogAllSportFilterRy;

  /**
   * Called only from bind after the RecyclerView lookup succeeded, so neither field is null.
   */
  private DialogAllSportRecordFilterLayoutBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull RecyclerView dialogAllSportFilterRy) {
    this.rootView = rootView;
    this.dialogAllSportFilterRy = dialogAllSportFilterRy;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAllSportRecordFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root comes back detached and without container-supplied LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllSportRecordFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; when attachToParent is true, addView on the next
    // lines does the attaching and fails if parent is null.
    View root = inflater.inflate(R.layout.dialog_all_sport_record_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllSportRecordFilterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.dialogAllSportFilterRy;
      RecyclerView dialogAllSportFilterRy = ViewBindings.findChildViewById(rootView, id);
      if (dialogAllSportFilterRy == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the dialog layout's root is not a ShapeLinearLayout.
      return new DialogAllSportRecordFilterLayoutBinding((ShapeLinearLayout) rootView,
          dialogAllSportFilterRy);
    }
    // With a single lookup, reaching this line always means dialogAllSportFilterRy was absent, so
    // the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

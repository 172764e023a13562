/*
 * Binds the activity_log_layout tree, a LinearLayout root with five required children, into typed
 * fields. inflate creates the tree detached, attaches it only on request, and passes it to bind.
 * bind fails fast with the resource name of the first missing child, so a partly filled binding is
 * never returned.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;

public final class ActivityLogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final Button exportBtn;

  @NonNull
  public final TextView logFileFoldTv;

  @NonNull
  public final NestedScrollView logNestView;

  @NonNull
  public final TextView logTv;

  /**
   * Only bind calls this, after every view has been found.
   */
  private ActivityLogLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button clearBtn,
      @NonNull Button exportBtn, @NonNull TextView logFileFoldTv,
      @NonNull NestedScrollView logNestView, @NonNull TextView logTv) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.exportBtn = exportBtn;
    this.logFileFoldTv = logFileFoldTv;
    this.logNestView = logNestView;
    this.logTv = logTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the returned view as the layout root, which is
    // the view bind expects.
    View root = inflater.inflate(R.layout.activity_log_layout, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and id tracks the current one. For example, with clearBtn present
    // and exportBtn absent, the message after this block reports exportBtn's id.
    missingId: {
      id = R.id.clearBtn;
      Button clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.exportBtn;
      Button exportBtn = ViewBindings.findChildViewById(rootView, id);
      if (exportBtn == null) {
        break missingId;
      }

      id = R.id.logFileFoldTv;
      TextView logFileFoldTv = ViewBindings.findChildViewById(rootView, id);
      if (logFileFoldTv == null) {
        break missingId;
      }

      id = R.id.logNestView;
      NestedScrollView logNestView = ViewBindings.findChildViewById(rootView, id);
      if (logNestView == null) {
        break missingId;
      }

      id = R.id.logTv;
      TextView logTv = ViewBindings.findChildViewById(rootView, id);
      if (logTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children were found. A different root
      // type throws ClassCastException at this point.
      return new ActivityLogLayoutBinding((LinearLayout) rootView, clearBtn, exportBtn,
          logFileFoldTv, logNestView, logTv);
    }
    // Resolves the numeric id to its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

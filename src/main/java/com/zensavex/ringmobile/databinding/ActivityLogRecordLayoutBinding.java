/*
 * Binds the activity_log_record_layout tree, a LinearLayout root holding a TextView, a
 * WrapRecyclerView and a TitleBar, into typed fields. Both inflate overloads end in bind. bind
 * checks the three children in turn and throws on the first missing one, so every field of a
 * returned instance is non-null.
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
import com.hjq.bar.TitleBar;
import com.hjq.widget.layout.WrapRecyclerView;

public final class ActivityLogRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fcmTokenTv;

  @NonNull
  public final WrapRecyclerView logRecordRecyclerView;

  @NonNull
  public final TitleBar logRecordTitleBar;

  /**
   * Private, so instances come only from bind, which has already found each argument.
   */
  private ActivityLogRecordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fcmTokenTv, @NonNull WrapRecyclerView logRecordRecyclerView,
      @NonNull TitleBar logRecordTitleBar) {
    this.rootView = rootView;
    this.fcmTokenTv = fcmTokenTv;
    this.logRecordRecyclerView = logRecordRecyclerView;
    this.logRecordTitleBar = logRecordTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the layout root rather than the parent is returned. It is attached
    // below only when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_log_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogRecordLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a failed one leaves the block with id naming that view.
    // For example, if only logRecordTitleBar is missing, the first two checks pass and the error
    // names logRecordTitleBar.
    missingId: {
      id = R.id.fcmTokenTv;
      TextView fcmTokenTv = ViewBindings.findChildViewById(rootView, id);
      if (fcmTokenTv == null) {
        break missingId;
      }

      id = R.id.logRecordRecyclerView;
      WrapRecyclerView logRecordRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (logRecordRecyclerView == null) {
        break missingId;
      }

      id = R.id.logRecordTitleBar;
      TitleBar logRecordTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (logRecordTitleBar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new ActivityLogRecordLayoutBinding((LinearLayout) rootView, fcmTokenTv,
          logRecordRecyclerView, logRecordTitleBar);
    }
    // Converts the id to its package:type/entry resource name and reports it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the acti_ttttt layout, exposing its root LinearLayout and a VolumeBarView with id voBar.
 * Both inflate overloads end in bind, which looks the child up and fails fast with its resource
 * name when it is absent, so a built binding always holds non-null views.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.VolumeBarView;

public final class ActiTttttBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VolumeBarView voBar;

  private ActiTttttBinding(@NonNull LinearLayout rootView, @NonNull VolumeBarView voBar) {
    this.rootView = rootView;
    this.voBar = voBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiTttttBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiTttttBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is done
    // separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.acti_ttttt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiTttttBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.voBar;
      VolumeBarView voBar = ViewBindings.findChildViewById(rootView, id);
      if (voBar == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActiTttttBinding((LinearLayout) rootView, voBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

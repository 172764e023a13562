/*
 * Binds relax_audio_layout: a LinearLayout root containing two text views, a TabLayout and a
 * ViewPager2. bind resolves the four children by id in order and also exposes the root as
 * relaxParentLayout, so two fields refer to the same LinearLayout. Both inflate overloads funnel
 * into bind. A missing child makes bind throw with that child's resource name.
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
import androidx.viewpager2.widget.ViewPager2;

import com.zensavex.ringmobile.R;
import com.google.android.material.tabs.TabLayout;

public final class RelaxAudioLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audioViewTitleTv;

  @NonNull
  public final TextView relaxAudioMoreTv;

  @NonNull
  public final TabLayout relaxAudioTabLayout;

  @NonNull
  public final ViewPager2 relaxAudioViewPager2;

  @NonNull
  public final LinearLayout relaxParentLayout;

  private RelaxAudioLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView audioViewTitleTv, @NonNull TextView relaxAudioMoreTv,
      @NonNull TabLayout relaxAudioTabLayout, @NonNull ViewPager2 relaxAudioViewPager2,
      @NonNull LinearLayout relaxParentLayout) {
    this.rootView = rootView;
    this.audioViewTitleTv = audioViewTitleTv;
    this.relaxAudioMoreTv = relaxAudioMoreTv;
    this.relaxAudioTabLayout = relaxAudioTabLayout;
    this.relaxAudioViewPager2 = relaxAudioViewPager2;
    this.relaxParentLayout = relaxParentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelaxAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelaxAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's own top view; addView attaches it only on
    // request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.relax_audio_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelaxAudioLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      id = R.id.audioViewTitleTv;
      TextView audioViewTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (audioViewTitleTv == null) {
        break missingId;
      }

      id = R.id.relaxAudioMoreTv;
      TextView relaxAudioMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (relaxAudioMoreTv == null) {
        break missingId;
      }

      id = R.id.relaxAudioTabLayout;
      TabLayout relaxAudioTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (relaxAudioTabLayout == null) {
        break missingId;
      }

      id = R.id.relaxAudioViewPager2;
      ViewPager2 relaxAudioViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (relaxAudioViewPager2 == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so it has no null check and is the same
      // object getRoot returns; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout relaxParentLayout = (LinearLayout) rootView;

      return new RelaxAudioLayoutBinding((LinearLayout) rootView, audioViewTitleTv, relaxAudioMoreTv,
          relaxAudioTabLayout, relaxAudioViewPager2, relaxParentLayout);
    }
    // Example: if relaxAudioTabLayout is missing, id still equals R.id.relaxAudioTabLayout after
    // the break, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

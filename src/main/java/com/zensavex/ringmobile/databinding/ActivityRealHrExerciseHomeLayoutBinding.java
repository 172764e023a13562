/*
 * Binds the real-time heart-rate exercise screen, rooted at a ConstraintLayout. It holds a title
 * bar, a nested scroll view, the area text and CusHrAreaView, the connection-status view, a
 * max/min view, the timer view, the ReadyTxt view and the live heart-rate view. inflate produces
 * the tree, and bind resolves each child by ID in a fixed order. bind returns a fully populated
 * binding or throws a NullPointerException that names the first ID not found. getRoot and
 * realRootView both give the same ConstraintLayout.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.CusHrAreaView;
import com.zensavex.ringmobile.view.FreeExerciseConnStatusView;
import com.zensavex.ringmobile.view.HrExerciseTimerView;
import com.zensavex.ringmobile.view.ReadyTxt;
import com.zensavex.ringmobile.view.RealTimeHrView;
import com.zensavex.ringmobile.view.SportAllRecordMaxMinView;
import com.hjq.bar.TitleBar;

public final class ActivityRealHrExerciseHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hrExerciseAreaTxt;

  @NonNull
  public final CusHrAreaView hrExerciseAreaView;

  @NonNull
  public final FreeExerciseConnStatusView hrExerciseConnStatusView;

  @NonNull
  public final SportAllRecordMaxMinView hrExerciseHomeMaxHrView;

  @NonNull
  public final HrExerciseTimerView hrExerciseHomeTimerView;

  @NonNull
  public final ReadyTxt hrExerciseReadyGoTv;

  @NonNull
  public final RealTimeHrView hrExerciseRealTimeHrView;

  @NonNull
  public final TitleBar hrExerciseTitleBar;

  /**
   * Same object as rootView. It is set by casting the root, because the root's own ID is never
   * found by a descendant search.
   */
  @NonNull
  public final ConstraintLayout realRootView;

  @NonNull
  public final NestedScrollView realScrollView;

  /**
   * Only bind calls this, after all nine lookups succeed, so every public field is non-null.
   */
  private ActivityRealHrExerciseHomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hrExerciseAreaTxt, @NonNull CusHrAreaView hrExerciseAreaView,
      @NonNull FreeExerciseConnStatusView hrExerciseConnStatusView,
      @NonNull SportAllRecordMaxMinView hrExerciseHomeMaxHrView,
      @NonNull HrExerciseTimerView hrExerciseHomeTimerView, @NonNull ReadyTxt hrExerciseReadyGoTv,
      @NonNull RealTimeHrView hrExerciseRealTimeHrView, @NonNull TitleBar hrExerciseTitleBar,
      @NonNull ConstraintLayout realRootView, @NonNull NestedScrollView realScrollView) {
    this.rootView = rootView;
    this.hrExerciseAreaTxt = hrExerciseAreaTxt;
    this.hrExerciseAreaView = hrExerciseAreaView;
    this.hrExerciseConnStatusView = hrExerciseConnStatusView;
    this.hrExerciseHomeMaxHrView = hrExerciseHomeMaxHrView;
    this.hrExerciseHomeTimerView = hrExerciseHomeTimerView;
    this.hrExerciseReadyGoTv = hrExerciseReadyGoTv;
    this.hrExerciseRealTimeHrView = hrExerciseRealTimeHrView;
    this.hrExerciseTitleBar = hrExerciseTitleBar;
    this.realRootView = realRootView;
    this.realScrollView = realScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealHrExerciseHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealHrExerciseHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params during inflation. Attachment happens through
    // addView afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_real_hr_exercise_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealHrExerciseHomeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, then breaks here on null, so the error path always
    // knows which ID failed. With hrExerciseHomeTimerView and realScrollView both absent, only
    // hrExerciseHomeTimerView is reported because it is checked earlier.
    missingId: {
      id = R.id.hrExerciseAreaTxt;
      TextView hrExerciseAreaTxt = ViewBindings.findChildViewById(rootView, id);
      if (hrExerciseAreaTxt == null) {
        break missingId;
      }

      id = R.id.hrExerciseAreaView;
      CusHrAreaView hrExerciseAreaView = ViewBindings.findChildViewById(rootView, id);
      if (hrExerciseAreaView == null) {
        break missingId;
      }

      id = R.id.hrExerciseConnStatusView;
      // The generic lookup casts to the declared custom view class on assignment. The layout must
      // therefore use FreeExerciseConnStatusView, or a subclass, for this ID; otherwise
      // ClassCastException is thrown here.
      FreeExerciseConnStatusView hrExerciseConnStatusView = ViewBindings.findChildViewById(rootView, id);
      if (hrExerciseConnStatusView == null) {
        break missingId;
      }

      id = R.id.hrExerciseHomeMaxHrView;
      SportAllRecordMaxMinView hrExerciseHomeMaxHrView = ViewBindings.findChildViewById(rootView, id);
      if (hrExerciseHomeMaxHrView == null) {
        break missingId;
      }

      id = R.id.hrExerciseHomeTimerView;
      HrExerciseTimerView hrExerciseHomeTimerView = ViewBindings.findChildViewById(rootView, id);
      if (hrExerciseHomeTimerView == null) {
        break missingId;
      }

      id = R.id.hrExerciseReadyGoTv;
      ReadyTxt hrExerciseReadyGoTv = ViewBindings.findChildViewById(rootView, id);
      if (hrExerciseReadyGoTv == null) {
        break missingId;
      }

      id = R.id.hrExerciseRealTimeHrView;
      RealTimeHrView hrExerciseRealTimeHrView = ViewBindings.findChildViewById(rootView, id);
      if (hrExerciseRealTimeHrView == null) {
        break missingId;
      }

      id = R.id.hrExerciseTitleBar;
      TitleBar hrExerciseTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (hrExerciseTitleBar == null) {
        break missingId;
      }

      // There is no lookup and no change to id: this step cannot fail, and a later missing
      // realScrollView is still reported by its own ID.
      ConstraintLayout realRootView = (ConstraintLayout) rootView;

      id = R.id.realScrollView;
      NestedScrollView realScrollView = ViewBindings.findChildViewById(rootView, id);
      if (realScrollView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. realRootView, passed alongside, is the
      // same object.
      return new ActivityRealHrExerciseHomeLayoutBinding((ConstraintLayout) rootView,
          hrExerciseAreaTxt, hrExerciseAreaView, hrExerciseConnStatusView,
          hrExerciseHomeMaxHrView, hrExerciseHomeTimerView, hrExerciseReadyGoTv,
          hrExerciseRealTimeHrView, hrExerciseTitleBar, realRootView, realScrollView);
    }
    // Reached only by break. getResourceName gives a name of the form package:id/entry, so a
    // missing hrExerciseTitleBar yields a message ending in id/hrExerciseTitleBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the free_exercise_switch_view layout, whose root must be a
 * ConstraintLayout. Either inflate overload inflates the layout and hands the root to bind. bind
 * finds each of thirteen required descendants by ID and passes them, with the root, to the private
 * constructor, so every public field is set once and never changes afterwards. A missing child
 * stops bind with a NullPointerException naming the first absent ID. A root of another type fails
 * the cast with a ClassCastException.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.zensavex.ringmobile.view.CusRealHrView;
import com.zensavex.ringmobile.view.FreeExerciseItemView;
import com.zensavex.ringmobile.view.NaviTxt;

public final class FreeExerciseSwitchViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public child fields are final and assigned only by the constructor, so a binding points at
   * the same view objects for its whole life and holds no other state.
   */
  @NonNull
  public final ImageView fBotImg;

  @NonNull
  public final ImageView fLeftImg;

  @NonNull
  public final ImageView fRightImg;

  @NonNull
  public final ImageView fTopImg;

  @NonNull
  public final LinearLayout fTopLayout;

  @NonNull
  public final FreeExerciseItemView freeExerciseBottomItemView;

  @NonNull
  public final FreeExerciseItemView freeExerciseLeftItemView;

  @NonNull
  public final CusRealHrView freeExerciseRealHrView;

  @NonNull
  public final NaviTxt freeExerciseRealTopDataTv;

  @NonNull
  public final ImageView freeExerciseRealTopHrBgImg;

  @NonNull
  public final TextView freeExerciseRealTopTypeTv;

  @NonNull
  public final FreeExerciseItemView freeExerciseRightItemView;

  @NonNull
  public final View itemFreeMidView;

  private FreeExerciseSwitchViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fBotImg,
      @NonNull ImageView fLeftImg, @NonNull ImageView fRightImg, @NonNull ImageView fTopImg,
      @NonNull LinearLayout fTopLayout, @NonNull FreeExerciseItemView freeExerciseBottomItemView,
      @NonNull FreeExerciseItemView freeExerciseLeftItemView,
      @NonNull CusRealHrView freeExerciseRealHrView, @NonNull NaviTxt freeExerciseRealTopDataTv,
      @NonNull ImageView freeExerciseRealTopHrBgImg, @NonNull TextView freeExerciseRealTopTypeTv,
      @NonNull FreeExerciseItemView freeExerciseRightItemView, @NonNull View itemFreeMidView) {
    this.rootView = rootView;
    this.fBotImg = fBotImg;
    this.fLeftImg = fLeftImg;
    this.fRightImg = fRightImg;
    this.fTopImg = fTopImg;
    this.fTopLayout = fTopLayout;
    this.freeExerciseBottomItemView = freeExerciseBottomItemView;
    this.freeExerciseLeftItemView = freeExerciseLeftItemView;
    this.freeExerciseRealHrView = freeExerciseRealHrView;
    this.freeExerciseRealTopDataTv = freeExerciseRealTopDataTv;
    this.freeExerciseRealTopHrBgImg = freeExerciseRealTopHrBgImg;
    this.freeExerciseRealTopTypeTv = freeExerciseRealTopTypeTv;
    this.freeExerciseRightItemView = freeExerciseRightItemView;
    this.itemFreeMidView = itemFreeMidView;
  }

  /**
   * Returns the root as a ConstraintLayout rather than a plain View, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater cannot build LayoutParams for the root, so root attributes
   * that need a parent's params are not applied at inflation.
   */
  @NonNull
  public static FreeExerciseSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with false so it returns the layout root itself, never the
   * parent, and the root is then attached by hand. A given parent still supplies LayoutParams for
   * the root. When attachToParent is true the parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static FreeExerciseSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.free_exercise_switch_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose type matches the layout root. Example: if fBotImg is found but fLeftImg
   * is not, id still holds R.id.fLeftImg when the block is left. The message then ends with the
   * resource name for fLeftImg, and children later in the order are never checked.
   */
  @NonNull
  public static FreeExerciseSwitchViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.fBotImg;
      // findChildViewById searches the root's descendants, not the root itself. A view with this
      // ID but another class fails the assignment with ClassCastException instead of yielding
      // null.
      ImageView fBotImg = ViewBindings.findChildViewById(rootView, id);
      if (fBotImg == null) {
        break missingId;
      }

      id = R.id.fLeftImg;
      ImageView fLeftImg = ViewBindings.findChildViewById(rootView, id);
      if (fLeftImg == null) {
        break missingId;
      }

      id = R.id.fRightImg;
      ImageView fRightImg = ViewBindings.findChildViewById(rootView, id);
      if (fRightImg == null) {
        break missingId;
      }

      id = R.id.fTopImg;
      ImageView fTopImg = ViewBindings.findChildViewById(rootView, id);
      if (fTopImg == null) {
        break missingId;
      }

      id = R.id.fTopLayout;
      LinearLayout fTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (fTopLayout == null) {
        break missingId;
      }

      id = R.id.freeExerciseBottomItemView;
      FreeExerciseItemView freeExerciseBottomItemView = ViewBindings.findChildViewById(rootView, id);
      if (freeExerciseBottomItemView == null) {
        break missingId;
      }

      id = R.id.freeExerciseLeftItemView;
      FreeExerciseItemView freeExerciseLeftItemView = ViewBindings.findChildViewById(rootView, id);
      if (freeExerciseLeftItemView == null) {
        break missingId;
      }

      id = R.id.freeExerciseRealHrView;
      CusRealHrView freeExerciseRealHrView = ViewBindings.findChildViewById(rootView, id);
      if (freeExerciseRealHrView == null) {
        break missingId;
      }

      id = R.id.freeExerciseRealTopDataTv;
      NaviTxt freeExerciseRealTopDataTv = ViewBindings.findChildViewById(rootView, id);
      if (freeExerciseRealTopDataTv == null) {
        break missingId;
      }

      id = R.id.freeExerciseRealTopHrBgImg;
      ImageView freeExerciseRealTopHrBgImg = ViewBindings.findChildViewById(rootView, id);
      if (freeExerciseRealTopHrBgImg == null) {
        break missingId;
      }

      id = R.id.freeExerciseRealTopTypeTv;
      TextView freeExerciseRealTopTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (freeExerciseRealTopTypeTv == null) {
        break missingId;
      }

      id = R.id.freeExerciseRightItemView;
      FreeExerciseItemView freeExerciseRightItemView = ViewBindings.findChildViewById(rootView, id);
      if (freeExerciseRightItemView == null) {
        break missingId;
      }

      id = R.id.itemFreeMidView;
      View itemFreeMidView = ViewBindings.findChildViewById(rootView, id);
      if (itemFreeMidView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view. The root is cast only here, so a
      // root that is not a ConstraintLayout fails now, after every child was found.
      return new FreeExerciseSwitchViewBinding((ConstraintLayout) rootView, fBotImg, fLeftImg,
          fRightImg, fTopImg, fTopLayout, freeExerciseBottomItemView, freeExerciseLeftItemView,
          freeExerciseRealHrView, freeExerciseRealTopDataTv, freeExerciseRealTopHrBgImg,
          freeExerciseRealTopTypeTv, freeExerciseRightItemView, itemFreeMidView);
    }
    // Turns the numeric ID into its resource name for the message; this runs only after a break,
    // so id always holds the failed lookup's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

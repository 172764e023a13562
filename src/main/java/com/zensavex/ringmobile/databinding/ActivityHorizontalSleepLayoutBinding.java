/*
 * Inflates or wraps the activity_horizontal_sleep_layout view tree and keeps typed references to
 * fourteen of its views, so callers need no repeated findViewById calls. Both inflate overloads
 * end in bind. bind looks up every required child by id and either returns a fully populated
 * instance or throws, so a returned binding never holds a null field. The root ConstraintLayout is
 * stored twice: once as rootView for getRoot, and once as horizontalSleepRootView, which is taken
 * directly from the root instead of being searched for.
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
import com.zensavex.ringmobile.view.CommDateCheckView;
import com.zensavex.ringmobile.view.CustomNewSleepIndicatorView;
import com.zensavex.ringmobile.view.CustomNewSleepView;
import com.zensavex.ringmobile.view.NaviTxt;
import com.zensavex.ringmobile.view.SleepViewStartAndEndTimeView;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ActivityHorizontalSleepLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and handed out only through getRoot, the single
   * entry point of the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkHorizontalSleepTimeTv;

  @NonNull
  public final CommDateCheckView commSleepHorizontalDateCheckView;

  @NonNull
  public final CustomNewSleepView detailNewHorizontalSleepView;

  @NonNull
  public final LinearLayout horizontalContentLayout;

  @NonNull
  public final ShapeLinearLayout horizontalSleepNapLayout;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout horizontalSleepRootView;

  @NonNull
  public final TextView horizontalSleepTypeTimeTv;

  @NonNull
  public final TextView horizontalSleepTypeTv;

  @NonNull
  public final TextView sleepDetailDayTv;

  @NonNull
  public final LinearLayout sleepHorizonTimeLayout;

  @NonNull
  public final CustomNewSleepIndicatorView sleepHorizontalIndicatorView;

  @NonNull
  public final ImageView sleepHorizontalLeftImageView;

  @NonNull
  public final SleepViewStartAndEndTimeView sleepHorizontalTimeView;

  @NonNull
  public final NaviTxt sleepHorizontalTotalHourTv;

  /**
   * Private, so an instance can only come from bind, either directly or through inflate, and bind
   * has already checked that every argument was found.
   */
  private ActivityHorizontalSleepLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkHorizontalSleepTimeTv,
      @NonNull CommDateCheckView commSleepHorizontalDateCheckView,
      @NonNull CustomNewSleepView detailNewHorizontalSleepView,
      @NonNull LinearLayout horizontalContentLayout,
      @NonNull ShapeLinearLayout horizontalSleepNapLayout,
      @NonNull ConstraintLayout horizontalSleepRootView,
      @NonNull TextView horizontalSleepTypeTimeTv, @NonNull TextView horizontalSleepTypeTv,
      @NonNull TextView sleepDetailDayTv, @NonNull LinearLayout sleepHorizonTimeLayout,
      @NonNull CustomNewSleepIndicatorView sleepHorizontalIndicatorView,
      @NonNull ImageView sleepHorizontalLeftImageView,
      @NonNull SleepViewStartAndEndTimeView sleepHorizontalTimeView,
      @NonNull NaviTxt sleepHorizontalTotalHourTv) {
    this.rootView = rootView;
    this.checkHorizontalSleepTimeTv = checkHorizontalSleepTimeTv;
    this.commSleepHorizontalDateCheckView = commSleepHorizontalDateCheckView;
    this.detailNewHorizontalSleepView = detailNewHorizontalSleepView;
    this.horizontalContentLayout = horizontalContentLayout;
    this.horizontalSleepNapLayout = horizontalSleepNapLayout;
    this.horizontalSleepRootView = horizontalSleepRootView;
    this.horizontalSleepTypeTimeTv = horizontalSleepTypeTimeTv;
    this.horizontalSleepTypeTv = horizontalSleepTypeTv;
    this.sleepDetailDayTv = sleepDetailDayTv;
    this.sleepHorizonTimeLayout = sleepHorizonTimeLayout;
    this.sleepHorizontalIndicatorView = sleepHorizontalIndicatorView;
    this.sleepHorizontalLeftImageView = sleepHorizontalLeftImageView;
    this.sleepHorizontalTimeView = sleepHorizontalTimeView;
    this.sleepHorizontalTotalHourTv = sleepHorizontalTotalHourTv;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the concrete root
   * type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and is left for the caller to attach.
   */
  @NonNull
  public static ActivityHorizontalSleepLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params for the root. attachToParent decides whether
   * the root is then added to it.
   */
  @NonNull
  public static ActivityHorizontalSleepLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. The parent still yields correct layout
    // params, and the inflater returns the layout root rather than the parent, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.activity_horizontal_sleep_layout, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so a
    // parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root and a ConstraintLayout. Otherwise a child lookup fails, or
   * the cast below throws ClassCastException after every child was found.
   */
  @NonNull
  public static ActivityHorizontalSleepLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set just before each lookup, so when a lookup returns null and the break leaves this
    // block, id still names the missing view. For example, if sleepDetailDayTv is absent, the
    // seven checks before it pass and the message reports its id.
    missingId: {
      id = R.id.checkHorizontalSleepTimeTv;
      // findChildViewById searches the descendants of rootView, not rootView itself. It returns
      // null when the id is absent and also when rootView is not a ViewGroup.
      TextView checkHorizontalSleepTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (checkHorizontalSleepTimeTv == null) {
        break missingId;
      }

      id = R.id.commSleepHorizontalDateCheckView;
      CommDateCheckView commSleepHorizontalDateCheckView = ViewBindings.findChildViewById(rootView, id);
      if (commSleepHorizontalDateCheckView == null) {
        break missingId;
      }

      id = R.id.detailNewHorizontalSleepView;
      CustomNewSleepView detailNewHorizontalSleepView = ViewBindings.findChildViewById(rootView, id);
      if (detailNewHorizontalSleepView == null) {
        break missingId;
      }

      id = R.id.horizontalContentLayout;
      LinearLayout horizontalContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (horizontalContentLayout == null) {
        break missingId;
      }

      id = R.id.horizontalSleepNapLayout;
      ShapeLinearLayout horizontalSleepNapLayout = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSleepNapLayout == null) {
        break missingId;
      }

      // The root is this view itself, and a child search would never match it, so it is cast
      // instead of looked up.
      ConstraintLayout horizontalSleepRootView = (ConstraintLayout) rootView;

      id = R.id.horizontalSleepTypeTimeTv;
      TextView horizontalSleepTypeTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSleepTypeTimeTv == null) {
        break missingId;
      }

      id = R.id.horizontalSleepTypeTv;
      TextView horizontalSleepTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSleepTypeTv == null) {
        break missingId;
      }

      id = R.id.sleepDetailDayTv;
      TextView sleepDetailDayTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepDetailDayTv == null) {
        break missingId;
      }

      id = R.id.sleepHorizonTimeLayout;
      LinearLayout sleepHorizonTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepHorizonTimeLayout == null) {
        break missingId;
      }

      id = R.id.sleepHorizontalIndicatorView;
      CustomNewSleepIndicatorView sleepHorizontalIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (sleepHorizontalIndicatorView == null) {
        break missingId;
      }

      id = R.id.sleepHorizontalLeftImageView;
      ImageView sleepHorizontalLeftImageView = ViewBindings.findChildViewById(rootView, id);
      if (sleepHorizontalLeftImageView == null) {
        break missingId;
      }

      id = R.id.sleepHorizontalTimeView;
      SleepViewStartAndEndTimeView sleepHorizontalTimeView = ViewBindings.findChildViewById(rootView, id);
      if (sleepHorizontalTimeView == null) {
        break missingId;
      }

      id = R.id.sleepHorizontalTotalHourTv;
      NaviTxt sleepHorizontalTotalHourTv = ViewBindings.findChildViewById(rootView, id);
      if (sleepHorizontalTotalHourTv == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups succeeded. The same root object fills both
      // rootView and horizontalSleepRootView.
      return new ActivityHorizontalSleepLayoutBinding((ConstraintLayout) rootView,
          checkHorizontalSleepTimeTv, commSleepHorizontalDateCheckView, detailNewHorizontalSleepView,
          horizontalContentLayout, horizontalSleepNapLayout, horizontalSleepRootView,
          horizontalSleepTypeTimeTv, horizontalSleepTypeTv, sleepDetailDayTv,
          sleepHorizonTimeLayout, sleepHorizontalIndicatorView, sleepHorizontalLeftImageView,
          sleepHorizontalTimeView, sleepHorizontalTotalHourTv);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // This local variable can share the label's name because Java keeps labels and variables in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than a resource exception, so code
    // that guards against layout mismatches must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

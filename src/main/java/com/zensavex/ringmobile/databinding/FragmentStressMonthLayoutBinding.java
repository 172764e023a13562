/*
 * Binds the monthly stress layout: a month chart view, a max/min/average summary view and five
 * text views sitting under a LinearLayout root. inflate creates the tree from the layout resource
 * and hands it to bind. bind looks up each child by id in a fixed order and stops at the first one
 * not found, reporting it by name. Only a fully resolved tree yields a binding, and its references
 * then stay fixed.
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
import com.zensavex.ringmobile.view.CusMonthStressChartView;
import com.zensavex.ringmobile.view.MaxAndMineAndAvgView;

public final class FragmentStressMonthLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, which is what callers attach or set as a fragment's
   * content view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusMonthStressChartView cusMonthStressView;

  @NonNull
  public final TextView stressMonthBadTv;

  @NonNull
  public final TextView stressMonthDateTv;

  @NonNull
  public final TextView stressMonthLittleTv;

  @NonNull
  public final MaxAndMineAndAvgView stressMonthMaxView;

  @NonNull
  public final TextView stressMonthNormalTv;

  @NonNull
  public final TextView stressMonthRelaxTv;

  private FragmentStressMonthLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CusMonthStressChartView cusMonthStressView, @NonNull TextView stressMonthBadTv,
      @NonNull TextView stressMonthDateTv, @NonNull TextView stressMonthLittleTv,
      @NonNull MaxAndMineAndAvgView stressMonthMaxView, @NonNull TextView stressMonthNormalTv,
      @NonNull TextView stressMonthRelaxTv) {
    this.rootView = rootView;
    this.cusMonthStressView = cusMonthStressView;
    this.stressMonthBadTv = stressMonthBadTv;
    this.stressMonthDateTv = stressMonthDateTv;
    this.stressMonthLittleTv = stressMonthLittleTv;
    this.stressMonthMaxView = stressMonthMaxView;
    this.stressMonthNormalTv = stressMonthNormalTv;
    this.stressMonthRelaxTv = stressMonthRelaxTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStressMonthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the null-parent path: no layout params are generated for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStressMonthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while attachToRoot stays false; attaching is
    // done below only on request, and that request requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stress_month_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStressMonthLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups follow alphabetical order of id name, which is also the constructor's argument
      // order after the root.
      id = R.id.cusMonthStressView;
      // findChildViewById searches only below rootView, and its result is checked against the
      // declared type at the assignment, so a view of another class under this id throws
      // ClassCastException.
      CusMonthStressChartView cusMonthStressView = ViewBindings.findChildViewById(rootView, id);
      if (cusMonthStressView == null) {
        break missingId;
      }

      id = R.id.stressMonthBadTv;
      TextView stressMonthBadTv = ViewBindings.findChildViewById(rootView, id);
      if (stressMonthBadTv == null) {
        break missingId;
      }

      id = R.id.stressMonthDateTv;
      TextView stressMonthDateTv = ViewBindings.findChildViewById(rootView, id);
      if (stressMonthDateTv == null) {
        break missingId;
      }

      id = R.id.stressMonthLittleTv;
      TextView stressMonthLittleTv = ViewBindings.findChildViewById(rootView, id);
      if (stressMonthLittleTv == null) {
        break missingId;
      }

      id = R.id.stressMonthMaxView;
      MaxAndMineAndAvgView stressMonthMaxView = ViewBindings.findChildViewById(rootView, id);
      if (stressMonthMaxView == null) {
        break missingId;
      }

      id = R.id.stressMonthNormalTv;
      TextView stressMonthNormalTv = ViewBindings.findChildViewById(rootView, id);
      if (stressMonthNormalTv == null) {
        break missingId;
      }

      id = R.id.stressMonthRelaxTv;
      TextView stressMonthRelaxTv = ViewBindings.findChildViewById(rootView, id);
      if (stressMonthRelaxTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root view must be a LinearLayout for this
      // cast to pass.
      return new FragmentStressMonthLayoutBinding((LinearLayout) rootView, cusMonthStressView,
          stressMonthBadTv, stressMonthDateTv, stressMonthLittleTv, stressMonthMaxView,
          stressMonthNormalTv, stressMonthRelaxTv);
    }
    // For example, with stressMonthMaxView missing, id equals R.id.stressMonthMaxView when control
    // breaks out, the normal and relax text views are never looked up, and getResourceName
    // supplies the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

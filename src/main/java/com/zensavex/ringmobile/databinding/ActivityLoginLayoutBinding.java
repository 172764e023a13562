/*
 * Binds the activity_login_layout tree into eight typed fields: image and text views, a CheckBox
 * and a ViewPager2 under a LinearLayout root. The inflate overloads create the tree and pass it to
 * bind. bind checks each child in declaration order and either builds the instance or throws a
 * NullPointerException naming the first absent id. The references are fixed at construction, so
 * they always point into the tree that bind was given.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zensavex.ringmobile.R;

public final class ActivityLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView loginByPhoneImageView;

  @NonNull
  public final TextView loginByPhoneTxtView;

  @NonNull
  public final CheckBox loginCheckBox;

  @NonNull
  public final ImageView loginMailImageView;

  @NonNull
  public final TextView loginMailTxtView;

  @NonNull
  public final TextView loginPrivacyTv;

  @NonNull
  public final TextView loginUserProtocolTv;

  /**
   * Looked up as a ViewPager2. If a view with this id has a different type, bind throws
   * ClassCastException at the assignment instead of returning null.
   */
  @NonNull
  public final ViewPager2 loginViewPager2;

  /**
   * Private, so every instance passes through bind's lookups first.
   */
  private ActivityLoginLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView loginByPhoneImageView, @NonNull TextView loginByPhoneTxtView,
      @NonNull CheckBox loginCheckBox, @NonNull ImageView loginMailImageView,
      @NonNull TextView loginMailTxtView, @NonNull TextView loginPrivacyTv,
      @NonNull TextView loginUserProtocolTv, @NonNull ViewPager2 loginViewPager2) {
    this.rootView = rootView;
    this.loginByPhoneImageView = loginByPhoneImageView;
    this.loginByPhoneTxtView = loginByPhoneTxtView;
    this.loginCheckBox = loginCheckBox;
    this.loginMailImageView = loginMailImageView;
    this.loginMailTxtView = loginMailTxtView;
    this.loginPrivacyTv = loginPrivacyTv;
    this.loginUserProtocolTv = loginUserProtocolTv;
    this.loginViewPager2 = loginViewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root, which bind needs, while a non-null parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_login_layout, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose descendants carry all eight ids. The root itself is
   * never matched by a lookup.
   */
  @NonNull
  public static ActivityLoginLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves the first missing id behind. For
    // example, if loginCheckBox is absent, the two phone views pass and the message names
    // loginCheckBox, and the five later lookups never run.
    missingId: {
      id = R.id.loginByPhoneImageView;
      ImageView loginByPhoneImageView = ViewBindings.findChildViewById(rootView, id);
      if (loginByPhoneImageView == null) {
        break missingId;
      }

      id = R.id.loginByPhoneTxtView;
      TextView loginByPhoneTxtView = ViewBindings.findChildViewById(rootView, id);
      if (loginByPhoneTxtView == null) {
        break missingId;
      }

      id = R.id.loginCheckBox;
      CheckBox loginCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (loginCheckBox == null) {
        break missingId;
      }

      id = R.id.loginMailImageView;
      ImageView loginMailImageView = ViewBindings.findChildViewById(rootView, id);
      if (loginMailImageView == null) {
        break missingId;
      }

      id = R.id.loginMailTxtView;
      TextView loginMailTxtView = ViewBindings.findChildViewById(rootView, id);
      if (loginMailTxtView == null) {
        break missingId;
      }

      id = R.id.loginPrivacyTv;
      TextView loginPrivacyTv = ViewBindings.findChildViewById(rootView, id);
      if (loginPrivacyTv == null) {
        break missingId;
      }

      id = R.id.loginUserProtocolTv;
      TextView loginUserProtocolTv = ViewBindings.findChildViewById(rootView, id);
      if (loginUserProtocolTv == null) {
        break missingId;
      }

      id = R.id.loginViewPager2;
      ViewPager2 loginViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (loginViewPager2 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The LinearLayout cast is the last check
      // that can fail.
      return new ActivityLoginLayoutBinding((LinearLayout) rootView, loginByPhoneImageView,
          loginByPhoneTxtView, loginCheckBox, loginMailImageView, loginMailTxtView, loginPrivacyTv,
          loginUserProtocolTv, loginViewPager2);
    }
    // The numeric id is turned into its resource name so the failure states which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

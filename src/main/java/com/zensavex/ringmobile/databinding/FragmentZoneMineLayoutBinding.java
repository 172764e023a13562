/*
 * Binds the profile zone layout to typed references to eight children under a LinearLayout root.
 * These are two text views, a nested LinearLayout, four SettingBar rows and one CommMenuView.
 * inflate builds the tree from the layout resource and always finishes in bind. bind resolves each
 * child by id and stops at the first one it cannot find. Only a fully resolved tree produces a
 * binding, whose public fields then stay fixed and non-null.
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
import com.zensavex.ringmobile.widget.CommMenuView;
import com.hjq.widget.layout.SettingBar;

public final class FragmentZoneMineLayoutBinding implements ViewBinding {
  /**
   * This root is distinct from mineUserLayout below, which is a nested LinearLayout found among
   * its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mineNickNameTv;

  @NonNull
  public final SettingBar minePrivacyBar;

  /**
   * A container inside the root, not the root itself; findChildViewById skips rootView, so this id
   * must sit on a descendant.
   */
  @NonNull
  public final LinearLayout mineUserLayout;

  @NonNull
  public final TextView serverTypeTv;

  @NonNull
  public final CommMenuView zoneCommonProblemBar;

  @NonNull
  public final SettingBar zoneMineUserProtocolBar;

  @NonNull
  public final SettingBar zoneSetLayout;

  @NonNull
  public final SettingBar zoneUserInfoLayout;

  private FragmentZoneMineLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mineNickNameTv, @NonNull SettingBar minePrivacyBar,
      @NonNull LinearLayout mineUserLayout, @NonNull TextView serverTypeTv,
      @NonNull CommMenuView zoneCommonProblemBar, @NonNull SettingBar zoneMineUserProtocolBar,
      @NonNull SettingBar zoneSetLayout, @NonNull SettingBar zoneUserInfoLayout) {
    this.rootView = rootView;
    this.mineNickNameTv = mineNickNameTv;
    this.minePrivacyBar = minePrivacyBar;
    this.mineUserLayout = mineUserLayout;
    this.serverTypeTv = serverTypeTv;
    this.zoneCommonProblemBar = zoneCommonProblemBar;
    this.zoneMineUserProtocolBar = zoneMineUserProtocolBar;
    this.zoneSetLayout = zoneSetLayout;
    this.zoneUserInfoLayout = zoneUserInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZoneMineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with no parent and no attach, so the root's XML layout params are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoneMineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params here; the conditional addView below
    // attaches the root, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_zone_mine_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZoneMineLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, matching the constructor's parameter order
      // after the root.
      id = R.id.mineNickNameTv;
      TextView mineNickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mineNickNameTv == null) {
        break missingId;
      }

      id = R.id.minePrivacyBar;
      // The inferred return type means a view under this id that is not a SettingBar throws
      // ClassCastException at this assignment.
      SettingBar minePrivacyBar = ViewBindings.findChildViewById(rootView, id);
      if (minePrivacyBar == null) {
        break missingId;
      }

      id = R.id.mineUserLayout;
      LinearLayout mineUserLayout = ViewBindings.findChildViewById(rootView, id);
      if (mineUserLayout == null) {
        break missingId;
      }

      id = R.id.serverTypeTv;
      TextView serverTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (serverTypeTv == null) {
        break missingId;
      }

      id = R.id.zoneCommonProblemBar;
      CommMenuView zoneCommonProblemBar = ViewBindings.findChildViewById(rootView, id);
      if (zoneCommonProblemBar == null) {
        break missingId;
      }

      id = R.id.zoneMineUserProtocolBar;
      SettingBar zoneMineUserProtocolBar = ViewBindings.findChildViewById(rootView, id);
      if (zoneMineUserProtocolBar == null) {
        break missingId;
      }

      id = R.id.zoneSetLayout;
      SettingBar zoneSetLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoneSetLayout == null) {
        break missingId;
      }

      id = R.id.zoneUserInfoLayout;
      SettingBar zoneUserInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoneUserInfoLayout == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null; the cast requires the layout's root
      // to be a LinearLayout.
      return new FragmentZoneMineLayoutBinding((LinearLayout) rootView, mineNickNameTv,
          minePrivacyBar, mineUserLayout, serverTypeTv, zoneCommonProblemBar,
          zoneMineUserProtocolBar, zoneSetLayout, zoneUserInfoLayout);
    }
    // For example, if the first four children resolve but zoneCommonProblemBar does not, id holds
    // R.id.zoneCommonProblemBar here, the three remaining SettingBar lookups are skipped, and that
    // id's resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

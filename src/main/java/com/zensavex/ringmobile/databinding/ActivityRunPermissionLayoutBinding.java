/*
 * Binds the views of activity_run_permission_layout to seventeen public fields under a
 * LinearLayout root. Either inflate overload yields the view tree, bind resolves sixteen of the
 * fields by child ID and the seventeenth by casting the root, and only then does the private
 * constructor store them all. A missing ID stops bind with a NullPointerException naming that
 * resource, so a returned binding never holds a null field. The class only locates views; what
 * each row shows and how it reacts is left to the code using the fields.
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
import com.zensavex.ringmobile.view.AppRunPermissionView;
import com.hjq.shape.view.ShapeTextView;

public final class ActivityRunPermissionLayoutBinding implements ViewBinding {
  /**
   * The same LinearLayout that bind also stores in runPermissionRootView; getRoot() returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * batteryDescView and runDescView share the type AppRunPermissionView but have separate IDs, so
   * each field is checked on its own in bind.
   */
  @NonNull
  public final AppRunPermissionView batteryDescView;

  @NonNull
  public final TextView itemPermissionContentTv;

  @NonNull
  public final ShapeTextView itemPermissionStateTv;

  @NonNull
  public final TextView itemPermissionTitleTv;

  @NonNull
  public final TextView permissionBatteryDTv;

  @NonNull
  public final TextView permissionBatteryTv;

  @NonNull
  public final TextView permissionClearDescTv;

  @NonNull
  public final TextView permissionClearTitleTv;

  @NonNull
  public final ShapeTextView permissionClearTv;

  @NonNull
  public final TextView permissionLocationDescTv;

  @NonNull
  public final ShapeTextView permissionLocationTv;

  @NonNull
  public final TextView permissionNotifyTitleTv;

  @NonNull
  public final ShapeTextView permissionNotifyTv;

  @NonNull
  public final ShapeTextView permissionPowerSaveTv;

  @NonNull
  public final TextView phoneBrandTv;

  @NonNull
  public final AppRunPermissionView runDescView;

  /**
   * Taken from the root by cast, not by child lookup; it is identical to getRoot().
   */
  @NonNull
  public final LinearLayout runPermissionRootView;

  /**
   * Eighteen parameters: nine TextView, five ShapeTextView, two AppRunPermissionView and two
   * LinearLayout. Same-typed parameters can be swapped without a compile error, so the call in
   * bind must keep this exact order.
   */
  private ActivityRunPermissionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppRunPermissionView batteryDescView, @NonNull TextView itemPermissionContentTv,
      @NonNull ShapeTextView itemPermissionStateTv, @NonNull TextView itemPermissionTitleTv,
      @NonNull TextView permissionBatteryDTv, @NonNull TextView permissionBatteryTv,
      @NonNull TextView permissionClearDescTv, @NonNull TextView permissionClearTitleTv,
      @NonNull ShapeTextView permissionClearTv, @NonNull TextView permissionLocationDescTv,
      @NonNull ShapeTextView permissionLocationTv, @NonNull TextView permissionNotifyTitleTv,
      @NonNull ShapeTextView permissionNotifyTv, @NonNull ShapeTextView permissionPowerSaveTv,
      @NonNull TextView phoneBrandTv, @NonNull AppRunPermissionView runDescView,
      @NonNull LinearLayout runPermissionRootView) {
    this.rootView = rootView;
    this.batteryDescView = batteryDescView;
    this.itemPermissionContentTv = itemPermissionContentTv;
    this.itemPermissionStateTv = itemPermissionStateTv;
    this.itemPermissionTitleTv = itemPermissionTitleTv;
    this.permissionBatteryDTv = permissionBatteryDTv;
    this.permissionBatteryTv = permissionBatteryTv;
    this.permissionClearDescTv = permissionClearDescTv;
    this.permissionClearTitleTv = permissionClearTitleTv;
    this.permissionClearTv = permissionClearTv;
    this.permissionLocationDescTv = permissionLocationDescTv;
    this.permissionLocationTv = permissionLocationTv;
    this.permissionNotifyTitleTv = permissionNotifyTitleTv;
    this.permissionNotifyTv = permissionNotifyTv;
    this.permissionPowerSaveTv = permissionPowerSaveTv;
    this.phoneBrandTv = phoneBrandTv;
    this.runDescView = runDescView;
    this.runPermissionRootView = runPermissionRootView;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRunPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied until the caller
    // attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRunPermissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout root; with attach true the inflater would
    // return parent instead.
    View root = inflater.inflate(R.layout.activity_run_permission_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRunPermissionLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check assigns id before its lookup. After a break, id therefore names the first missing
    // view in declaration order, and the compiler sees it as definitely assigned at the throw
    // below.
    missingId: {
      id = R.id.batteryDescView;
      AppRunPermissionView batteryDescView = ViewBindings.findChildViewById(rootView, id);
      if (batteryDescView == null) {
        break missingId;
      }

      id = R.id.itemPermissionContentTv;
      TextView itemPermissionContentTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPermissionContentTv == null) {
        break missingId;
      }

      id = R.id.itemPermissionStateTv;
      // The generic lookup casts at this assignment, so a plain TextView under this ID fails with
      // ClassCastException rather than the missing-ID message.
      ShapeTextView itemPermissionStateTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPermissionStateTv == null) {
        break missingId;
      }

      id = R.id.itemPermissionTitleTv;
      TextView itemPermissionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPermissionTitleTv == null) {
        break missingId;
      }

      id = R.id.permissionBatteryDTv;
      TextView permissionBatteryDTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionBatteryDTv == null) {
        break missingId;
      }

      id = R.id.permissionBatteryTv;
      TextView permissionBatteryTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionBatteryTv == null) {
        break missingId;
      }

      id = R.id.permissionClearDescTv;
      TextView permissionClearDescTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionClearDescTv == null) {
        break missingId;
      }

      id = R.id.permissionClearTitleTv;
      TextView permissionClearTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionClearTitleTv == null) {
        break missingId;
      }

      id = R.id.permissionClearTv;
      ShapeTextView permissionClearTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionClearTv == null) {
        break missingId;
      }

      id = R.id.permissionLocationDescTv;
      TextView permissionLocationDescTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionLocationDescTv == null) {
        break missingId;
      }

      id = R.id.permissionLocationTv;
      ShapeTextView permissionLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionLocationTv == null) {
        break missingId;
      }

      id = R.id.permissionNotifyTitleTv;
      TextView permissionNotifyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionNotifyTitleTv == null) {
        break missingId;
      }

      id = R.id.permissionNotifyTv;
      ShapeTextView permissionNotifyTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionNotifyTv == null) {
        break missingId;
      }

      id = R.id.permissionPowerSaveTv;
      ShapeTextView permissionPowerSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (permissionPowerSaveTv == null) {
        break missingId;
      }

      id = R.id.phoneBrandTv;
      TextView phoneBrandTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneBrandTv == null) {
        break missingId;
      }

      id = R.id.runDescView;
      AppRunPermissionView runDescView = ViewBindings.findChildViewById(rootView, id);
      if (runDescView == null) {
        break missingId;
      }

      // This cast comes after all sixteen lookups. If the root is not a LinearLayout and also
      // lacks an ID, the missing ID is reported first; only a tree that has every ID gets here and
      // can then fail with ClassCastException.
      LinearLayout runPermissionRootView = (LinearLayout) rootView;

      // The root is passed twice, once as rootView and once as runPermissionRootView, so both
      // fields hold one object.
      return new ActivityRunPermissionLayoutBinding((LinearLayout) rootView, batteryDescView,
          itemPermissionContentTv, itemPermissionStateTv, itemPermissionTitleTv,
          permissionBatteryDTv, permissionBatteryTv, permissionClearDescTv, permissionClearTitleTv,
          permissionClearTv, permissionLocationDescTv, permissionLocationTv, permissionNotifyTitleTv,
          permissionNotifyTv, permissionPowerSaveTv, phoneBrandTv, runDescView,
          runPermissionRootView);
    }
    // getResourceName converts the failing numeric ID into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the login screen rooted at a ShapeConstraintLayout: loginCheckBox, the privacy and
 * user-protocol text views, logonMiddleLayout, the mail/phone ClearEditText with its get-code and
 * sign-in controls, and verticalCodeEditText. inflate builds the tree and hands it to bind, which
 * fills every field in one ordered pass or throws for the first absent ID. The root is held both
 * privately as rootView and publicly as newLoginRootView.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.ClearEditText;

public final class ActivityNewLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final CheckBox loginCheckBox;

  @NonNull
  public final TextView loginPrivacyTv;

  @NonNull
  public final TextView loginUserProtocolTv;

  @NonNull
  public final LinearLayout logonMiddleLayout;

  @NonNull
  public final ClearEditText mailPhoneEditText;

  @NonNull
  public final TextView mailPhoneGetCodeTv;

  @NonNull
  public final ShapeTextView mailPhoneSignInTv;

  /**
   * Alias of rootView. The root element has this ID, and since lookups only search below the root,
   * bind takes it by casting rootView.
   */
  @NonNull
  public final ShapeConstraintLayout newLoginRootView;

  @NonNull
  public final EditText verticalCodeEditText;

  /**
   * Called only from bind after all lookups pass. rootView and newLoginRootView arrive as the same
   * instance.
   */
  private ActivityNewLoginLayoutBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull CheckBox loginCheckBox, @NonNull TextView loginPrivacyTv,
      @NonNull TextView loginUserProtocolTv, @NonNull LinearLayout logonMiddleLayout,
      @NonNull ClearEditText mailPhoneEditText, @NonNull TextView mailPhoneGetCodeTv,
      @NonNull ShapeTextView mailPhoneSignInTv,
      @NonNull ShapeConstraintLayout newLoginRootView, @NonNull EditText verticalCodeEditText) {
    this.rootView = rootView;
    this.loginCheckBox = loginCheckBox;
    this.loginPrivacyTv = loginPrivacyTv;
    this.loginUserProtocolTv = loginUserProtocolTv;
    this.logonMiddleLayout = logonMiddleLayout;
    this.mailPhoneEditText = mailPhoneEditText;
    this.mailPhoneGetCodeTv = mailPhoneGetCodeTv;
    this.mailPhoneSignInTv = mailPhoneSignInTv;
    this.newLoginRootView = newLoginRootView;
    this.verticalCodeEditText = verticalCodeEditText;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. The parent serves only for layout params, and attaching is done
    // by addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewLoginLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result from any lookup breaks here to the error path, with id holding the ID that
    // failed. The sequence is fixed, so loginCheckBox is checked first and verticalCodeEditText
    // last.
    missingId: {
      id = R.id.loginCheckBox;
      CheckBox loginCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (loginCheckBox == null) {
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

      id = R.id.logonMiddleLayout;
      LinearLayout logonMiddleLayout = ViewBindings.findChildViewById(rootView, id);
      if (logonMiddleLayout == null) {
        break missingId;
      }

      id = R.id.mailPhoneEditText;
      // findChildViewById is generic, so the result is cast to ClearEditText on assignment. A view
      // of another class under this ID throws ClassCastException rather than the missing-view
      // error.
      ClearEditText mailPhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (mailPhoneEditText == null) {
        break missingId;
      }

      id = R.id.mailPhoneGetCodeTv;
      TextView mailPhoneGetCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (mailPhoneGetCodeTv == null) {
        break missingId;
      }

      id = R.id.mailPhoneSignInTv;
      ShapeTextView mailPhoneSignInTv = ViewBindings.findChildViewById(rootView, id);
      if (mailPhoneSignInTv == null) {
        break missingId;
      }

      // This cast does not touch id, so if verticalCodeEditText is then missing, the message still
      // names verticalCodeEditText.
      ShapeConstraintLayout newLoginRootView = (ShapeConstraintLayout) rootView;

      id = R.id.verticalCodeEditText;
      EditText verticalCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (verticalCodeEditText == null) {
        break missingId;
      }

      return new ActivityNewLoginLayoutBinding((ShapeConstraintLayout) rootView, loginCheckBox,
          loginPrivacyTv, loginUserProtocolTv, logonMiddleLayout, mailPhoneEditText,
          mailPhoneGetCodeTv, mailPhoneSignInTv, newLoginRootView, verticalCodeEditText);
    }
    // getResourceName turns the failed numeric ID into package:id/name, for example ending in
    // id/mailPhoneGetCodeTv when that view is absent, and the NullPointerException carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

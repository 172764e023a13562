/*
 * Binds the phone login layout's `LinearLayout` root and its four child views into final fields.
 * `inflate` creates the tree from the layout resource, optionally adds it to a parent, then calls
 * `bind`. `bind` searches the children in constructor order and either builds the binding or
 * throws with the resource name of the first one absent.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.view.ClearEditText;

public final class FragmentLoginByPhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText loginByPhoneCodeEdit;

  @NonNull
  public final TextView loginByPhoneGetCodeTv;

  @NonNull
  public final ShapeTextView loginByPhoneTv;

  @NonNull
  public final ClearEditText loginPhoneEdit;

  private FragmentLoginByPhoneLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText loginByPhoneCodeEdit, @NonNull TextView loginByPhoneGetCodeTv,
      @NonNull ShapeTextView loginByPhoneTv, @NonNull ClearEditText loginPhoneEdit) {
    this.rootView = rootView;
    this.loginByPhoneCodeEdit = loginByPhoneCodeEdit;
    this.loginByPhoneGetCodeTv = loginByPhoneGetCodeTv;
    this.loginByPhoneTv = loginByPhoneTv;
    this.loginPhoneEdit = loginPhoneEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginByPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the caller adds `getRoot()` to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginByPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never asks the inflater to attach, so the returned view is the layout's own root. A non-null
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_login_by_phone_layout, parent, false);
    // Only valid with a non-null parent, because `addView` is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginByPhoneLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // A successful pass returns from inside this block. Every `break` skips to the error lines
    // with `id` naming the failed lookup.
    missingId: {
      // Example: if `loginByPhoneCodeEdit` and `loginByPhoneGetCodeTv` exist but `loginByPhoneTv`
      // does not, the error names `loginByPhoneTv` and `loginPhoneEdit` is never searched.
      id = R.id.loginByPhoneCodeEdit;
      EditText loginByPhoneCodeEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginByPhoneCodeEdit == null) {
        break missingId;
      }

      id = R.id.loginByPhoneGetCodeTv;
      TextView loginByPhoneGetCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (loginByPhoneGetCodeTv == null) {
        break missingId;
      }

      id = R.id.loginByPhoneTv;
      ShapeTextView loginByPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (loginByPhoneTv == null) {
        break missingId;
      }

      id = R.id.loginPhoneEdit;
      // The generic lookup is cast to `ClearEditText` on assignment, so a differently typed view
      // with this ID throws `ClassCastException` instead.
      ClearEditText loginPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneEdit == null) {
        break missingId;
      }

      // Throws `ClassCastException` if the root is not a `LinearLayout`, even though every child
      // was found.
      return new FragmentLoginByPhoneLayoutBinding((LinearLayout) rootView, loginByPhoneCodeEdit,
          loginByPhoneGetCodeTv, loginByPhoneTv, loginPhoneEdit);
    }
    // Turns the recorded ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

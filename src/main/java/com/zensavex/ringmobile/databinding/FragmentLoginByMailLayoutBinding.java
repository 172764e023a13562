/*
 * Binds the mail login layout: a `LinearLayout` root and four child views, found by ID in `bind`
 * and kept in final fields. `inflate` builds the tree from the layout resource, may add it to a
 * parent, and delegates to `bind`. `bind` either returns a fully filled binding or throws naming
 * the first missing view.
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

public final class FragmentLoginByMailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClearEditText mailEditText;

  @NonNull
  public final TextView mailGetCodeTv;

  @NonNull
  public final ShapeTextView mailSignInTv;

  @NonNull
  public final EditText verticalCodeEditText;

  private FragmentLoginByMailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText mailEditText, @NonNull TextView mailGetCodeTv,
      @NonNull ShapeTextView mailSignInTv, @NonNull EditText verticalCodeEditText) {
    this.rootView = rootView;
    this.mailEditText = mailEditText;
    this.mailGetCodeTv = mailGetCodeTv;
    this.mailSignInTv = mailSignInTv;
    this.verticalCodeEditText = verticalCodeEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginByMailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginByMailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes `inflate` return the layout's root rather than the parent. The
    // parent, when given, still sets the root's layout params.
    View root = inflater.inflate(R.layout.fragment_login_by_mail_layout, parent, false);
    // Requires a non-null parent when true, since `addView` is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginByMailLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // `id` is rewritten before each lookup, so a `break` leaves it on the view that was not found.
    missingId: {
      id = R.id.mailEditText;
      // `findChildViewById` is generic, so its result is cast to `ClearEditText` on assignment. A
      // view with this ID but another class throws `ClassCastException` here, not the missing-view
      // error.
      ClearEditText mailEditText = ViewBindings.findChildViewById(rootView, id);
      if (mailEditText == null) {
        break missingId;
      }

      id = R.id.mailGetCodeTv;
      TextView mailGetCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (mailGetCodeTv == null) {
        break missingId;
      }

      id = R.id.mailSignInTv;
      ShapeTextView mailSignInTv = ViewBindings.findChildViewById(rootView, id);
      if (mailSignInTv == null) {
        break missingId;
      }

      id = R.id.verticalCodeEditText;
      EditText verticalCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (verticalCodeEditText == null) {
        break missingId;
      }

      // Needs the root to be a `LinearLayout`; all four children have been found by this point.
      return new FragmentLoginByMailLayoutBinding((LinearLayout) rootView, mailEditText,
          mailGetCodeTv, mailSignInTv, verticalCodeEditText);
    }
    // Reached only through a `break`. It builds the message from the resource name of the failed
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

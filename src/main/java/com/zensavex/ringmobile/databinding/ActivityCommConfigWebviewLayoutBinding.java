/*
 * Binds activity_comm_config_webview_layout, exposing the root LinearLayout and six children: a
 * BridgeWebView, a ShapeView, a ConstraintLayout, an ImageView and two TextViews. inflate creates
 * the tree and delegates to bind. bind resolves the six children in a fixed order and throws
 * NullPointerException with the resource name of the first absent one. Every lookup must succeed
 * before the constructor runs, so a returned binding never holds a null view.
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
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.hjq.shape.view.ShapeView;

public final class ActivityCommConfigWebviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BridgeWebView commWebView;

  @NonNull
  public final ShapeView redPointView;

  @NonNull
  public final ConstraintLayout webTitleLayout;

  @NonNull
  public final ImageView webViewLeftImgView;

  @NonNull
  public final TextView webViewRightTv;

  @NonNull
  public final TextView webViewTitleTv;

  private ActivityCommConfigWebviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BridgeWebView commWebView, @NonNull ShapeView redPointView,
      @NonNull ConstraintLayout webTitleLayout, @NonNull ImageView webViewLeftImgView,
      @NonNull TextView webViewRightTv, @NonNull TextView webViewTitleTv) {
    this.rootView = rootView;
    this.commWebView = commWebView;
    this.redPointView = redPointView;
    this.webTitleLayout = webTitleLayout;
    this.webViewLeftImgView = webViewLeftImgView;
    this.webViewRightTv = webViewRightTv;
    this.webViewTitleTv = webViewTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommConfigWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommConfigWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the optional addView below controls attachment; with
    // attachToParent true, a null parent fails there.
    View root = inflater.inflate(R.layout.activity_comm_config_webview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommConfigWebviewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // commWebView is checked first, so a layout lacking several of these views reports
      // commWebView before the others.
      id = R.id.commWebView;
      BridgeWebView commWebView = ViewBindings.findChildViewById(rootView, id);
      if (commWebView == null) {
        break missingId;
      }

      id = R.id.redPointView;
      ShapeView redPointView = ViewBindings.findChildViewById(rootView, id);
      if (redPointView == null) {
        break missingId;
      }

      // Views at any depth below the root are found, so nesting these views inside other
      // containers in the layout does not change this lookup.
      id = R.id.webTitleLayout;
      ConstraintLayout webTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (webTitleLayout == null) {
        break missingId;
      }

      id = R.id.webViewLeftImgView;
      ImageView webViewLeftImgView = ViewBindings.findChildViewById(rootView, id);
      if (webViewLeftImgView == null) {
        break missingId;
      }

      id = R.id.webViewRightTv;
      TextView webViewRightTv = ViewBindings.findChildViewById(rootView, id);
      if (webViewRightTv == null) {
        break missingId;
      }

      // Last check: reaching the constructor means all six ids resolved.
      id = R.id.webViewTitleTv;
      TextView webViewTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (webViewTitleTv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; a different root type
      // throws ClassCastException here even if every child was found.
      return new ActivityCommConfigWebviewLayoutBinding((LinearLayout) rootView, commWebView,
          redPointView, webTitleLayout, webViewLeftImgView, webViewRightTv, webViewTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

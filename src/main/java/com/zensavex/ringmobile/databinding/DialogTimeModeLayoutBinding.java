/*
 * Binds dialog_time_mode_layout: a ShapeLinearLayout root with one plain TextView and three
 * ShapeTextViews. inflate builds the tree and optionally attaches it, then bind looks up the four
 * children in field order. The binding is constructed only when all four exist. Callers reach the
 * views through the public final fields and the root through getRoot.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

@SuppressWarnings("rawtypes")
public final class DialogTimeModeLayoutBinding implements ViewBinding {
    @NonNull private final ShapeLinearLayout rootView;

    /**
     * Typed as a plain TextView, so only TextView methods are available through this field, unlike
     * the three ShapeTextView fields.
     */
    @NonNull public final TextView dialogModelCancelTv;

    @NonNull public final ShapeTextView dialogModelCountdownTv;

    @NonNull public final ShapeTextView dialogModelForwardTv;

    @NonNull public final ShapeTextView dialogModelGroupTv;

    private DialogTimeModeLayoutBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull TextView dialogModelCancelTv, @NonNull ShapeTextView dialogModelCountdownTv,
            @NonNull ShapeTextView dialogModelForwardTv, @NonNull ShapeTextView dialogModelGroupTv) {
        this.rootView = rootView;
        this.dialogModelCancelTv = dialogModelCancelTv;
        this.dialogModelCountdownTv = dialogModelCountdownTv;
        this.dialogModelForwardTv = dialogModelForwardTv;
        this.dialogModelGroupTv = dialogModelGroupTv;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTimeModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the returned root has no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTimeModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root; attaching, when asked,
        // happens in the next step.
        View root = inflater.inflate(R.layout.dialog_time_mode_layout, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTimeModeLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by id.
        int id;
        missingId: {
            id = R.id.dialogModelCancelTv;
            TextView dialogModelCancelTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogModelCancelTv == null) {
                break missingId;
            }

            id = R.id.dialogModelCountdownTv;
            ShapeTextView dialogModelCountdownTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogModelCountdownTv == null) {
                break missingId;
            }

            id = R.id.dialogModelForwardTv;
            ShapeTextView dialogModelForwardTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogModelForwardTv == null) {
                break missingId;
            }

            id = R.id.dialogModelGroupTv;
            ShapeTextView dialogModelGroupTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogModelGroupTv == null) {
                break missingId;
            }

            // Only reached once all four lookups found a view; a root that is not a
            // ShapeLinearLayout fails the cast here.
            return new DialogTimeModeLayoutBinding((ShapeLinearLayout) rootView,
                    dialogModelCancelTv, dialogModelCountdownTv, dialogModelForwardTv,
                    dialogModelGroupTv);
        }
        // Example: if only dialogModelGroupTv is missing, the first three lookups succeed and id
        // is R.id.dialogModelGroupTv when the break happens, so that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

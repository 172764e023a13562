/*
 * Binds the views of the dialog_sinal_layout resource into typed fields. inflate creates the view
 * tree from that layout, optionally adds it to a parent, and hands the root to bind. bind finds
 * five required children and builds the binding through the private constructor. The root must be
 * a ShapeLinearLayout, and each field is set once and never reassigned, so callers read the views
 * straight from the public final fields.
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
import com.hjq.widget.view.StringScrollPicker;

@SuppressWarnings("rawtypes")
public final class DialogSinalLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot. Its type comes from the cast in bind, so a
     * layout whose root is not a ShapeLinearLayout fails there with a ClassCastException.
     */
    @NonNull private final ShapeLinearLayout rootView;

    @NonNull public final ShapeTextView dialogCancelTv;

    @NonNull public final ShapeTextView dialogSureTv;

    @NonNull public final TextView dialogTitleTv;

    @NonNull public final TextView dialogUnitTv;

    /**
     * Found under R.id.sinalPicker and checked last in bind, so it is only reached once the four
     * text views were all found.
     */
    @NonNull public final StringScrollPicker sinalPicker;

    private DialogSinalLayoutBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull ShapeTextView dialogCancelTv, @NonNull ShapeTextView dialogSureTv,
            @NonNull TextView dialogTitleTv, @NonNull TextView dialogUnitTv,
            @NonNull StringScrollPicker sinalPicker) {
        this.rootView = rootView;
        this.dialogCancelTv = dialogCancelTv;
        this.dialogSureTv = dialogSureTv;
        this.dialogTitleTv = dialogTitleTv;
        this.dialogUnitTv = dialogUnitTv;
        this.sinalPicker = sinalPicker;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSinalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so no container supplies layout params and the attach branch of
        // the three-argument overload is skipped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSinalLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true. The parent only supplies layout
        // params here, and the view is added separately below, so bind receives the layout's own
        // root rather than the parent that inflate would return with true.
        View root = inflater.inflate(R.layout.dialog_sinal_layout, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must not be null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSinalLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by id.
        int id;
        missingId: {
            id = R.id.dialogCancelTv;
            ShapeTextView dialogCancelTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogCancelTv == null) {
                break missingId;
            }

            id = R.id.dialogSureTv;
            ShapeTextView dialogSureTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogSureTv == null) {
                break missingId;
            }

            id = R.id.dialogTitleTv;
            TextView dialogTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitleTv == null) {
                break missingId;
            }

            id = R.id.dialogUnitTv;
            TextView dialogUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogUnitTv == null) {
                break missingId;
            }

            id = R.id.sinalPicker;
            StringScrollPicker sinalPicker = ViewBindings.findChildViewById(rootView, id);
            if (sinalPicker == null) {
                break missingId;
            }

            // Reached only when all five lookups returned a view, so the binding never holds a
            // null child.
            return new DialogSinalLayoutBinding((ShapeLinearLayout) rootView, dialogCancelTv,
                    dialogSureTv, dialogTitleTv, dialogUnitTv, sinalPicker);
        }
        // id still holds the value from the lookup that failed. For example, with dialogTitleTv
        // absent, getResourceName gives a full name ending in id/dialogTitleTv for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

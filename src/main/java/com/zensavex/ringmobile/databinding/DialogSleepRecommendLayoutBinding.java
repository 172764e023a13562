/*
 * Binds dialog_sleep_recommend_layout to a typed object holding its ShapeLinearLayout root and one
 * required ShapeTextView. inflate creates the tree, optionally attaches it to a parent, and passes
 * the root to bind. bind either returns a complete binding or throws, so a returned instance never
 * holds a null view.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

@SuppressWarnings("rawtypes")
public final class DialogSleepRecommendLayoutBinding implements ViewBinding {
    @NonNull private final ShapeLinearLayout rootView;

    /**
     * Set once from the lookup in bind and never reassigned.
     */
    @NonNull public final ShapeTextView dialogSleepSuggestTv;

    private DialogSleepRecommendLayoutBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull ShapeTextView dialogSleepSuggestTv) {
        this.rootView = rootView;
        this.dialogSleepSuggestTv = dialogSleepSuggestTv;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSleepRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSleepRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done below, so the inflated
        // root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.dialog_sleep_recommend_layout, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSleepRecommendLayoutBinding bind(@NonNull View rootView) {
        // A missing required child is reported by id.
        int id;
        missingId: {
            id = R.id.dialogSleepSuggestTv;
            ShapeTextView dialogSleepSuggestTv = ViewBindings.findChildViewById(rootView, id);
            if (dialogSleepSuggestTv == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ShapeLinearLayout; any other root type fails
            // with a ClassCastException after the child was already found.
            return new DialogSleepRecommendLayoutBinding((ShapeLinearLayout) rootView,
                    dialogSleepSuggestTv);
        }
        // Only reached through the break, when dialogSleepSuggestTv was not found beneath the
        // root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to dialog_sleep_score_layout. inflate builds the tree and forwards its root
 * to bind, which looks up the single required sleepScoreTv and wraps it together with the root. A
 * missing child stops bind with a NullPointerException naming the id, instead of returning a
 * partly filled binding.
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
public final class DialogSleepScoreLayoutBinding implements ViewBinding {
    @NonNull private final ShapeLinearLayout rootView;

    @NonNull public final ShapeTextView sleepScoreTv;

    private DialogSleepScoreLayoutBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull ShapeTextView sleepScoreTv) {
        this.rootView = rootView;
        this.sleepScoreTv = sleepScoreTv;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSleepScoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attach, so the caller must add getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSleepScoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root, which is what bind casts to
        // ShapeLinearLayout.
        View root = inflater.inflate(R.layout.dialog_sleep_score_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSleepScoreLayoutBinding bind(@NonNull View rootView) {
        // A missing required child is reported by id.
        int id;
        missingId: {
            id = R.id.sleepScoreTv;
            ShapeTextView sleepScoreTv = ViewBindings.findChildViewById(rootView, id);
            if (sleepScoreTv == null) {
                break missingId;
            }

            return new DialogSleepScoreLayoutBinding((ShapeLinearLayout) rootView, sleepScoreTv);
        }
        // getResourceName turns the failing id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

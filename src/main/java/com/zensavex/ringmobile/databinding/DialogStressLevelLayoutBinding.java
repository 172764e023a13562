/*
 * Typed binding for dialog_stress_level_layout, whose ShapeLinearLayout root holds one required
 * ShapeTextView, stressLevelDescTv. Both inflate overloads end in bind, so the same lookup and
 * failure rule applies whether the caller inflates a new tree or binds an existing view.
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
public final class DialogStressLevelLayoutBinding implements ViewBinding {
    @NonNull private final ShapeLinearLayout rootView;

    /**
     * Looked up beneath the root in bind and never null once a binding exists.
     */
    @NonNull public final ShapeTextView stressLevelDescTv;

    private DialogStressLevelLayoutBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull ShapeTextView stressLevelDescTv) {
        this.rootView = rootView;
        this.stressLevelDescTv = stressLevelDescTv;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStressLevelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStressLevelLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root itself, which bind expects to
        // cast; passing true would return the parent instead.
        View root = inflater.inflate(R.layout.dialog_stress_level_layout, parent, false);
        if (attachToParent) {
            // Adding after inflation means a null parent with attachToParent true fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStressLevelLayoutBinding bind(@NonNull View rootView) {
        // A missing required child is reported by id.
        int id;
        missingId: {
            id = R.id.stressLevelDescTv;
            ShapeTextView stressLevelDescTv = ViewBindings.findChildViewById(rootView, id);
            if (stressLevelDescTv == null) {
                break missingId;
            }

            // Fails with a ClassCastException if the layout root is not a ShapeLinearLayout.
            return new DialogStressLevelLayoutBinding((ShapeLinearLayout) rootView,
                    stressLevelDescTv);
        }
        // Only reached through the break, so id names the child that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

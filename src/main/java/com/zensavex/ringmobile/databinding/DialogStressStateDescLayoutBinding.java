/*
 * Binds dialog_stress_state_desc_layout into four typed fields under a ShapeLinearLayout root: one
 * ShapeTextView and three TextViews. Data flows one way, from inflate to bind to the private
 * constructor. bind checks the children in the order confirm, content, title, experience content,
 * and reports the first absent one. Because the fields are final and set once, a binding is tied
 * to the single view tree it was built from; inflating again gives a new, separate binding.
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
public final class DialogStressStateDescLayoutBinding implements ViewBinding {
    @NonNull private final ShapeLinearLayout rootView;

    /**
     * The only child typed as ShapeTextView; the other three are plain TextViews.
     */
    @NonNull public final ShapeTextView stressStateDescConfirmTv;

    @NonNull public final TextView stressStateDescContentTv;

    @NonNull public final TextView stressStateDescTitleTv;

    @NonNull public final TextView stressStateExperienceContentTv;

    private DialogStressStateDescLayoutBinding(@NonNull ShapeLinearLayout rootView,
            @NonNull ShapeTextView stressStateDescConfirmTv,
            @NonNull TextView stressStateDescContentTv, @NonNull TextView stressStateDescTitleTv,
            @NonNull TextView stressStateExperienceContentTv) {
        this.rootView = rootView;
        this.stressStateDescConfirmTv = stressStateDescConfirmTv;
        this.stressStateDescContentTv = stressStateDescContentTv;
        this.stressStateDescTitleTv = stressStateDescTitleTv;
        this.stressStateExperienceContentTv = stressStateExperienceContentTv;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStressStateDescLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root is detached and must be added to a
        // container by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStressStateDescLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; the explicit addView below does the
        // attaching, so bind always gets the layout root.
        View root = inflater.inflate(R.layout.dialog_stress_state_desc_layout, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStressStateDescLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by id.
        int id;
        missingId: {
            id = R.id.stressStateDescConfirmTv;
            ShapeTextView stressStateDescConfirmTv = ViewBindings.findChildViewById(rootView, id);
            if (stressStateDescConfirmTv == null) {
                break missingId;
            }

            id = R.id.stressStateDescContentTv;
            TextView stressStateDescContentTv = ViewBindings.findChildViewById(rootView, id);
            if (stressStateDescContentTv == null) {
                break missingId;
            }

            id = R.id.stressStateDescTitleTv;
            TextView stressStateDescTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (stressStateDescTitleTv == null) {
                break missingId;
            }

            id = R.id.stressStateExperienceContentTv;
            TextView stressStateExperienceContentTv = ViewBindings.findChildViewById(rootView, id);
            if (stressStateExperienceContentTv == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the cast requires a ShapeLinearLayout
            // root.
            return new DialogStressStateDescLayoutBinding((ShapeLinearLayout) rootView,
                    stressStateDescConfirmTv, stressStateDescContentTv, stressStateDescTitleTv,
                    stressStateExperienceContentTv);
        }
        // Example: if both stressStateDescTitleTv and stressStateExperienceContentTv are missing,
        // the break happens at the title check, so only the title id appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

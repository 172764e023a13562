/*
 * Binds dialog_voice_set_layout: a LinearLayout root around one required RecyclerView. inflate
 * forwards the created root to bind, which returns the binding or throws a NullPointerException
 * naming the missing id.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zensavex.ringmobile.R;

@SuppressWarnings("rawtypes")
public final class DialogVoiceSetLayoutBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so the layout's root must be a LinearLayout or a
     * subclass of it.
     */
    @NonNull private final LinearLayout rootView;

    /**
     * Found under R.id.dialogVoiceRecyclerView. The binding only holds the reference and sets no
     * adapter or layout manager on it.
     */
    @NonNull public final RecyclerView dialogVoiceRecyclerView;

    private DialogVoiceSetLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView dialogVoiceRecyclerView) {
        this.rootView = rootView;
        this.dialogVoiceRecyclerView = dialogVoiceRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVoiceSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVoiceSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachment is done explicitly below so that bind
        // receives the inflated root.
        View root = inflater.inflate(R.layout.dialog_voice_set_layout, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVoiceSetLayoutBinding bind(@NonNull View rootView) {
        // A missing required child is reported by id.
        int id;
        missingId: {
            id = R.id.dialogVoiceRecyclerView;
            RecyclerView dialogVoiceRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (dialogVoiceRecyclerView == null) {
                break missingId;
            }

            // Reached only when the RecyclerView was found beneath the root.
            return new DialogVoiceSetLayoutBinding((LinearLayout) rootView,
                    dialogVoiceRecyclerView);
        }
        // id is the RecyclerView id, the only one checked, so the message always names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

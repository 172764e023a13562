/*
 * Wraps empty_white_noise_holder_view, a layout whose root is the only view bound. bind performs
 * no child lookup and stores the same View as both rootView and whiteNoiseHolderView.
 */
package com.zensavex.ringmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zensavex.ringmobile.R;

@SuppressWarnings("rawtypes")
public final class EmptyWhiteNoiseHolderViewBinding implements ViewBinding {
    @NonNull private final View rootView;

    /**
     * The same object as rootView, so a change made through either field affects one view.
     */
    @NonNull public final View whiteNoiseHolderView;

    private EmptyWhiteNoiseHolderViewBinding(@NonNull View rootView,
            @NonNull View whiteNoiseHolderView) {
        this.rootView = rootView;
        this.whiteNoiseHolderView = whiteNoiseHolderView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyWhiteNoiseHolderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyWhiteNoiseHolderViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root itself, which becomes both
        // fields in bind.
        View root = inflater.inflate(R.layout.empty_white_noise_holder_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyWhiteNoiseHolderViewBinding bind(@NonNull View rootView) {
        // The only failure case here is a null root, reported with the parameter name; no cast is
        // made, so any view type is accepted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is passed twice because the holder view is the root itself.
        return new EmptyWhiteNoiseHolderViewBinding(rootView, rootView);
    }
}

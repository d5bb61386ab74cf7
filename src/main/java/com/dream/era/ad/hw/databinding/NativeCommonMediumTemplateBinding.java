/*
 * Wraps the root view of the medium common native template. bind does no child lookups, so it
 * accepts any view without checking which layout it came from.
 */
package com.dream.era.ad.hw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dream.era.ad.hw.R;

public final class NativeCommonMediumTemplateBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private NativeCommonMediumTemplateBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeCommonMediumTemplateBinding bind(@NonNull View rootView) {
        return new NativeCommonMediumTemplateBinding(rootView);
    }

    @NonNull
    public static NativeCommonMediumTemplateBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Passing parent to the inflater resolves layout params even when the view is not
        // attached. attachToParent alone decides whether addView is called.
        View root = inflater.inflate(R.layout.native_common_medium_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

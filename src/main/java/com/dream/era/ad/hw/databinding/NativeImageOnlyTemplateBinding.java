/*
 * Wraps the root of the image-only native template for view binding. No child views are cached, so
 * getRoot is the only way into the layout.
 */
package com.dream.era.ad.hw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dream.era.ad.hw.R;

public final class NativeImageOnlyTemplateBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private NativeImageOnlyTemplateBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeImageOnlyTemplateBinding bind(@NonNull View rootView) {
        return new NativeImageOnlyTemplateBinding(rootView);
    }

    @NonNull
    public static NativeImageOnlyTemplateBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only. The new root joins the parent through
        // addView, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.native_image_only_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Wraps the root view of the three-image native template. bind only stores the view, so the
 * layout's contents are never checked.
 */
package com.dream.era.ad.hw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dream.era.ad.hw.R;

public final class NativeThreeImagesTemplateBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private NativeThreeImagesTemplateBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeThreeImagesTemplateBinding bind(@NonNull View rootView) {
        return new NativeThreeImagesTemplateBinding(rootView);
    }

    @NonNull
    public static NativeThreeImagesTemplateBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent's layout params apply. The root is added to the
        // parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.native_three_images_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

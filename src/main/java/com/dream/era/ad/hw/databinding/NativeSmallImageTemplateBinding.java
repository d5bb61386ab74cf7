/*
 * Gives view-binding access to the small-image native template's root view. bind stores the given
 * view as is and performs no lookups.
 */
package com.dream.era.ad.hw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dream.era.ad.hw.R;

public final class NativeSmallImageTemplateBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private NativeSmallImageTemplateBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeSmallImageTemplateBinding bind(@NonNull View rootView) {
        return new NativeSmallImageTemplateBinding(rootView);
    }

    @NonNull
    public static NativeSmallImageTemplateBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself. When attachToParent is true, the root is added as
        // the parent's last child.
        View root = inflater.inflate(R.layout.native_small_image_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Holds the small native template's root view behind the ViewBinding interface. It keeps no
 * references to child views.
 */
package com.dream.era.ad.hw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dream.era.ad.hw.R;

public final class NativeSmallTemplateBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private NativeSmallTemplateBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeSmallTemplateBinding bind(@NonNull View rootView) {
        return new NativeSmallTemplateBinding(rootView);
    }

    @NonNull
    public static NativeSmallTemplateBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params during inflation. With attachToParent false, the
        // caller must add getRoot() to a container itself.
        View root = inflater.inflate(R.layout.native_small_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

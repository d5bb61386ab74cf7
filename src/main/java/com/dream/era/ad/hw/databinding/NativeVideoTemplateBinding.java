/*
 * View binding for the native video template that exposes just the root view. This is the same
 * layout that NativeViewFactory inflates for video ads.
 */
package com.dream.era.ad.hw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dream.era.ad.hw.R;

public final class NativeVideoTemplateBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private NativeVideoTemplateBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeVideoTemplateBinding bind(@NonNull View rootView) {
        return new NativeVideoTemplateBinding(rootView);
    }

    @NonNull
    public static NativeVideoTemplateBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // The parent resolves layout params here, and addView runs only when attachToParent is
        // set.
        View root = inflater.inflate(R.layout.native_video_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

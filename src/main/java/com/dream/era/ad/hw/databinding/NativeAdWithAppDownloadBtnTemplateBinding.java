/*
 * View binding for the native ad template with an app download button. It wraps only the layout's
 * root view and exposes no child references, so callers find child views themselves.
 */
package com.dream.era.ad.hw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dream.era.ad.hw.R;

public final class NativeAdWithAppDownloadBtnTemplateBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private NativeAdWithAppDownloadBtnTemplateBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NativeAdWithAppDownloadBtnTemplateBinding bind(@NonNull View rootView) {
        return new NativeAdWithAppDownloadBtnTemplateBinding(rootView);
    }

    @NonNull
    public static NativeAdWithAppDownloadBtnTemplateBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets the parent's layout params apply. addView then
        // attaches the view only when the caller asks for it.
        View root = inflater.inflate(R.layout.native_ad_with_app_download_btn_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

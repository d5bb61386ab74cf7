/*
 * View binding for R.layout.item_vip3, whose root is a FrameLayout, with no child references kept.
 * Each inflate overload delegates to bind, whose cast throws ClassCastException when the root is
 * not a FrameLayout.
 */
package com.dream.era.global.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dream.era.global.cn.R;

public final class ItemVip3Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ItemVip3Binding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVip3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent only provides layout params while inflating. The root is then attached manually when
     * attachToParent is true, and a null parent in that case makes addView fail.
     */
    @NonNull
    public static ItemVip3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_vip3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVip3Binding bind(@NonNull View rootView) {
        return new ItemVip3Binding((FrameLayout) rootView);
    }
}

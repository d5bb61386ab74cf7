/*
 * Binds R.layout.layout_account_item, whose root is a FrameLayout, keeping that root and nothing
 * else. Both inflate overloads return through bind, whose cast throws ClassCastException when the
 * root is not a FrameLayout.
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

public final class LayoutAccountItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private LayoutAccountItemBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent only shapes the layout params because the inflater never attaches. The root is added
     * by addView when attachToParent is true, and parent must be non-null for that call.
     */
    @NonNull
    public static LayoutAccountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_account_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAccountItemBinding bind(@NonNull View rootView) {
        return new LayoutAccountItemBinding((FrameLayout) rootView);
    }
}

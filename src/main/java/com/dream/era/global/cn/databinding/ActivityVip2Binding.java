/*
 * View binding for R.layout.activity_vip2, whose root is a RelativeLayout. Only that root is kept,
 * with no child references. Each inflate path goes through bind, whose cast fails with
 * ClassCastException for any other root type.
 */
package com.dream.era.global.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dream.era.global.cn.R;

public final class ActivityVip2Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private ActivityVip2Binding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVip2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater lets parent supply layout params without attaching; the root
     * is added afterwards only when attachToParent is true, and parent must then be non-null.
     */
    @NonNull
    public static ActivityVip2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_vip2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVip2Binding bind(@NonNull View rootView) {
        return new ActivityVip2Binding((RelativeLayout) rootView);
    }
}

/*
 * Binds R.layout.activity_vip_3, whose root is a RelativeLayout, and stores only that root. Both
 * inflate overloads delegate to bind, whose cast throws ClassCastException if the layout's root is
 * some other view type.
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

public final class ActivityVip3Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private ActivityVip3Binding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVip3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent only provides layout params during inflation because attachToRoot is false. The
     * manual addView runs when attachToParent is true, so parent cannot be null then.
     */
    @NonNull
    public static ActivityVip3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_vip_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVip3Binding bind(@NonNull View rootView) {
        return new ActivityVip3Binding((RelativeLayout) rootView);
    }
}

/*
 * View binding for R.layout.activity_vip_tips, whose root is a LinearLayout; no child views are
 * referenced. Both inflate overloads return via bind, which throws ClassCastException when the
 * root is not a LinearLayout.
 */
package com.dream.era.global.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dream.era.global.cn.R;

public final class ActivityVipTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityVipTipsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVipTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so parent contributes only layout params, then calls
     * addView when attachToParent is true. A null parent is acceptable only when that flag is
     * false.
     */
    @NonNull
    public static ActivityVipTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_vip_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVipTipsBinding bind(@NonNull View rootView) {
        return new ActivityVipTipsBinding((LinearLayout) rootView);
    }
}

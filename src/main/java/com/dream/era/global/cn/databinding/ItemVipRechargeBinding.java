/*
 * View binding for R.layout.item_vip_recharge, whose root is a FrameLayout; no child views are
 * referenced. Both inflate overloads lead to bind, whose cast throws ClassCastException if the
 * root is of a different type.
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

public final class ItemVipRechargeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ItemVipRechargeBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVipRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation passes attachToRoot false, so parent supplies layout params only. When
     * attachToParent is true the root is attached explicitly, which requires a non-null parent.
     */
    @NonNull
    public static ItemVipRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_vip_recharge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipRechargeBinding bind(@NonNull View rootView) {
        return new ItemVipRechargeBinding((FrameLayout) rootView);
    }
}

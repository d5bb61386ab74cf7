/*
 * View binding for R.layout.item_vip_benefits_all, whose root is a lone TextView; the binding
 * keeps just that view. Every inflate path ends in bind, whose cast throws ClassCastException for
 * any other root type.
 */
package com.dream.era.global.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dream.era.global.cn.R;

public final class ItemVipBenefitsAllBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemVipBenefitsAllBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVipBenefitsAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets attachToRoot false, so parent only supplies layout params. Attaching is
     * done by addView when attachToParent is true, and parent must then be non-null.
     */
    @NonNull
    public static ItemVipBenefitsAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_vip_benefits_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipBenefitsAllBinding bind(@NonNull View rootView) {
        return new ItemVipBenefitsAllBinding((TextView) rootView);
    }
}

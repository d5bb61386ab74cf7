/*
 * Binds R.layout.item_vip_benefits_short2, whose only view is the root TextView, and stores that
 * view. Both inflate overloads return via bind, whose cast throws ClassCastException if the
 * inflated root is not a TextView.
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

public final class ItemVipBenefitsShort2Binding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemVipBenefitsShort2Binding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVipBenefitsShort2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent is used for layout params only, because inflation never attaches. When attachToParent
     * is true the TextView is added by addView, so parent must not be null.
     */
    @NonNull
    public static ItemVipBenefitsShort2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_vip_benefits_short2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVipBenefitsShort2Binding bind(@NonNull View rootView) {
        return new ItemVipBenefitsShort2Binding((TextView) rootView);
    }
}

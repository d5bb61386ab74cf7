/*
 * Binds R.layout.layout_coupon, whose root is a LinearLayout, and holds only that root view. Both
 * inflate overloads end in bind, whose cast throws ClassCastException if the layout root is not a
 * LinearLayout.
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

public final class LayoutCouponBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutCouponBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view, so parent only supplies layout params. The root is
     * added by addView when attachToParent is true, and that requires a non-null parent.
     */
    @NonNull
    public static LayoutCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCouponBinding bind(@NonNull View rootView) {
        return new LayoutCouponBinding((LinearLayout) rootView);
    }
}

/*
 * Binds R.layout.dialog_feedback_vip_guide, whose root is a FrameLayout, holding only that root
 * and no children. Each inflate overload returns through bind, whose cast throws
 * ClassCastException if the inflated root is not a FrameLayout.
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

public final class DialogFeedbackVipGuideBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private DialogFeedbackVipGuideBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFeedbackVipGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is fixed to false, so parent affects only layout params, and the root is
     * attached afterwards by addView. attachToParent true with a null parent makes that call fail.
     */
    @NonNull
    public static DialogFeedbackVipGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_feedback_vip_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFeedbackVipGuideBinding bind(@NonNull View rootView) {
        return new DialogFeedbackVipGuideBinding((FrameLayout) rootView);
    }
}

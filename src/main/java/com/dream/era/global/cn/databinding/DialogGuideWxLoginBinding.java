/*
 * View binding for R.layout.dialog_guide_wx_login, whose root is a LinearLayout; only the root is
 * stored. Both inflate overloads go through bind, whose cast throws ClassCastException if the root
 * is not a LinearLayout.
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

public final class DialogGuideWxLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private DialogGuideWxLoginBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogGuideWxLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation uses parent for layout params only and never attaches. The separate addView runs
     * when attachToParent is true, so parent must be non-null in that case.
     */
    @NonNull
    public static DialogGuideWxLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_guide_wx_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogGuideWxLoginBinding bind(@NonNull View rootView) {
        return new DialogGuideWxLoginBinding((LinearLayout) rootView);
    }
}

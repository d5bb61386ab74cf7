/*
 * Binds R.layout.dialog_login_privacy, whose root is a FrameLayout, and references nothing else.
 * Every inflate path ends in bind, whose cast throws ClassCastException when the root view is of a
 * different type.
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

public final class DialogLoginPrivacyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private DialogLoginPrivacyBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoginPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToRoot false, parent contributes only layout params during inflation. The root is
     * added by addView only when attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static DialogLoginPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_login_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoginPrivacyBinding bind(@NonNull View rootView) {
        return new DialogLoginPrivacyBinding((FrameLayout) rootView);
    }
}

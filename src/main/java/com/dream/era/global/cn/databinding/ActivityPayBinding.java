/*
 * Binds R.layout.activity_pay, whose root must be a LinearLayout because bind casts to that type
 * and throws ClassCastException otherwise. The binding holds nothing but the root, and both
 * inflate overloads return through bind.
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

public final class ActivityPayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityPayBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches through the inflater; parent is used only for layout params until
     * the explicit addView. A true attachToParent therefore needs a non-null parent.
     */
    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPayBinding bind(@NonNull View rootView) {
        return new ActivityPayBinding((LinearLayout) rootView);
    }
}

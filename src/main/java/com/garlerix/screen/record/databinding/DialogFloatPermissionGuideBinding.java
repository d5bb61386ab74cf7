/*
 * Wraps the LinearLayout root of dialog_float_permission_guide, created by inflating the layout or
 * by binding an existing view.
 */
package com.garlerix.screen.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.garlerix.screen.record.R;

public final class DialogFloatPermissionGuideBinding implements ViewBinding {

    private final LinearLayout rootView;

    private DialogFloatPermissionGuideBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Detached, with no parent.
     */
    public static DialogFloatPermissionGuideBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent shapes the root's layout params; adding the view to it happens here, and only
     * when attachToParent is true.
     */
    public static DialogFloatPermissionGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_float_permission_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast is the only check made; no child is looked up.
     */
    public static DialogFloatPermissionGuideBinding bind(View rootView) {
        return new DialogFloatPermissionGuideBinding((LinearLayout) rootView);
    }
}

/*
 * Holds the RelativeLayout root of the activity_guide_float_permission_top layout. The layout name
 * starts with activity_, unlike the class name, so look for that file when editing this view.
 */
package com.garlerix.screen.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.garlerix.screen.record.R;

public final class DialogGuideFloatPermissionTopBinding implements ViewBinding {

    private final RelativeLayout rootView;

    private DialogGuideFloatPermissionTopBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogGuideFloatPermissionTopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation is detached; a true attachToParent adds the view to parent, which must then be
     * non-null.
     */
    public static DialogGuideFloatPermissionTopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_guide_float_permission_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a RelativeLayout throws ClassCastException.
     */
    public static DialogGuideFloatPermissionTopBinding bind(View rootView) {
        return new DialogGuideFloatPermissionTopBinding((RelativeLayout) rootView);
    }
}

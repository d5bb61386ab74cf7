/*
 * Holds the RelativeLayout root of the dialog_custom_floatball layout, reached by inflating that
 * layout or by binding an existing view; nothing below the root is exposed.
 */
package com.garlerix.screen.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.garlerix.screen.record.R;

public final class ActivityCustomFloatBallBinding implements ViewBinding {

    private final RelativeLayout rootView;

    private ActivityCustomFloatBallBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityCustomFloatBallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to the inflater only for layout params; adding the view to the parent
     * happens here so it can be skipped.
     */
    public static ActivityCustomFloatBallBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_custom_floatball, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects a RelativeLayout.
     */
    public static ActivityCustomFloatBallBinding bind(View rootView) {
        return new ActivityCustomFloatBallBinding((RelativeLayout) rootView);
    }
}

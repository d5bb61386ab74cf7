/*
 * Wraps the LinearLayout at the root of activity_denoise; the one-argument inflate is shorthand
 * for a detached inflation with no parent.
 */
package com.garlerix.screen.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.garlerix.screen.record.R;

public final class ActivityDenoiseBinding implements ViewBinding {

    private final LinearLayout rootView;

    private ActivityDenoiseBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityDenoiseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is always inflated unattached; addView is called here only when attachToParent is
     * true, which needs a non-null parent.
     */
    public static ActivityDenoiseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_denoise, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException for any other root type.
     */
    public static ActivityDenoiseBinding bind(View rootView) {
        return new ActivityDenoiseBinding((LinearLayout) rootView);
    }
}

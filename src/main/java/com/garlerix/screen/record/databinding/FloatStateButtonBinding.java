/*
 * Wraps the FrameLayout root of float_state_button, obtained by inflating that layout or by
 * binding an existing view, and returns it from getRoot.
 */
package com.garlerix.screen.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.garlerix.screen.record.R;

public final class FloatStateButtonBinding implements ViewBinding {

    private final FrameLayout rootView;

    private FloatStateButtonBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Detached, with no parent.
     */
    public static FloatStateButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent supplies layout params; the view is added to it only when attachToParent is
     * true.
     */
    public static FloatStateButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.float_state_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException for a root that is not a FrameLayout.
     */
    public static FloatStateButtonBinding bind(View rootView) {
        return new FloatStateButtonBinding((FrameLayout) rootView);
    }
}

/*
 * Wraps the LinearLayout root of activity_reverse; no child views are exposed, so callers find
 * them through getRoot.
 */
package com.garlerix.screen.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.garlerix.screen.record.R;

public final class ActivityReverseBinding implements ViewBinding {

    private final LinearLayout rootView;

    private ActivityReverseBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Returns the root typed as LinearLayout.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityReverseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing true for attachToParent needs a non-null parent, since addView is called on it
     * directly.
     */
    public static ActivityReverseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_reverse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast is the only check on the view passed in.
     */
    public static ActivityReverseBinding bind(View rootView) {
        return new ActivityReverseBinding((LinearLayout) rootView);
    }
}

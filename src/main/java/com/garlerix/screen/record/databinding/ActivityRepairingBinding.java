/*
 * Holds the LinearLayout root of activity_repairing, reached through inflate or bind and read back
 * through getRoot.
 */
package com.garlerix.screen.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.garlerix.screen.record.R;

public final class ActivityRepairingBinding implements ViewBinding {

    private final LinearLayout rootView;

    private ActivityRepairingBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for a detached inflation with no parent.
     */
    public static ActivityRepairingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating detached and adding afterwards keeps the returned binding pointing at the new
     * view, whether or not it is attached.
     */
    public static ActivityRepairingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_repairing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException if the root is another view type.
     */
    public static ActivityRepairingBinding bind(View rootView) {
        return new ActivityRepairingBinding((LinearLayout) rootView);
    }
}

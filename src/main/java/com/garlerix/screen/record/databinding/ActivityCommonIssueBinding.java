/*
 * Holds the LinearLayout root of the activity_issue layout. The layout name differs from the class
 * name, so edit activity_issue to change this screen.
 */
package com.garlerix.screen.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.garlerix.screen.record.R;

public final class ActivityCommonIssueBinding implements ViewBinding {

    private final LinearLayout rootView;

    private ActivityCommonIssueBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCommonIssueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates first and attaches second, so the returned binding and the parent's new child are
     * the same view.
     */
    public static ActivityCommonIssueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_issue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Wraps the view without searching for children; only the root type is checked, by the cast.
     */
    public static ActivityCommonIssueBinding bind(View rootView) {
        return new ActivityCommonIssueBinding((LinearLayout) rootView);
    }
}

/*
 * Holds the LinearLayout root of activity_merge_video, obtained by inflating that layout or by
 * binding a view inflated elsewhere.
 */
package com.garlerix.screen.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.garlerix.screen.record.R;

public final class ActivityMergeVideoBinding implements ViewBinding {

    private final LinearLayout rootView;

    private ActivityMergeVideoBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Detached and without a parent, so the root's layout_ attributes are not applied.
     */
    public static ActivityMergeVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching after inflation, rather than through the inflater, keeps the return value the
     * inflated root in both cases.
     */
    public static ActivityMergeVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_merge_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only the root type is checked, by the cast.
     */
    public static ActivityMergeVideoBinding bind(View rootView) {
        return new ActivityMergeVideoBinding((LinearLayout) rootView);
    }
}

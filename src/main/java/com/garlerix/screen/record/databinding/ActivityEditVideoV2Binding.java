/*
 * Wraps the LinearLayout root of activity_edit_video_v2; its root type differs from
 * ActivityEditVideoBinding, which expects a FrameLayout.
 */
package com.garlerix.screen.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.garlerix.screen.record.R;

public final class ActivityEditVideoV2Binding implements ViewBinding {

    private final LinearLayout rootView;

    private ActivityEditVideoV2Binding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityEditVideoV2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always runs detached; attaching, when asked for, happens afterwards through
     * addView on the given parent.
     */
    public static ActivityEditVideoV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_edit_video_v2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No child lookups are made, so binding cannot fail on a missing ID, only on a wrong root
     * type.
     */
    public static ActivityEditVideoV2Binding bind(View rootView) {
        return new ActivityEditVideoV2Binding((LinearLayout) rootView);
    }
}

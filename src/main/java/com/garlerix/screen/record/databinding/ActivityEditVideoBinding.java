/*
 * Holds the FrameLayout root of activity_edit_video; inflate creates the tree and hands it to
 * bind, which stores it for getRoot.
 */
package com.garlerix.screen.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.garlerix.screen.record.R;

public final class ActivityEditVideoBinding implements ViewBinding {

    private final FrameLayout rootView;

    private ActivityEditVideoBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * Returns the stored root typed as FrameLayout rather than as a plain View.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityEditVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Only a true attachToParent adds the view to parent, and parent must then not be null.
     */
    public static ActivityEditVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_edit_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any other root type throws ClassCastException at the cast.
     */
    public static ActivityEditVideoBinding bind(View rootView) {
        return new ActivityEditVideoBinding((FrameLayout) rootView);
    }
}

/*
 * Wraps the FrameLayout root of activity_compress so it can be set as content or added to a
 * parent; inflate and bind both end in the same private constructor.
 */
package com.garlerix.screen.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.garlerix.screen.record.R;

public final class ActivityCompressBinding implements ViewBinding {

    private final FrameLayout rootView;

    private ActivityCompressBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityCompressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false, the inflated view is returned unattached and the caller decides
     * where it goes.
     */
    public static ActivityCompressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_compress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a FrameLayout throws ClassCastException.
     */
    public static ActivityCompressBinding bind(View rootView) {
        return new ActivityCompressBinding((FrameLayout) rootView);
    }
}

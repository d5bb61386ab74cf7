/*
 * Wraps the RelativeLayout root of the activity_guide_float_win layout; inflate and bind are the
 * two ways in, and getRoot is the only way out.
 */
package com.garlerix.screen.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.garlerix.screen.record.R;

public final class ActivityGuideFloatViewBinding implements ViewBinding {

    private final RelativeLayout rootView;

    private ActivityGuideFloatViewBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityGuideFloatViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent passed in supplies layout params during inflation; the view joins it only when
     * attachToParent is true.
     */
    public static ActivityGuideFloatViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_guide_float_win, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a RelativeLayout throws ClassCastException.
     */
    public static ActivityGuideFloatViewBinding bind(View rootView) {
        return new ActivityGuideFloatViewBinding((RelativeLayout) rootView);
    }
}

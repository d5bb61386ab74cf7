/*
 * Wraps the ScrollView at the root of activity_setting, typed as ScrollView so callers can scroll
 * it without casting.
 */
package com.garlerix.screen.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.garlerix.screen.record.R;

public final class ActivitySettingBinding implements ViewBinding {

    private final ScrollView rootView;

    private ActivitySettingBinding(ScrollView rootView) {
        this.rootView = rootView;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and false.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the view detached, then adds it to parent only when attachToParent is true.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A root that is not a ScrollView throws ClassCastException.
     */
    public static ActivitySettingBinding bind(View rootView) {
        return new ActivitySettingBinding((ScrollView) rootView);
    }
}

/*
 * Holds the LinearLayout root of the auto_stop_setting_dialog layout; the layout name differs from
 * the class name, so edit auto_stop_setting_dialog to change this view.
 */
package com.garlerix.screen.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.garlerix.screen.record.R;

public final class DialogAutoStopSettingBinding implements ViewBinding {

    private final LinearLayout rootView;

    private DialogAutoStopSettingBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Detached, with no parent to supply layout params.
     */
    public static DialogAutoStopSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation and attaching are separate steps, and attaching needs a non-null parent.
     */
    public static DialogAutoStopSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.auto_stop_setting_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast is the only check; children are not looked up.
     */
    public static DialogAutoStopSettingBinding bind(View rootView) {
        return new DialogAutoStopSettingBinding((LinearLayout) rootView);
    }
}

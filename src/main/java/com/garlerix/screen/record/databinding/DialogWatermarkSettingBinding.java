/*
 * Holds the LinearLayout root of activity_watermark_dialog_setting, a different layout from the
 * activity_watermark_setting that ActivityWatermarkSettingBinding binds.
 */
package com.garlerix.screen.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.garlerix.screen.record.R;

public final class DialogWatermarkSettingBinding implements ViewBinding {

    private final LinearLayout rootView;

    private DialogWatermarkSettingBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent and false.
     */
    public static DialogWatermarkSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is separate from inflating: the binding always wraps the inflated root, and
     * attaching needs a non-null parent.
     */
    public static DialogWatermarkSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_watermark_dialog_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only the root type is checked, by the cast.
     */
    public static DialogWatermarkSettingBinding bind(View rootView) {
        return new DialogWatermarkSettingBinding((LinearLayout) rootView);
    }
}

/*
 * Binds activity_watermark_setting to a LinearLayout root and nine children: image views, a
 * preview container and its text, an edit field, a ColorSelectorView, two seek bars and a save
 * label. bind fetches each child by ID and hands the results to the constructor in parameter
 * order, without null checks. Any field can therefore be null when its ID is absent.
 */
package com.garlerix.screen.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garlerix.screen.record.R;
import com.garlerix.screen.record.ui.view.ColorSelectorView;

public final class ActivityWatermarkSettingBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final ImageView ivBack;

    public final RelativeLayout rlPreview;

    public final TextView tvPreview;

    public final EditText etWatermarkText;

    public final ColorSelectorView colorSelector;

    public final SeekBar sbAlpha;

    public final ImageView ivBorderSwitch;

    public final SeekBar sbBorderSize;

    public final TextView tvSave;

    /**
     * The parameter order must match the argument order in bind; several parameters share a type,
     * so a swap would still compile.
     */
    private ActivityWatermarkSettingBinding(LinearLayout rootView, ImageView ivBack, RelativeLayout rlPreview,
                                            TextView tvPreview, EditText etWatermarkText,
                                            ColorSelectorView colorSelector, SeekBar sbAlpha,
                                            ImageView ivBorderSwitch, SeekBar sbBorderSize, TextView tvSave) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rlPreview = rlPreview;
        this.tvPreview = tvPreview;
        this.etWatermarkText = etWatermarkText;
        this.colorSelector = colorSelector;
        this.sbAlpha = sbAlpha;
        this.ivBorderSwitch = ivBorderSwitch;
        this.sbBorderSize = sbBorderSize;
        this.tvSave = tvSave;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityWatermarkSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, optionally adds the view to parent, then binds; the returned binding
     * wraps the inflated root.
     */
    public static ActivityWatermarkSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_watermark_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWatermarkSettingBinding bind(View rootView) {
        // findViewById is generic, so each result is cast here to the matching parameter type. A
        // view of the wrong class throws ClassCastException, while a missing one passes through as
        // null.
        return new ActivityWatermarkSettingBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.iv_back),
                rootView.findViewById(R.id.rl_preview),
                rootView.findViewById(R.id.tv_preview),
                rootView.findViewById(R.id.et_watermark_text),
                rootView.findViewById(R.id.color_selector),
                rootView.findViewById(R.id.sb_alpha),
                rootView.findViewById(R.id.iv_border_switch),
                rootView.findViewById(R.id.sb_border_size),
                rootView.findViewById(R.id.tv_save));
    }
}

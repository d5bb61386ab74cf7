/*
 * A color swatch item whose image background follows its selected state: when selected it shows a
 * marked shape, picked by whether the color is opaque white, and when unselected it shows a plain
 * white rounded drawable. The constructor does not set the colorView, colorValue and context
 * fields, so they must be assigned before setSelected runs.
 */
package com.garlerix.screen.record.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dream.era.common.utils.UIUtils;
import com.garlerix.screen.record.R;

public class ItemColorView extends RelativeLayout {
    public ImageView colorView;
    public String colorValue;
    public Context context;

    public ItemColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            // Only the exact string #FFFFFFFF gets the white-variant shape. Any other value,
            // including the same color written in lower case or in short form, gets the
            // black-variant shape.
            this.colorView.setBackground(this.colorValue.equals("#FFFFFFFF") ? this.context.getDrawable(R.drawable.shape_color_white) : this.context.getDrawable(R.drawable.shape_color_black));
        } else {
            // The 14dp value is converted to pixels for the current screen density before the
            // drawable is built.
            this.colorView.setBackground(UIUtils.createRoundDrawable((int) UIUtils.dipToPx(this.context, 14.0f), "#FFFFFFFF"));
        }
    }
}

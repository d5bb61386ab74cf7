/*
 * A text view that always reports itself as focused, so focus-dependent text view behavior such as
 * marquee scrolling acts as if it had focus.
 */
package com.garlerix.screen.record.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean isFocused() {
        return true;
    }
}

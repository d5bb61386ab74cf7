package com.dream.era.common.base;

import android.app.Activity;
import android.view.View;

import com.dream.era.common.utils.Logger;

/**
 * The back, close and OK buttons of the app's screens: a click closes the screen. The tag tells
 * which screen's button it was.
 */
public class TaggedClickListener implements View.OnClickListener {

    public final Activity activity;
    public final int tag;

    public TaggedClickListener(Activity activity, int tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        Logger.d("TaggedClickListener", "onClick() tag = " + tag);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}

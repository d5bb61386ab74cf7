/*
 * Shows a top-positioned guide screen for the floating-window permission by overriding
 * BaseDialogActivity hooks for layout, position and title; initGuide wires a close button, plays
 * an asset GIF and schedules a delayed main-thread task.
 */
package com.garlerix.screen.record.ui.dialog;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.dream.era.common.base.BaseDialogActivity;
import com.umeng.umzid.R;

import h1.GuideCloseListener;

import j4.AutoDismissTask;

import n1.ResUtils;

import t.ImageLoader;

public final class GuideFloatPermissionDialog extends BaseDialogActivity {

    @Override
    public void updateTitle() {
        String title = ResUtils.getString(R.string.guide_float_title);
        // The localized title is a format template whose placeholder receives the app name.
        title = String.format(title, ResUtils.getString(R.string.app_name));
        ((TextView) findViewById(2131231899)).setText(title);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_guide_float;
    }

    @Override
    public Position getDialogPosition() {
        return Position.TOP;
    }

    @Override
    public void initGuide() {
        ((ImageView) findViewById(2131230966)).setOnClickListener(new GuideCloseListener(this));
        ImageLoader.get(this).retriever.get(this)
                .load("file:///android_asset/guide_float/guide_float_permission.gif")
                .into((ImageView) findViewById(2131231002));

        // Close the guide automatically after three seconds
        new Handler(Looper.getMainLooper()).postDelayed(new AutoDismissTask(this), 3000L);
    }

    @Override
    public void overridePendingTransition(int enterAnim,int exitAnim){
        // The requested animations are ignored, so every transition uses the top enter and exit
        // animations.
        super.overridePendingTransition(R.anim.dialog_top_enter_anim,R.anim.dialog_top_exit_anim);
    }



    public static final int INITIAL_STATE = 0;
}

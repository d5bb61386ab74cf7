/*
 * Base for activities shown as full-screen dialogs. onCreate sets a shared frame layout, makes the
 * window full-screen with a transparent status bar, places content_layout at the top, centre or
 * bottom according to getStyle, and inflates the subclass layout into it. It then calls initData2
 * before initView. Opening and finishing use no transition animation. When outsideTouchClose is
 * set, a touch outside the content closes the dialog. The base context is wrapped by
 * MultiLanguages so that resources follow the chosen language.
 */
package com.dream.era.common.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.dream.era.common.R;
import com.dream.era.common.language.MultiLanguages;
import com.dream.era.common.lifecycle.NoViewActivity;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;

import java.lang.ref.WeakReference;

public abstract class BaseDialogActivity extends FragmentActivity implements NoViewActivity {

    /**
     * Final and true, so onBackPressed always delegates to onBackPressed2.
     */
    public final boolean backPressEnabled = true;
    public FrameLayout contentLayout;
    /**
     * Off by default; while it is false, onTouchEvent passes every touch to the default handling.
     */
    public boolean outsideTouchClose;
    /**
     * Becomes true once finish runs before the activity is finishing, or at the latest in
     * onDestroy.
     */
    public boolean finishRequested = false;


    public abstract int getLayoutResId();

    public abstract void initView();

    public abstract void initData2();

    /**
     * Centre is the default; subclasses override this to choose TOP or BOTTOM.
     */
    public Style getStyle() {
        return Style.CENTER;
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(MultiLanguages.wrapContext(newBase));
    }

    @Override
    public final void finish() {
        if (!isFinishing()) {
            finishRequested = true;
        }
        // Removes the whole task rather than only this activity, and the zero transition
        // suppresses the closing animation.
        finishAndRemoveTask();
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onBackPressed() {
        if (backPressEnabled) {
            onBackPressed2();
        }
    }

    /**
     * What back does while it is enabled; closes the dialog unless a subclass says otherwise.
     */
    public void onBackPressed2() {
        super.onBackPressed();
    }

    /**
     * A touch outside the content while outsideTouchClose is set closes the dialog.
     */
    public void onClickOutside() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!finishRequested) {
            finishRequested = true;
        }
    }

    @Override
    public final void startActivity(Intent intent) {
        // setFlags replaces any flags the caller set with FLAG_ACTIVITY_NEW_TASK alone.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        super.startActivity(intent);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        boolean touchOutside = false;
        if (outsideTouchClose) {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                Logger.debug("BaseDialogActivity", "mLayoutContent left:" + contentLayout.getLeft() + ", right: " + contentLayout.getRight() + ", top: " + contentLayout.getTop() + ", bottom: " + contentLayout.getBottom());
                int x = (int) motionEvent.getX();
                int y = (int) motionEvent.getY();
                Logger.debug("BaseDialogActivity", "x: " + x + ", y: " + y);
                ViewConfiguration vc = ViewConfiguration.get(this);
                int slop = vc.getScaledWindowTouchSlop();
                // A down touch counts as outside when it lies more than the window touch slop
                // beyond any edge of content_layout. For example, with slop 16 and a left edge of
                // 100, x = 83 is outside but x = 90 is not.
                touchOutside = x < -slop || y < -slop || x < contentLayout.getLeft() - slop || x > contentLayout.getRight() + slop || y < contentLayout.getTop() - slop || y > contentLayout.getBottom() + slop;
            }

            // ACTION_OUTSIDE, which the window reports for touches outside its own bounds, also
            // counts.
            if (touchOutside || motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                // The decor view must already exist before onClickOutside is called, so a touch that arrives
                // early is passed to the default handling instead.
                if (getWindow() != null && getWindow().peekDecorView() != null) {
                    onClickOutside();
                    return true;
                }
            }
        }

        return super.onTouchEvent(motionEvent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        long systemCurrentTimeMillis = System.currentTimeMillis();
        super.onCreate(savedInstanceState);

        // If the base layout cannot be set, the activity finishes and returns before any subclass
        // hook runs.
        try {
            // Assure base content view
            setContentView(R.layout.activity_dialog);
        } catch (RuntimeException e) {
            Logger.error("BaseDialogActivity", e.getMessage());
            finish();
            return;
        }

        Window window = getWindow();
        if (window != null) {
            // The window fills the screen, and the two layout flags let content draw behind the
            // status bar while its insets stay stable.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setNavigationBarColor(UIUtils.getColorRes(R.color.main_tab_bar));
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        overridePendingTransition(0, 0);

        int layoutId;
        contentLayout = this.findViewById(R.id.content_layout);
        // The cast requires content_layout's parent to be a RelativeLayout. TOP adds no rule,
        // which leaves the view at the parent's top.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
        if (getStyle() == Style.TOP) {
            //do nothing
        } else if (getStyle() == Style.CENTER) {
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        } else if (getStyle() == Style.BOTTOM) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        }
        contentLayout.setLayoutParams(layoutParams);
        layoutId = getLayoutResId();
        long infalteStartMillis = System.currentTimeMillis();
        // A layout id of 0 or less skips inflation and leaves the content area empty.
        if (layoutId > 0) {
            LayoutInflater.from(this).inflate(layoutId, contentLayout);
        }
        long infalteCostMills = System.currentTimeMillis() - infalteStartMillis;
        // initData2 runs before initView, so values it prepares are ready when views are set up.
        initData2();
        initView();
        new WeakReference<>(this);
        Logger.debug("BaseDialogActivity", "onCreateCostTime= " + (System.currentTimeMillis() - systemCurrentTimeMillis)
                + ", inflateCostTime= " + infalteCostMills);
    }


    public enum Style {
        TOP,
        CENTER,
        BOTTOM
    }

}

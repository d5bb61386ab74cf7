/*
 * Handles dragging, tapping and edge snapping of a floating control window, together with the
 * float view manager's delete target. Down saves the window's start position. Each move adds the
 * raw delta to it, shows the delete view, and pulls the window onto that target, vibrating once,
 * while the finger is over it. Up either reports a click or, after a drag, snaps the window to the
 * nearer side and hides it if released over the delete area. The listener receives drag-start,
 * drag-end and click callbacks.
 */
package com.garlerix.screen.record.recorder.api;

import android.animation.ValueAnimator;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.garlerix.screen.record.app.XBApplication;
import com.garlerix.screen.record.recorder.helper.DeleteFloatView;
import com.garlerix.screen.record.recorder.helper.FloatViewEnum;
import com.garlerix.screen.record.recorder.helper.XBFloatViewManager;
import com.garlerix.screen.record.recorder.manager.ScrRecorderConfigManager;
import com.garlerix.screen.record.recorder.manager.ScrRecorderController;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper;
import com.garlerix.screen.record.recorder.model.ScrRecorderStatus;
import com.garlerix.screen.record.shake.VibrateManager;

public class FloatViewTouchListener implements View.OnTouchListener {
    public int lastRawX = 0;
    public int lastRawY = 0;
    public long downTime = 0;
    public boolean consumed = false;

    /**
     * Where the window would be without the delete-target pull. Each move adds the raw delta to
     * these values.
     */
    public int startX = 0, startY = 0;// 记录开始点
    /**
     * Set on down and cleared after the first vibration, so the delete area vibrates at most once
     * per gesture.
     */
    public volatile boolean vibratePending;
    public boolean moved;

    /**
     * Both margins are 0 dp, so the window y is bounded to 0..screen height in pixels, read once
     * at construction.
     */
    public final int minY, maxY;
    public final FloatViewEnum viewType;
    public final WindowManager.LayoutParams layoutParams;
    public final WindowManager windowManager;

    /**
     * onDragStart fires on the first real move of a gesture, onDragEnd on up after any move, and
     * onClick on a tap.
     */
    public interface IListener {
        void onDragStart();
        void onDragEnd();
        void onClick();
    }

    public final IListener listener;

    public FloatViewTouchListener(FloatViewEnum viewType,
                                  WindowManager.LayoutParams layoutParams,
                                  WindowManager windowManager,
                                  IListener listener) {
        this.viewType = viewType;
        this.layoutParams = layoutParams;
        this.windowManager = windowManager;
        this.listener = listener;

        minY = (int) UIUtils.dipToPx(ScrRecorderConfigManager.getInstance().context, 0);
        DisplayMetrics dm = XBApplication.instance.getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        maxY = (int) (screenHeight - UIUtils.dipToPx(ScrRecorderConfigManager.getInstance().context, 0));
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (v == null || event == null) {
            return false;
        }
        if (viewType == FloatViewEnum.RECORDER_FLOAT_VIEW) {
            if (ScrRecorderController.getInstance().status != ScrRecorderStatus.RECORDING) {
                ScrRecorderStatus status = ScrRecorderController.getInstance().status;
            }
        }
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.lastRawX = (int) event.getRawX();
                this.lastRawY = (int) event.getRawY();
                this.downTime = System.currentTimeMillis();
                this.startX = this.layoutParams.x;
                this.startY = this.layoutParams.y;
                this.consumed = false;

                this.vibratePending = true;
                break;
            case MotionEvent.ACTION_MOVE:
                float diffX = Math.abs(lastRawX - event.getRawX());
                float diffY = Math.abs(lastRawY - event.getRawY());
                // Moves of under 2 px in total are ignored and do not start a drag or call
                // onDragStart.
                if (diffX + diffY < 2f) {
                    return consumed;
                }
                if (!moved) {
                    listener.onDragStart();
                }
                moved = true;
                int dx = (int) event.getRawX() - lastRawX;
                int dy = (int) event.getRawY() - lastRawY;

                int left = v.getLeft() + dx;
                int right = v.getRight() + dx;
                int top = v.getTop() + dy;
                int bottom = v.getBottom() + dy;
                if (left < 0) {
                    left = 0;
                    right = left + v.getWidth();
                }
                if (top < 0) {
                    top = 0;
                    bottom = top + v.getHeight();
                }

                v.layout(left, top, right, bottom);
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                // The position is accumulated here rather than read back from layoutParams. As a
                // result, leaving the delete area returns the window to the finger's path even
                // after it was pulled onto the target.
                this.startX = this.startX + dx;
                this.startY = this.startY + dy;

                // The delete view is requested on every qualifying move, before the hit test.
                XBFloatViewManager.getInstance().addFloatView(FloatViewEnum.DELETE_FLOAT_VIEW, null);
                boolean isInDeleteArea = XBFloatViewManager.getInstance().isInDeleteArea((int) event.getRawX(), (int) event.getRawY());
                int size = 2;
                XBFloatViewManager floatViewManager = XBFloatViewManager.getInstance();
                int[] place = new int[size];
                // 删除悬浮窗的位置
                if (floatViewManager.deleteFloatView.added) {
                    DeleteFloatView deleteView = floatViewManager.deleteFloatView;
                    place[0] = deleteView.centerX;
                    place[1] = deleteView.targetY;
                }
                if (isInDeleteArea
                        && place.length == size && place[0] > 0 && place[1] > 0) {
                    // Places the window 20 dp left of and above the delete view's centerX and
                    // targetY. Example: a target of (540, 1800) with 20 dp = 60 px gives (480,
                    // 1740).
                    this.layoutParams.x = place[0] - (int) UIUtils.dipToPx(v.getContext(), 20);
                    this.layoutParams.y = place[1] - (int) UIUtils.dipToPx(v.getContext(), 20);
                    if (vibratePending) {
                        vibratePending = false;
                        VibrateManager.getInstance().startVibrate2(50L);
                    }
                } else {
                    this.layoutParams.x = this.startX;
                    this.layoutParams.y = this.startY;
                }

                // y is clamped after both branches, so the pulled position is bounded too.
                if (this.layoutParams.y < this.minY) {
                    this.layoutParams.y = this.minY;
                }
                if (this.layoutParams.y > this.maxY) {
                    this.layoutParams.y = this.maxY;
                }
                Logger.d("FloatViewTouchListener", "onTouch() 更新位置；" +
                        " mLayoutParams.x = " + this.layoutParams.x + ", mLayoutParams.y = " + this.layoutParams.y);
                this.windowManager.updateViewLayout(v, this.layoutParams);
                break;
            case MotionEvent.ACTION_UP:
                // A click is either no move at all, or any gesture shorter than the tap timeout.
                boolean isClickEvent = !moved
                        || System.currentTimeMillis() - downTime < ViewConfiguration.getTapTimeout();
                if (isClickEvent) {
                    v.performClick();
                    listener.onClick();
                    this.consumed = false;
                } else {
                    this.consumed = true;
                    int screenWidth = XBApplication.instance.getResources().getDisplayMetrics().widthPixels;
                    // Duration scales with the distance to the chosen edge, up to 500 ms. Example:
                    // width 1080 and release at x 270 give 270*500/540 = 250 ms toward 0; release
                    // at x 810 gives (1080-810)*500/540 = 250 ms toward 1080 minus the view width.
                    int screenCenter = screenWidth / 2; // 屏幕中心点
                    if (ScrSettingDataHelper.getInstance().floatAutoEdgeEnabled) {
                        Logger.d("FloatViewTouchListener", "自动吸边");
                        // 移动到边缘
                        if (lastRawX < screenCenter) {
                            long duration = lastRawX * 500L / screenCenter;
                            // The animation starts from the finger x minus half the view width,
                            // not from the window's current x.
                            animateTo(v, lastRawX - v.getWidth() / 2, 0, duration);
                        } else {
                            long duration = (screenWidth - lastRawX) * 500L / screenCenter;
                            animateTo(v, lastRawX - v.getWidth() / 2, screenWidth - v.getWidth(), duration);
                        }
                    } else {
                        Logger.d("FloatViewTouchListener", "自动吸边关闭了，任意位置，校验是否超出屏幕");
                    }
                    // 如果拖拽到删除区域
                    if (XBFloatViewManager.getInstance().isInDeleteArea((int) event.getRawX(), (int) event.getRawY())) {
                        XBFloatViewManager.getInstance().setFloatViewVisible(viewType, false);
                    }
                }
                if (moved) {
                    listener.onDragEnd();
                }
                moved = false;

                // The delete view is hidden on every up, whether the gesture was a click or a
                // drag.
                XBFloatViewManager.getInstance().hideFloatView(FloatViewEnum.DELETE_FLOAT_VIEW);
                break;
            default:
                break;
        }
        return consumed;
    }

    /**
     * Animates only layoutParams.x from start to end. A negative duration is raised to 0 because
     * ValueAnimator rejects negative durations.
     */
    public final void animateTo(View view, int start, int end, long duration) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.addUpdateListener(new FloatViewTouchListenerEdgeSnapUpdateListener(this, view));
        if (duration < 0) {
            duration = 0;
        }
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }
}

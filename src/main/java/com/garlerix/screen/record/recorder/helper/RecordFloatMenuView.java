/*
 * Shows a recording menu as a system overlay window beside a given point and passes taps on its
 * items to the recorder. showMenu picks one of six layout codes from where the point lies on
 * screen. It builds the item list from the status that onStatusChanged last stored, fans the items
 * out along a half or quarter arc, and adds the view to the WindowManager; hideMenu removes it.
 * The volatile showing flag guards both, so a repeated show or hide does nothing. The callback
 * given to showMenu gets onResult after adding and onDismiss after removal.
 */
package com.garlerix.screen.record.recorder.helper;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Service;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.dream.era.common.listener.DebouncingOnClickListener;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.app.XBApplication;
import com.garlerix.screen.record.recorder.ScrRecorderSDK;
import com.garlerix.screen.record.recorder.api.IAddFloatViewCallback;
import com.garlerix.screen.record.recorder.api.IScrRecorderListener;
import com.garlerix.screen.record.recorder.manager.ScrRecorderController;
import com.garlerix.screen.record.recorder.manager.ScrRecorderManager;
import com.garlerix.screen.record.recorder.model.ScrRecorderStatus;
import com.garlerix.screen.record.ui.view.FloatMenuView;
import com.garlerix.screen.record.utils.ScrUtils;
import com.garlerix.screen.record.utils.XBEventUtils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 录屏菜单
 */
public class RecordFloatMenuView extends BaseFloatView implements IScrRecorderListener, FloatMenuView.ClickMenuListener {

    private final String TAG = "RecordFloatMenuView";

    /**
     * Must be assigned before showMenu, which takes the window manager, screen size, resources and
     * inflater from it.
     */
    public Service service;
    public FloatMenuView menuView;
    public WindowManager windowManager;
    /**
     * Rebuilt on each showMenu that gets past the showing check.
     */
    public WindowManager.LayoutParams lp;
    /**
     * 是否显示菜单ing
     */
    public volatile boolean showing;
    /**
     * Replaced by each showMenu that gets past the showing check; hideMenu calls onDismiss on this
     * same object.
     */
    public IAddFloatViewCallback callback;

    public void showMenu(final int x, final int y, final IAddFloatViewCallback callback) {
        // Returns before any field changes, so the window and callback already in place stay
        // untouched.
        if (showing) {
            Logger.d(TAG, "addView() 已经添加了，返回");
            return;
        }
        this.callback = callback;

        windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        XBApplication.instance.getResources().getDisplayMetrics();

        int layoutFlag;
        // Android O and later accept only TYPE_APPLICATION_OVERLAY for app overlay windows; older
        // versions use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutFlag = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutFlag = WindowManager.LayoutParams.TYPE_PHONE;
        }

        // Codes 101 and 102 are the left and right edges at mid height, 201 and 202 the top-left
        // and top-right corners, 203 and 204 the bottom-right and bottom-left; a point within 90
        // dp of the top or bottom counts as a corner, and x below half the width counts as left.
        int orientation = 201;
        if (x < UIUtils.getScreenWidth(service, true) / 2) { //最小x
            // 左上
            if (y < UIUtils.dipToPx(service, 90)) {
                orientation = 201;
            }
            // 左下
            else if (y > UIUtils.getScreenHeight(service, true) - UIUtils.dipToPx(service, 90)) {
                orientation = 204;
            } else {
                orientation = 101;
            }
        } else { //最大x
            // 右上
            if (y < UIUtils.dipToPx(service, 90)) {
                orientation = 202;
            }
            // 右下
            else if (y > UIUtils.getScreenHeight(service, true) - UIUtils.dipToPx(service, 90)) {
                orientation = 203;
            } else {
                orientation = 102;
            }
        }

        // FLAG_WATCH_OUTSIDE_TOUCH lets the touch listener below receive ACTION_OUTSIDE,
        // NOT_TOUCH_MODAL and NOT_FOCUSABLE let touches and keys elsewhere reach the windows
        // underneath, and DIM_BEHIND darkens the screen by dimAmount.
        lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                layoutFlag, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_DIM_BEHIND, PixelFormat.RGBA_8888);
        // Dimming follows the controller's status rather than the status field: 0.6 unless it is
        // RECORDING or PAUSE.
        if (ScrRecorderController.getInstance().status != ScrRecorderStatus.RECORDING && ScrRecorderController.getInstance().status != ScrRecorderStatus.PAUSE) {
            lp.dimAmount = 0.6F;
        } else {
            lp.dimAmount = 0F;
        }
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        lp.x = x;
        // Right-side codes move the window 70 dp left, and every code moves it 70 dp up; code 204,
        // though at the bottom, keeps x unchanged like the left codes.
        if (orientation == 102 || orientation == 202 || orientation == 203) {
            lp.x = x - (int) UIUtils.dipToPx(service, 70);
        }
        lp.y = y - (int) UIUtils.dipToPx(service, 70);

        menuView = (FloatMenuView) LayoutInflater.from(service).inflate(R.layout.layout_float_menu, null);

        ArrayList<Integer> menuItems = new ArrayList<>();

        // 按录制状态的序号选择菜单项
        switch (status.ordinal()) {
            // Ordinals 0, 3, 4 and 5 offer start and crop, 1 offers pause and stop, 2 offers
            // resume and stop, and any other ordinal adds nothing here; status must already be set
            // by onStatusChanged.
            case 0:
            case 3:
            case 4:
            case 5:
                menuItems.add(R.id.iv_menu_item_start);
                menuItems.add(R.id.iv_menu_item_crop);
                break;
            case 1:
                menuItems.add(R.id.iv_menu_item_pause);
                menuItems.add(R.id.iv_menu_item_stop);
                break;
            case 2:
                menuItems.add(R.id.iv_menu_item_resume);
                menuItems.add(R.id.iv_menu_item_stop);
                break;
            default:
                break;
        }
        // These two are always appended, so the list holds two to four ids and the size clamp
        // below does not trigger with these lists.
        menuItems.add(R.id.iv_menu_item_tools);
        menuItems.add(R.id.iv_menu_item_go_main);

        // The inflated view is emptied and given its orientation and ids before addItemViews; the
        // loop below then reads itemViews at positions 0 to size - 1.
        menuView.removeAllViews();
        menuView.orientation = orientation;
        menuView.menuIds = menuItems;
        menuView.addItemViews(menuView.context);

        // 展开动画
        int size = menuView.menuIds.size();
        // Clamping to 2 keeps size - 1 from being zero in the angle formulas.
        if (size <= 1) {
            Logger.d("ArcMenuView", "startOpenAnim() called; 最小为2，防止除数为 0");
            size = 2;
        }
        ArrayList<Animator> animators = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // Integer arithmetic throughout, so angles are truncated; with four items halfStep is
            // 180 / 4 / 2 = 22.
            int halfStep = 180 / size / 2;
            int translationX;
            int translationY;
            double angle;
            switch (menuView.orientation) {
                case 101:
                    // Half circle for the edge codes: with four items angle = 136 * i / 3 + 22
                    // gives 22, 67, 112 and 158 degrees; sin pushes items right and -cos runs them
                    // from above the origin to below it.
                    angle = (180 - halfStep * 2) * i / (size - 1) + halfStep;
                    translationX = (int) (menuView.radius * Math.sin(Math.toRadians(angle)));
                    translationY = -(int) (Math.cos(Math.toRadians(angle)) * menuView.radius);
                    break;
                case 102:
                    angle = (180 - halfStep * 2) * i / (size - 1) + halfStep;
                    // Same angles as 101 with translationX negated, so the items fan out to the
                    // left.
                    translationX = -(int) (menuView.radius * Math.sin(Math.toRadians(angle)));
                    translationY = -(int) (Math.cos(Math.toRadians(angle)) * menuView.radius);
                    break;
                case 201:
                    // Quarter arc for the corner codes: with four items angle is 0, 30, 60 and 90;
                    // here the items run from straight right to straight down.
                    angle = i * 90 / (size - 1);
                    translationX = (int) (menuView.radius * Math.cos(Math.toRadians(angle)));
                    translationY = (int) (Math.sin(Math.toRadians(angle)) * menuView.radius);
                    break;
                case 202:
                    angle = i * 90 / (size - 1);
                    // From straight left to straight down.
                    translationX = -(int) (menuView.radius * Math.cos(Math.toRadians(angle)));
                    translationY = (int) (Math.sin(Math.toRadians(angle)) * menuView.radius);
                    break;
                case 203:
                    angle = i * 90 / (size - 1);
                    // From straight up at angle 0 to straight left at angle 90.
                    translationX = -(int) (menuView.radius * Math.sin(Math.toRadians(angle)));
                    translationY = -(int) (Math.cos(Math.toRadians(angle)) * menuView.radius);
                    break;
                case 204:
                    angle = i * 90 / (size - 1);
                    // From straight up to straight right.
                    translationX = (int) (menuView.radius * Math.sin(Math.toRadians(angle)));
                    translationY = -(int) (Math.cos(Math.toRadians(angle)) * menuView.radius);
                    break;
                // An unknown code leaves the item at the origin, though it still fades and scales
                // in.
                default:
                    translationX = 0;
                    translationY = 0;
                    break;
            }
            // Each item gets five animators, moving from the origin to its arc point while fading
            // from 0 to 1 and growing from 0.1 to full scale; the set plays all of them together
            // over animDuration.
            animators.add(ObjectAnimator.ofFloat(menuView.itemViews.get(i), "translationX", 0.0F, translationX));
            animators.add(ObjectAnimator.ofFloat(menuView.itemViews.get(i), "translationY", 0.0F, translationY));
            animators.add(ObjectAnimator.ofFloat(menuView.itemViews.get(i), "alpha", 0.0F, 1.0F));
            animators.add(ObjectAnimator.ofFloat(menuView.itemViews.get(i), "scaleX", 0.1F, 1.0F));
            animators.add(ObjectAnimator.ofFloat(menuView.itemViews.get(i), "scaleY", 0.1F, 1.0F));
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(menuView.animDuration);
        animatorSet.playTogether(animators);
        animatorSet.start();
        menuView.startRotateAnim(0, 180);

        menuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // ACTION_OUTSIDE arrives only because of FLAG_WATCH_OUTSIDE_TOUCH, so a tap
                // anywhere outside the window closes the menu.
                if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    Logger.d(TAG, "addMenuView() is outside; event.getRawX = " + motionEvent.getRawX() + ", event.getRawY() = " + motionEvent.getRawY());
                    hideMenu();
                    return true;
                }

                Logger.d(TAG, "x:" + motionEvent.getX());
                Logger.d(TAG, "y:" + motionEvent.getY());
                // Returning false leaves every other event to the click listener and child views.
                return false;
            }
        });
        // A click on the menu's own area closes it; item taps go to the ClickMenuListener set
        // next, which is this class.
        menuView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                Logger.d(TAG, "点击其他区域，关闭菜单");
                hideMenu();
            }
        });
        menuView.setClickItemListener(this);

        // A failed addView is logged, shown as a toast and leaves showing false; showing turns
        // true only after the add succeeds.
        try {
            windowManager.addView(menuView, lp);
            showing = true;
        } catch (Throwable e) {
            Logger.e(TAG, e.getLocalizedMessage(), e);
            XBToast.makeToast(service, 1,
                    service.getResources().getString(R.string.xb_screen_float_add_error))
                    .show();
            showing = false;
        }

        // The callback hears the outcome either way, and the events below are logged with the same
        // flag whether or not the add worked.
        if (this.callback != null) {
            this.callback.onResult(showing);
        }

        if (!showing) {
            XBToast.makeToast(service, 1,
                    service.getResources().getString(R.string.xb_screen_float_add_error))
                    .show();
        }

        XBEventUtils.logFloatMenuView("xb_show");
        XBEventUtils.logFloatView(FloatViewEnum.RECORDER_FLOAT_MENU_VIEW, "addView", showing);
    }

    /**
     * Opens the menu at the float ball's position.
     */
    @Override
    public void addView(IAddFloatViewCallback callback) {
        // Without layout params the point is -1, -1, which gives code 201 and places the window at
        // x -1 and y -1 minus 70 dp.
        WindowManager.LayoutParams ballParams = XBFloatViewManager.getInstance().getLayoutParams();
        showMenu(ballParams == null ? -1 : ballParams.x, ballParams == null ? -1 : ballParams.y, callback);
    }

    /**
     * Removes the overlay, clears showing and menuView, then calls onDismiss on the callback kept
     * by showMenu; does nothing when not showing.
     */
    public void hideMenu() {
        if (!showing) {
            Logger.d(TAG, "removeView() 没有添加，return");
            return;
        }
        // With no window manager or menu view there is nothing to remove, but the state below is
        // still reset.
        if (windowManager != null) {
            if (menuView != null) {
                // If removal throws, the method logs and returns, leaving showing true and
                // menuView set without calling onDismiss, so a later call tries the removal again.
                try {
                    windowManager.removeView(menuView);
                } catch (Throwable e) {
                    Logger.e(TAG, e.getLocalizedMessage(), e);
                    XBEventUtils.logFloatMenuView("xb_dismiss");
                    XBEventUtils.logFloatView(FloatViewEnum.RECORDER_FLOAT_MENU_VIEW, "removeView", false);
                    return;
                }
            }
        }

        showing = false;
        menuView = null;
        if (this.callback != null) {
            this.callback.onDismiss();
        }
        XBEventUtils.logFloatMenuView("xb_dismiss");
        XBEventUtils.logFloatView(FloatViewEnum.RECORDER_FLOAT_MENU_VIEW, "removeView", false);
    }

    /**
     * Last status from the recorder listener; showMenu reads its ordinal when building the item
     * list.
     */
    public ScrRecorderStatus status;

    @Override
    public void onStatusChanged(ScrRecorderStatus status, long duration, File recordFile, JSONObject extra) {
        this.status = status;
    }

    @Override
    public void onMenuItemClick(int menuId) {
        // Each case performs its action and logs an event; a refused crop returns early, and every
        // other click reaches the delayed task posted at the end.
        switch (menuId) {
            //开始录制
            case R.id.iv_menu_item_start: {
                // The start item calls ScrRecorderSDK.reset and logs two events.
                ScrRecorderSDK.reset();

                XBEventUtils.logFloatMenuView("xb_start");
                XBEventUtils.logButtonClick(-1, "xb_start", TAG);
            }
            break;
            //暂停录制
            case R.id.iv_menu_item_pause: {
                ScrRecorderSDK.pauseRecording();

                XBEventUtils.logFloatMenuView("xb_pause");
            }
            break;
            //恢复录制
            case R.id.iv_menu_item_resume: {
                ScrRecorderSDK.resumeRecording();

                XBEventUtils.logFloatMenuView("xb_resume");
            }
            break;
            //停止录制
            case R.id.iv_menu_item_stop: {
                ScrRecorderSDK.stopRecording();

                XBEventUtils.logFloatMenuView("xb_stop");
            }
            break;
            //截屏
            case R.id.iv_menu_item_screen_shot: {
                // The screenshot runs 500 ms later on the calling thread's looper, after the menu has
                // closed.
                Handler handler = new Handler();
                Runnable takeScreenshot = () -> ScrRecorderManager.getInstance().startScreenShot();

                handler.postDelayed(takeScreenshot, 500L);

                XBEventUtils.logFloatMenuView("xb_screen_shot");
            }
            break;
            //工具箱面板
            case R.id.iv_menu_item_tools: {
                XBFloatViewManager.Singleton.instance.addFloatView(FloatViewEnum.TOOLS_FLOAT_VIEW, null);

                XBEventUtils.logFloatMenuView("xb_tools");
            }
            break;
            //裁剪录制画面
            case R.id.iv_menu_item_crop: {
                // While recording, cropping is refused with a two-second toast, and the early
                // return skips the task at the end, leaving the menu open.
                if (ScrRecorderSDK.isRecording()) {
                    ScrUtils.showToast(service.getApplicationContext(), UIUtils.getStringRes(R.string.xb_screen_floating_toast_is_recording),
                            2000L);
                    return;
                }
                // Otherwise the menu is hidden at once, before the crop float view is added.
                hideMenu();
                XBFloatViewManager.Singleton.instance.addFloatView(FloatViewEnum.CROP_FLOAT_VIEW, null);

                XBEventUtils.logFloatMenuView("xb_crop");
            }
            break;
            //返回主界面
            case R.id.iv_menu_item_go_main: {
                ScrUtils.startMainActivity(service, null);

                XBEventUtils.logFloatMenuView("xb_goto_main");
            }
            break;
        }

        // Posts a MenuCloseTask built with 2 and this view, 100 ms later on the calling thread's
        // looper, for any id, including ids with no case.
        new Handler().postDelayed(new MenuCloseTask(2, this), 100L);
    }

    public interface ICallback {
    }
}

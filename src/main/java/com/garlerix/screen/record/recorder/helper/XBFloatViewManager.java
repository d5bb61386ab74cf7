/*
 * Keeps one shared holder for every overlay button the recorder draws over other apps, and routes
 * requests by FloatViewEnum to the matching view object. The Singleton static block loads the
 * persisted show flags. init(Service) then builds each view once and wires it to the service,
 * main-thread handlers, the recorder status listener and EventBus. Every lookup, add, hide and
 * query returns early (null, false or nothing) until init has run, and addFloatViewAt also
 * requires hasPermission. Views come back once both init and permission are in place: whichever of
 * init or setHasPermission2 happens second calls restoreFloatViews, which re-adds each view whose
 * show flag is set.
 */
package com.garlerix.screen.record.recorder.helper;

import android.app.Service;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.app.XBApplication;
import com.garlerix.screen.record.event.GrantedFloatPermissionEvent;
import com.garlerix.screen.record.event.UpdateFloatVisibilityEvent;
import com.garlerix.screen.record.permission.FloatPermissionUtils;
import com.garlerix.screen.record.recorder.ScrRecorderSDK;
import com.garlerix.screen.record.recorder.api.IAddFloatViewCallback;
import com.garlerix.screen.record.recorder.manager.ScrRecorderStatusManager;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper;
import com.garlerix.screen.record.recorder.model.ScrRecorderStatus;
import com.garlerix.screen.record.settings.SafeParamsHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 悬浮窗管理类
 */
public class XBFloatViewManager {
    // 录屏按钮
    public RecordFloatView recordFloatView;
    // 录屏按钮的菜单按钮
    public RecordFloatMenuView recordFloatMenuView;
    // 涂鸦按钮
    public BrushFloatView brushFloatView;
    // 涂鸦的菜单按钮
    public BrushMenuFloatView brushMenuFloatView;
    // 相机按钮
    public CameraFloatView cameraFloatView;
    // 截屏按钮
    public ScreenshotFloatView screenshotFloatView;
    // 删除按钮
    public DeleteFloatView deleteFloatView;
    // 工具对话框按钮
    public ToolsDialogFloatView toolsDialogFloatView;

    /**
     * Pilot overlay, reachable through getFloatView and the query methods; restoreFloatViews never
     * adds it, so it appears only when addFloatViewAt is called for PILOT_FLOAT_VIEW.
     */
    public PilotFloatView pilotFloatView;

    /**
     * Crop overlay, built in init with aspectRatio -1.0F and a two-slot location array; like the
     * pilot view, it is added only on explicit request.
     */
    public CropFloatView cropFloatView;
    /**
     * Crop border overlay, the only view built through a constructor taking the service;
     * isFloatViewVisible judges it by its leftBorder view alone.
     */
    public CropBorderFloatView cropBorderFloatView;
    // 水印控件
    public WatermarkFloatView watermarkFloatView;

    /**
     * Magic overlay; restoreFloatViews shows it through showMagicFloatView, which inflates and
     * adds its window content itself rather than through addFloatViewAt.
     */
    public MagicFloatView magicFloatView;

    /**
     * 是否初始化过了
     */
    public volatile boolean isInit;

    /**
     * 是否有悬浮窗权限
     */
    public volatile boolean hasPermission;

    // 下面的属性, 是持久化保存的属性
    // 是否显示录制按钮浮窗
    public volatile boolean showRecordFloatView;
    // 是否显示截屏按钮浮窗
    public volatile boolean showScreenshotFloatView;
    // 是否显示画笔按钮浮窗
    public volatile boolean showBrushFloatView;
    // 是否显示相机按钮浮窗
    public volatile boolean showCameraFloatView;
    // 是否显示水印按钮浮窗
    public volatile boolean showWatermarkFloatView;


    /**
     * Returns the instance created in Singleton's static initializer, which the JVM runs exactly
     * once, on first use, even when several threads call this at the same time.
     */
    public static XBFloatViewManager getInstance() {
        return Singleton.instance;
    }

    /**
     * Holder class: the manager and its persisted flags are created only when getInstance first
     * touches this class, not when XBFloatViewManager is loaded.
     */
    public static final class Singleton {
        public static final XBFloatViewManager instance;

        static {
            // Built with plain field defaults, so isInit is false and every view field is null
            // until init(Service) runs.
            instance = new XBFloatViewManager();
            // Starts without permission, so addFloatViewAt and restoreFloatViews add nothing until
            // setHasPermission2(true) is called.
            instance.hasPermission = false;

            // 默认显示录制按钮浮窗
            instance.showRecordFloatView = true;

            // 默认显示水印按钮浮窗
            instance.showWatermarkFloatView = true;

            // 从配置中获取下面属性
            instance.showScreenshotFloatView = SharePrefHelper.getInstance2().getBoolean(
                    "show_screenshot_float_view", false);
            // The screenshot and brush flags are the only ones read back from storage; both
            // default to false when their key has never been written.
            instance.showBrushFloatView = SharePrefHelper.getInstance2().getBoolean(
                    "show_brush_float_view", false);

            // 强制设置显示录制按钮
            instance.showRecordFloatView = true;

            // 默认不显示相机按钮
            instance.showCameraFloatView = false;
            // The record and camera flags are forced to true and false on every class load and
            // written back, so whatever setShowRecordFloatView or setShowCameraFloatView saved
            // earlier is replaced at the next launch.
            SharePrefHelper.getInstance2().putBoolean("show_record_float_view",
                    instance.showRecordFloatView);
            SharePrefHelper.getInstance2().putBoolean("show_camera_float_view",
                    instance.showCameraFloatView);
        }
    }

    /**
     * 初始化
     */
    public final void init(Service service) {
        // Logs the current flag before the guard, so repeated calls are visible in the log even
        // though they change nothing.
        Logger.d("XBFloatViewManager", "init() called; mIsInit = " + isInit);

        // A second call, even with a different Service, returns here, so every view keeps the
        // service it received on the first call.
        if (isInit) {
            Logger.d("XBFloatViewManager", "init() called; 已经初始化了，return");
            return;
        }

        // 初始化录屏按钮
        RecordFloatView recordFloatView = new RecordFloatView();
        // Fields are assigned directly instead of through a constructor, so each view has its
        // handler, task and service in place before addToWindow or addView can run.
        recordFloatView.menuPending = true;
        recordFloatView.paused = false;
        recordFloatView.animState = 100;
        // The handler is bound to the main looper, so anything posted through it runs on the UI
        // thread whichever thread calls init.
        recordFloatView.handler = new Handler(Looper.getMainLooper());
        recordFloatView.hideTask = new RecordFloatViewSwitchMiniModeTask(recordFloatView);
        recordFloatView.service = service;
        this.recordFloatView = recordFloatView;


        // 初始化录屏菜单按钮
        RecordFloatMenuView recordFloatMenuView = new RecordFloatMenuView();
        recordFloatMenuView.status = ScrRecorderStatus.NORMAL;
        recordFloatMenuView.service = service;
        // The menu starts in NORMAL and is registered with ScrRecorderStatusManager once, so it
        // follows recorder status changes from then on; the isInit guard prevents a second
        // registration.
        ScrRecorderStatusManager.getInstance().addListener(recordFloatMenuView);
        this.recordFloatMenuView = recordFloatMenuView;

        // 初始化画笔按钮
        BrushFloatView brushFloatView = new BrushFloatView();
        brushFloatView.service = service;
        this.brushFloatView = brushFloatView;

        // 初始化画笔颜色菜单按钮
        BrushMenuFloatView brushMenuFloatView = new BrushMenuFloatView();
        brushMenuFloatView.handler = new Handler(Looper.getMainLooper());
        brushMenuFloatView.service = service;
        // These lists are static and are only ever appended to here. The isInit guard above is
        // what keeps them from growing with duplicate entries on a second init.
        // 画笔类型按钮的 view id（BrushMenuFloatView 用 findViewById 找按钮、按 id 选类型）
        BrushMenuFloatView.paintModelIds.add(R.id.iv_brush_model_pencil);
        BrushMenuFloatView.paintModelIds.add(R.id.iv_brush_model_mark);
        BrushMenuFloatView.paintModelIds.add(R.id.iv_brush_model_magic);
        BrushMenuFloatView.paintModelIds.add(R.id.iv_brush_model_rectangle);
        BrushMenuFloatView.paintModelIds.add(R.id.iv_brush_model_ellipse);
        BrushMenuFloatView.paintModelIds.add(R.id.iv_brush_model_arrow);
        BrushMenuFloatView.paintModelIds.add(R.id.iv_brush_model_mosaic);
        BrushMenuFloatView.paintModelIds.add(R.id.iv_brush_model_eraser);
        // The color view ids and colorValues are appended in the same order, eight entries each,
        // so entries at the same index line up; for example, index 2 holds view_color_red and
        // R.color.red, and index 7 holds view_color_background and R.color.colorPrimary.
        BrushMenuFloatView.colorViewIds.add(R.id.view_color_black);
        BrushMenuFloatView.colorViewIds.add(R.id.view_color_white);
        BrushMenuFloatView.colorViewIds.add(R.id.view_color_red);
        BrushMenuFloatView.colorViewIds.add(R.id.view_color_yellow);
        BrushMenuFloatView.colorViewIds.add(R.id.view_color_green);
        BrushMenuFloatView.colorViewIds.add(R.id.view_color_blue);
        BrushMenuFloatView.colorViewIds.add(R.id.view_color_purple);
        BrushMenuFloatView.colorViewIds.add(R.id.view_color_background);
        BrushMenuFloatView.colorValues.add(R.color.black);
        BrushMenuFloatView.colorValues.add(R.color.white);
        BrushMenuFloatView.colorValues.add(R.color.red);
        BrushMenuFloatView.colorValues.add(R.color.yellow);
        BrushMenuFloatView.colorValues.add(R.color.green);
        BrushMenuFloatView.colorValues.add(R.color.blue);
        BrushMenuFloatView.colorValues.add(R.color.purple);
        BrushMenuFloatView.colorValues.add(R.color.colorPrimary);
        // 获取选中的颜色
        brushMenuFloatView.selectedColor = SharePrefHelper.getInstance2().getInt(
                R.color.colorPrimary, "cur_selected_color_id");
        // 获取选中画笔尺寸
        brushMenuFloatView.brushSize = SharePrefHelper.getInstance2().getInt(10,
                "cur_selected_brush_size");
        // 订阅事件
        EventBus.getDefault().register(brushMenuFloatView);
        // By this point the menu holds its stored color and brush size; SharePrefHelper.getInt
        // takes the default first and the key second, so an empty store gives R.color.colorPrimary
        // (the same value as colorValues index 7) and size 10.
        this.brushMenuFloatView = brushMenuFloatView;

        // 初始化删除按钮
        DeleteFloatView deleteFloatView = new DeleteFloatView();
        // Both coordinates start at -1, and isInDeleteArea measures distance from them, so until
        // they are updated the delete target sits at (-1, -1).
        deleteFloatView.centerX = -1;
        deleteFloatView.targetY = -1;
        new Handler(Looper.getMainLooper());
        deleteFloatView.service = service;
        this.deleteFloatView = deleteFloatView;

        // 截屏按钮
        ScreenshotFloatView screenshotFloatView = new ScreenshotFloatView();
        new Handler(Looper.getMainLooper());
        screenshotFloatView.service = service;
        this.screenshotFloatView = screenshotFloatView;

        // Magic按钮
        MagicFloatView magicFloatView = new MagicFloatView();
        new Handler(Looper.getMainLooper());
        magicFloatView.service = service;
        this.magicFloatView = magicFloatView;

        // 初始化相机按钮
        CameraFloatView cameraFloatView = new CameraFloatView();
        cameraFloatView.handler = new Handler(Looper.getMainLooper());
        cameraFloatView.hideTask = new CameraFloatViewHideControlsTask(cameraFloatView);
        cameraFloatView.service = service;
        this.cameraFloatView = cameraFloatView;

        // 初始化裁剪按钮
        CropFloatView cropFloatView = new CropFloatView();
        // The aspect ratio starts at -1.0F and the location array is allocated once here for the
        // view to fill with two coordinates.
        cropFloatView.aspectRatio = -1.0F;
        new Handler(Looper.getMainLooper());
        cropFloatView.location = new int[2];
        cropFloatView.service = service;
        this.cropFloatView = cropFloatView;

        // 初始化裁剪边框
        this.cropBorderFloatView = new CropBorderFloatView(service);

        // 初始化水印按钮
        WatermarkFloatView watermarkFloatView = new WatermarkFloatView();
        // The watermark view starts with no update pending before it subscribes to events below.
        watermarkFloatView.updatePending = false;
        new Handler(Looper.getMainLooper());
        watermarkFloatView.service = service;
        // 订阅EventBus事件
        EventBus.getDefault().register(watermarkFloatView);
        // The brush menu and watermark views are registered with the default EventBus only here;
        // the isInit guard keeps them from being registered twice, which EventBus rejects with an
        // exception.
        this.watermarkFloatView = watermarkFloatView;

        // 初始化工具菜单对话框按钮
        ToolsDialogFloatView toolsDialogFloatView = new ToolsDialogFloatView();
        new Handler(Looper.getMainLooper());
        toolsDialogFloatView.service = service;
        this.toolsDialogFloatView = toolsDialogFloatView;

        // 初始化Pilot按钮
        PilotFloatView pilotFloatView = new PilotFloatView();
        pilotFloatView.service = service;
        this.pilotFloatView = pilotFloatView;

        // Set only after every view field is assigned. Because the flag is volatile, a thread that
        // reads true also sees those assignments, and calls made before this line still return
        // early.
        isInit = true;

        // If permission was granted before init, the restore triggered by setHasPermission2
        // returned early at its isInit check, so the views are restored here instead.
        if (hasPermission) {
            // 恢复悬浮窗
            restoreFloatViews();
        }
    }

    /**
     * 获取指定的悬浮窗
     */
    public final BaseFloatView getFloatView(FloatViewEnum floatViewEnum) {
        // Before init every view field is still null, so null is returned instead of a half-built
        // view.
        if (!isInit) {
            return null;
        }

        // A null argument throws NullPointerException at this switch, because switching on an enum
        // reads its ordinal.
        switch (floatViewEnum) {
            case RECORDER_FLOAT_VIEW:
                return this.recordFloatView;
            case RECORDER_FLOAT_MENU_VIEW:
                return this.recordFloatMenuView;
            case BRUSH_FLOAT_VIEW:
                return this.brushFloatView;
            case BRUSH_MENU_FLOAT_VIEW:
                return this.brushMenuFloatView;
            case CAMERA_FLOAT_VIEW:
                return this.cameraFloatView;
            case SCREENSHOT_FLOAT_VIEW:
                return this.screenshotFloatView;
            case DELETE_FLOAT_VIEW:
                return this.deleteFloatView;
            case TOOLS_FLOAT_VIEW:
                return this.toolsDialogFloatView;
            case WATERMARK_FLOAT_VIEW:
                return this.watermarkFloatView;
            case PILOT_FLOAT_VIEW:
                return this.pilotFloatView;
            case CROP_FLOAT_VIEW:
                return this.cropFloatView;
            case CROP_BORDER_FLOAT_VIEW:
                return this.cropBorderFloatView;
            case MAGIC_FLOAT_VIEW:
                return this.magicFloatView;
        }
        // Reached only for a constant that is not listed in the switch above.
        return null;
    }

    /**
     * 判断指定的悬浮窗是否显示
     */
    public final boolean isFloatViewShown(FloatViewEnum floatViewEnum) {
        // Reports each view's own added or showing flag, which reflects whether it is in the
        // window; compare isFloatViewVisible, which checks View visibility instead.
        if (!isInit) {
            return false;
        }

        switch (floatViewEnum) {

            case RECORDER_FLOAT_VIEW:
                // The record view tracks this state in isAdded, the menu in showing and the tools
                // view in isShown; the others use added.
                return this.recordFloatView.isAdded;
            case RECORDER_FLOAT_MENU_VIEW:
                return this.recordFloatMenuView.showing;
            case BRUSH_FLOAT_VIEW:
                return this.brushFloatView.added;
            case BRUSH_MENU_FLOAT_VIEW:
                return this.brushMenuFloatView.added;
            case CAMERA_FLOAT_VIEW:
                return this.cameraFloatView.added;
            case SCREENSHOT_FLOAT_VIEW:
                return this.screenshotFloatView.added;
            case MAGIC_FLOAT_VIEW:
                return this.magicFloatView.added;

            case DELETE_FLOAT_VIEW:
                return this.deleteFloatView.added;
            case TOOLS_FLOAT_VIEW:
                return this.toolsDialogFloatView.isShown;
            case PILOT_FLOAT_VIEW:
                return this.pilotFloatView.added;

            case CROP_FLOAT_VIEW:
                return this.cropFloatView.added;
            case CROP_BORDER_FLOAT_VIEW:
                return this.cropBorderFloatView.added;

            case WATERMARK_FLOAT_VIEW:
                return this.watermarkFloatView.added;
        }
        // Reached only for a constant that is not listed in the switch.
        return false;
    }

    /**
     * 判断到达删除区
     *
     * @param movedX 按钮中心点坐标
     * @param movedY 按钮中心点坐标
     */
    public final boolean isInDeleteArea(int movedX, int movedY) {
        // Before init, nothing counts as inside the delete area, so drags cannot trigger deletion.
        if (!isInit) {
            return false;
        }

        DeleteFloatView deleteFloatView = this.deleteFloatView;
        int dx = Math.abs(movedX - deleteFloatView.centerX);
        int dy = Math.abs(movedY - deleteFloatView.targetY);
        // Straight-line distance from the delete target, truncated to int and compared with 88dp
        // in pixels. For example, a drag center at (300, 1000) against a target at (200, 1000)
        // gives dx 100, dy 0 and a distance of 100, which is inside on a screen where 88dp is 176
        // px.
        return (int) Math.sqrt(dy * dy + dx * dx) < UIUtils.dipToPx(deleteFloatView.service, 88.0F);
    }

    /**
     * 获取录屏按钮悬浮窗的参数
     */
    public final WindowManager.LayoutParams getLayoutParams() {
        if (!isInit) {
            return null;
        }

        // Only the record button's layout parameters are exposed; other views keep theirs private
        // to this method.
        return this.recordFloatView.layoutParams;
    }

    /**
     * Checks the View's visibility flag rather than window membership: a view whose content is
     * null, or whose content is INVISIBLE or GONE, counts as not visible even if its window was
     * added.
     */
    public final boolean isFloatViewVisible(FloatViewEnum floatViewEnum) {
        if (!isInit) {
            return false;
        }

        FloatViewEnum viewEnum = floatViewEnum;
        View view = null;
        switch (viewEnum) {

            case WATERMARK_FLOAT_VIEW: {
                view = this.watermarkFloatView.rootView;
                return view != null && view.getVisibility() == View.VISIBLE;
            }
            case RECORDER_FLOAT_VIEW: {
                view = this.recordFloatView.floatView;
                return view != null && view.getVisibility() == View.VISIBLE;
            }
            case RECORDER_FLOAT_MENU_VIEW: {
                view = this.recordFloatMenuView.menuView;
                return view != null && view.getVisibility() == View.VISIBLE;
            }
            case BRUSH_FLOAT_VIEW: {
                view = this.brushFloatView.rootView;
                return view != null && view.getVisibility() == View.VISIBLE;
            }
            case BRUSH_MENU_FLOAT_VIEW: {
                view = this.brushMenuFloatView.rootView;
                return view != null && view.getVisibility() == View.VISIBLE;
            }
            case CAMERA_FLOAT_VIEW: {
                view = this.cameraFloatView.rootView;
                return view != null && view.getVisibility() == View.VISIBLE;
            }
            case SCREENSHOT_FLOAT_VIEW: {
                view = this.screenshotFloatView.floatView;
                return view != null && view.getVisibility() == View.VISIBLE;
            }
            case MAGIC_FLOAT_VIEW: {
                view = this.magicFloatView.contentView;
                return view != null && view.getVisibility() == View.VISIBLE;
            }

            case DELETE_FLOAT_VIEW: {
                view = this.deleteFloatView.view;
                return view != null && view.getVisibility() == View.VISIBLE;
            }
            case TOOLS_FLOAT_VIEW: {
                view = this.toolsDialogFloatView.view;
                return view != null && view.getVisibility() == View.VISIBLE;
            }
            case PILOT_FLOAT_VIEW: {
                view = this.pilotFloatView.contentView;
                return view != null && view.getVisibility() == View.VISIBLE;
            }
            case CROP_FLOAT_VIEW: {
                view = this.cropFloatView.view;
                return view != null && view.getVisibility() == View.VISIBLE;
            }
            case CROP_BORDER_FLOAT_VIEW: {
                // For the crop border, only the left border view's visibility decides the result.
                view = this.cropBorderFloatView.leftBorder;
                return view != null && view.getVisibility() == View.VISIBLE;
            }

        }
        // Reached only for a constant that is not listed in the switch.
        return false;
    }

    // 显示指定的悬浮窗
    public final synchronized void addFloatView(FloatViewEnum floatViewEnum,
                                                IAddFloatViewCallback callback) {
        // -1, -1 is passed as the position; only the record view takes coordinates, and
        // restoreFloatViews uses the same pair.
        this.addFloatViewAt(-1, -1, floatViewEnum, callback);
    }

    // 显示指定的悬浮窗, movedX movedY表示添加到的坐标位置
    public final synchronized void addFloatViewAt(int movedX, int movedY,
                                                  FloatViewEnum floatViewEnum,
                                                  IAddFloatViewCallback callback) {
        // When init has not run or permission is missing, the method returns without invoking the
        // callback, so callers get no result at all in that case.
        if (!isInit || !hasPermission) {
            return;
        }

        // The method is synchronized with addFloatView, hideFloatView and restoreFloatViews on
        // this manager, so adds, removals and restores do not interleave.
        switch (floatViewEnum) {
            case RECORDER_FLOAT_VIEW: {
                this.recordFloatView.addToWindow(movedX, movedY, callback);
                break;
            }
            // The callback is not invoked for the menu case either.
            case RECORDER_FLOAT_MENU_VIEW: {
                // 菜单按钮不在这里添加
                break;
            }
            case BRUSH_FLOAT_VIEW: {
                this.brushFloatView.addView(callback);
                break;
            }
            case BRUSH_MENU_FLOAT_VIEW: {
                this.brushMenuFloatView.addView(callback);
                break;
            }
            case CAMERA_FLOAT_VIEW: {
                this.cameraFloatView.addView(callback);
                break;
            }
            case SCREENSHOT_FLOAT_VIEW: {
                this.screenshotFloatView.addView(callback);
                break;
            }
            case MAGIC_FLOAT_VIEW: {
                this.magicFloatView.addView(callback);
                break;
            }

            case DELETE_FLOAT_VIEW: {
                this.deleteFloatView.addView(callback);
                break;
            }
            case TOOLS_FLOAT_VIEW: {
                this.toolsDialogFloatView.addView(callback);
                break;
            }
            case PILOT_FLOAT_VIEW: {
                this.pilotFloatView.addView(callback);
                break;
            }
            case CROP_FLOAT_VIEW: {
                this.cropFloatView.addView(callback);
                break;
            }
            case CROP_BORDER_FLOAT_VIEW: {
                this.cropBorderFloatView.addView(callback);
                break;
            }

            // 添加水印文字到窗口
            case WATERMARK_FLOAT_VIEW: {
                this.watermarkFloatView.addView(callback);
                break;
            }
        }
    }

    /**
     * 隐藏指定的悬浮窗
     */
    public final synchronized void hideFloatView(FloatViewEnum floatViewEnum) {
        // No permission check here, so views can still be removed after permission has been
        // revoked.
        if (!isInit) {
            return;
        }

        switch (floatViewEnum) {

            case RECORDER_FLOAT_VIEW: {
                this.recordFloatView.removeFromWindow();
                break;
            }
            case RECORDER_FLOAT_MENU_VIEW: {
                // The menu is hidden through hideMenu rather than removeView, matching the
                // separate showing flag that isFloatViewShown reads for it.
                this.recordFloatMenuView.hideMenu();
                break;
            }
            case BRUSH_FLOAT_VIEW: {
                this.brushFloatView.removeView();
                break;
            }
            case BRUSH_MENU_FLOAT_VIEW: {
                this.brushMenuFloatView.removeView();
                break;
            }
            case CAMERA_FLOAT_VIEW: {
                this.cameraFloatView.removeView();
                break;
            }
            case SCREENSHOT_FLOAT_VIEW: {
                this.screenshotFloatView.removeView();
                break;
            }
            case MAGIC_FLOAT_VIEW: {
                this.magicFloatView.removeView();
                break;
            }

            case DELETE_FLOAT_VIEW: {
                this.deleteFloatView.removeView();
                break;
            }
            case TOOLS_FLOAT_VIEW: {
                this.toolsDialogFloatView.removeView();
                break;
            }
            case PILOT_FLOAT_VIEW: {
                this.pilotFloatView.removeView();
                break;
            }
            case CROP_FLOAT_VIEW: {
                this.cropFloatView.removeView();
                break;
            }
            case CROP_BORDER_FLOAT_VIEW: {
                this.cropBorderFloatView.removeView();
                break;
            }

            // 从窗口移除水印文字
            case WATERMARK_FLOAT_VIEW: {
                this.watermarkFloatView.removeView();
                break;
            }
        }
    }

    /**
     * 设置有悬浮窗权限
     */
    public final void setHasPermission2(boolean hasPermission) {
        Logger.d("XBFloatViewManager", "setHasPermission() called; hasPermission = " + hasPermission);

        // An unchanged value returns here, so a repeated grant does not restore views or post the
        // granted event a second time.
        if (this.hasPermission == hasPermission) {
            return;
        }

        // Setting false only records the flag; views already in the window are not removed here.
        this.hasPermission = hasPermission;

        // Restoring comes before the event is posted, so subscribers see the views already added.
        // Before init the restore does nothing and init handles it later.
        if (this.hasPermission) {
            // 恢复悬浮窗
            restoreFloatViews();

            // 授权成功
            EventBus.getDefault().post(new GrantedFloatPermissionEvent());
        }
    }

    // 设置是否显示画笔按钮浮窗, 并保存到配置
    public final void setShowBrushFloatView(boolean show) {
        // Before init, neither the flag nor its stored value changes.
        if (!isInit) {
            return;
        }
        // The value is persisted only when it changes, but the add or remove below runs on every
        // call.
        if (this.showBrushFloatView != show) {
            this.showBrushFloatView = show;
            SharePrefHelper.getInstance2().putBoolean("show_brush_float_view", this.showBrushFloatView);
        }
        if (this.showBrushFloatView) {
            // Goes straight to the view's addView, so unlike setShowRecordFloatView this path does
            // not pass through the hasPermission check in addFloatViewAt.
            this.brushFloatView.addView(null);
        } else {
            this.brushFloatView.removeView();
        }
    }

    // 设置是否显示相机按钮浮窗, 并保存到配置
    public final void setShowCameraFloatView(boolean show) {
        if (!isInit) {
            return;
        }
        // As with the brush flag, the value is saved only on change, and the loader in Singleton
        // overwrites it with false on the next launch.
        if (this.showCameraFloatView != show) {
            this.showCameraFloatView = show;
            SharePrefHelper.getInstance2().putBoolean("show_camera_float_view", this.showCameraFloatView);
        }
        if (this.showCameraFloatView) {
            this.cameraFloatView.addView(null);
        } else {
            this.cameraFloatView.removeView();
        }
    }

    // 设置是否显示录制按钮浮窗, 并保存到配置
    public final void setShowRecordFloatView(boolean show) {
        if (!isInit) {
            return;
        }
        if (this.showRecordFloatView != show) {
            this.showRecordFloatView = show;
            SharePrefHelper.getInstance2().putBoolean("show_record_float_view", this.showRecordFloatView);
        }
        // Routed through addFloatView and hideFloatView, so without permission the flag is still
        // saved but no window is added.
        boolean showRecord = this.showRecordFloatView;
        FloatViewEnum floatViewEnum = FloatViewEnum.RECORDER_FLOAT_VIEW;
        if (showRecord) {
            addFloatView(floatViewEnum, null);
        } else {
            hideFloatView(floatViewEnum);
        }
    }

    // 设置是否显示截屏按钮浮窗, 并保存到配置
    public final void setShowScreenshotFloatView(boolean show) {
        if (!isInit) {
            return;
        }
        // The screenshot flag is read back at the next launch, so this saved value persists across
        // restarts.
        if (this.showScreenshotFloatView != show) {
            this.showScreenshotFloatView = show;
            SharePrefHelper.getInstance2().putBoolean("show_screenshot_float_view", this.showScreenshotFloatView);
        }
        if (this.showScreenshotFloatView) {
            this.screenshotFloatView.addView(null);
        } else {
            this.screenshotFloatView.removeView();
        }
    }

    /**
     * 设置指定悬浮窗是否显示, 并通知更新
     */
    public final void setFloatViewVisible(FloatViewEnum floatViewEnum, boolean show) {
        if (!isInit) {
            return;
        }

        // Only these four views have persisted flags; any other constant skips straight to the
        // event below.
        switch (floatViewEnum) {
            case RECORDER_FLOAT_VIEW:
                setShowRecordFloatView(show);
                break;
            case BRUSH_FLOAT_VIEW:
                setShowBrushFloatView(show);
                break;
            case CAMERA_FLOAT_VIEW:
                setShowCameraFloatView(show);
                break;
            case SCREENSHOT_FLOAT_VIEW:
                setShowScreenshotFloatView(show);
                break;
            default:
                break;
        }

        // 更新悬浮窗显示
        EventBus.getDefault().post(new UpdateFloatVisibilityEvent(floatViewEnum));
    }

    /**
     * 恢复悬浮窗
     */
    public final synchronized void restoreFloatViews() {
        // Callers reach this only with permission granted (init checks hasPermission, and
        // setHasPermission2 calls it on a grant), so the method itself checks only isInit.
        if (!isInit) {
            return;
        }

        // The record button is added at the default -1, -1 position, the same as addFloatView.
        if (this.showRecordFloatView) {
            this.recordFloatView.addToWindow(-1, -1, null);
        }
        // Whether the magic view appears is decided by MagicManager.shouldShow, not by a flag kept
        // in this class.
        if (MagicManager.shouldShow()) {
            showMagicFloatView();
        }
        if (this.showScreenshotFloatView) {
            this.screenshotFloatView.addView(null);
        }
        if (this.showBrushFloatView) {
            this.brushFloatView.addView(null);
        }
        if (this.showCameraFloatView) {
            this.cameraFloatView.addView(null);
        }
        // The watermark needs both its own flag, which Singleton sets to true, and the
        // default-show setting from SafeParamsHelper.
        if (this.showWatermarkFloatView && SafeParamsHelper.getInstance().isWatermarkDefaultShowEnable()) {
            this.watermarkFloatView.addView(null);
        }

        // 更新悬浮窗显示
        EventBus.getDefault().post(new UpdateFloatVisibilityEvent(FloatViewEnum.RECORDER_FLOAT_VIEW));
    }

    /**
     * Uses the system permission check from FloatPermissionUtils rather than this manager's
     * hasPermission flag, and builds the window inside the callback's onResult instead of through
     * the view's own setup.
     */
    public final void showMagicFloatView() {
        // This is null before init, so calling it early simply does nothing.
        if (magicFloatView == null) {
            // The field is null before init, so an early call returns here and does nothing.
            return;
        }
        if (!FloatPermissionUtils.hasFloatPermission(XBApplication.instance)) {
            return;
        }

        magicFloatView.addView(new IAddFloatViewCallback() {
            @Override
            public void onResult(boolean hasPermission) {
                // Each time onResult runs, it re-checks recording state, the magic setting,
                // permission and the shown flag, so a state change since the call is honoured.
                if (ScrRecorderSDK.isRecording()) {
                    return;
                }
                if (!ScrSettingDataHelper.getInstance().magicEnabled) {
                    return;
                }

                // The view is looked up again through getFloatView, which returns null before
                // init, so the instanceof test below also filters that case.
                XBFloatViewManager instance = XBFloatViewManager.getInstance();
                BaseFloatView baseFloatView = instance.getFloatView(FloatViewEnum.MAGIC_FLOAT_VIEW);
                if (!FloatPermissionUtils.hasFloatPermission(XBApplication.instance)
                        || !(baseFloatView instanceof MagicFloatView)) {
                    return;
                }
                MagicFloatView magicFloatView = (MagicFloatView) baseFloatView;

                // The shown flag keeps a second window from being added while one is already up.
                if (magicFloatView.shown) {
                    return;
                }
                // The window manager is fetched once from the view's service and cached on the
                // view for later calls.
                if (magicFloatView.windowManager == null) {
                    magicFloatView.windowManager = (WindowManager) magicFloatView.service.getSystemService(Service.WINDOW_SERVICE);
                }
                WindowManager windowManager = magicFloatView.windowManager;
                XBApplication.instance.getResources().getDisplayMetrics();
                // Android O and later only accept TYPE_APPLICATION_OVERLAY for app overlay
                // windows; older versions use TYPE_PHONE.
                int TYPE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
                // FLAG_NOT_TOUCH_MODAL lets touches outside the window reach the windows behind
                // it, and FLAG_NOT_FOCUSABLE keeps key input from going to the overlay.
                final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        TYPE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.RGBA_8888);
                int magicPosition = ScrSettingDataHelper.getInstance().magicPosition;
                // Position codes: 0 is top-left, 1 is top-right, 2 is bottom-left and 3 is
                // bottom-right. The two top positions are pushed down by 40dp, and the right-side
                // positions reuse the left layouts with only the gravity changed.
                switch (magicPosition) {
                    case 0:
                        params.gravity = Gravity.LEFT | Gravity.TOP;
                        params.y = (int) UIUtils.dipToPx(magicFloatView.service, 40);
                        magicFloatView.attachedView = LayoutInflater.from(magicFloatView.service).inflate(R.layout.magic_left_top, null);
                        break;
                    case 1:
                        params.gravity = Gravity.RIGHT | Gravity.TOP;
                        params.y = (int) UIUtils.dipToPx(magicFloatView.service, 40);
                        magicFloatView.attachedView = LayoutInflater.from(magicFloatView.service).inflate(R.layout.magic_left_top, null);
                        break;
                    case 2:
                        params.gravity = Gravity.LEFT | Gravity.BOTTOM;
                        magicFloatView.attachedView = LayoutInflater.from(magicFloatView.service).inflate(R.layout.magic_left_bottom, null);
                        break;
                    case 3:
                        params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                        magicFloatView.attachedView = LayoutInflater.from(magicFloatView.service).inflate(R.layout.magic_left_bottom, null);
                        break;
                }
                magicFloatView.hintText = magicFloatView.attachedView.findViewById(R.id.hint_text);
                magicFloatView.iconView = magicFloatView.attachedView.findViewById(R.id.icon);
                magicFloatView.arrowView = magicFloatView.attachedView.findViewById(R.id.arrow_icon);
                // 左侧显示为图标, 右侧显示为箭头
                if (ScrSettingDataHelper.getInstance().magicPosition == 0
                        || ScrSettingDataHelper.getInstance().magicPosition == 2) {
                    magicFloatView.iconView.setVisibility(View.VISIBLE);
                    magicFloatView.arrowView.setVisibility(View.GONE);
                } else {
                    magicFloatView.iconView.setVisibility(View.GONE);
                    magicFloatView.arrowView.setVisibility(View.VISIBLE);
                }
                magicFloatView.hintText.setOnClickListener(new MagicFloatViewHintClickListener(magicFloatView));

                // 添加悬浮窗
                try {
                    // If addView throws, shown stays false and the error is only logged, so a
                    // later call can try again.
                    windowManager.addView(magicFloatView.attachedView, params);
                    magicFloatView.shown = true;
                    // 显示文字
                    if (magicFloatView.statusText != null) {
                        magicFloatView.statusText.setText(UIUtils.getStringRes(R.string.lessui_face_feature_show_text));
                    }
                } catch (Throwable throwable) {
                    Logger.e("MagicFloatView", "initWindow() addView异常： " + throwable, throwable);
                }
            }

            @Override
            public void onDismiss() {

            }
        });
    }
}

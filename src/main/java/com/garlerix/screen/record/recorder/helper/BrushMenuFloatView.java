/*
 * Shows a full-screen overlay window on top of other apps where the user draws over the screen
 * with a DrawingView, a panel of brush types and colours, and a size slider. addView builds the
 * window through initWindow, adds it through the WindowManager and reports the result to the
 * IAddFloatViewCallback. removeView takes the window away and calls onDismiss. The static id lists
 * tie each colour or brush button to its value, and onClick checks them before the fixed buttons.
 * Colour and size live in selectedColor and brushSize, which the confirm button saves to shared
 * preferences.
 */
package com.garlerix.screen.record.recorder.helper;

import android.app.Service;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.app.XBApplication;
import com.garlerix.screen.record.event.ScreenshotEvent;
import com.garlerix.screen.record.recorder.manager.ScrRecorderManager;
import com.garlerix.screen.record.recorder.api.IAddFloatViewCallback;
import com.garlerix.screen.record.ui.view.draw.DrawingView;
import com.garlerix.screen.record.ui.view.draw.IPaintDataListCallback;
import com.garlerix.screen.record.ui.view.draw.PaintData;
import com.garlerix.screen.record.ui.view.draw.PaintModelEnum;
import com.garlerix.screen.record.utils.XBEventUtils;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全屏绘图菜单浮动窗口
 */
public class BrushMenuFloatView extends BaseFloatView implements View.OnClickListener {

    private static final String TAG = "BrushMenuFloatView";

    public WindowManager windowManager;
    /**
     * Set only by addView after a successful window add and cleared by removeView; volatile so a
     * check from another thread sees the latest value.
     */
    public volatile boolean added;
    public View rootView;
    public WindowManager.LayoutParams layoutParams;

    /**
     * Used only to post the delayed screenshot and close tasks from the screenshot button, so it
     * must be non-null before that button is tapped.
     */
    public Handler handler;
    public IAddFloatViewCallback callback;

    /**
     * Supplies the window service, layout inflation, resources and toasts, so it must be set
     * before addView.
     */
    public Service service;

    public DrawingView drawingView;
    public RelativeLayout paintPanel;
    public RelativeLayout seekPanel;
    public RelativeLayout topPanel;
    public RelativeLayout optionPanel;
    public SeekBar sizeSeekBar;

    public ImageView confirmButton;
    public ImageView undoButton;

    public ImageView toggleButton;
    public View colorPreview;
    public ImageView clearButton;
    /**
     * Colour value taken from colorValues and applied to the pen; initWindow looks it up in
     * colorValues to decide which colour button starts out selected.
     */
    public volatile int selectedColor;
    /**
     * Pen and eraser width handed to DrawingView; setBrushSize only accepts positive sizes, and
     * the slider maps progress 0..100 onto sizes 1..101.
     */
    public volatile int brushSize;
    // 画笔类型按钮 id
    public static final ArrayList paintModelIds = new ArrayList<>();

    // 颜色按钮 id，与 colorValues 一一对应
    public static final ArrayList colorViewIds = new ArrayList<>();
    /**
     * Indexed in step with colorViewIds: the button at index i selects the value at index i here.
     */
    public static final ArrayList colorValues = new ArrayList<>();

    /**
     * Returns at once when the view is already shown. The callback is stored before the window is
     * built, so onResult reports both success and failure; on failure added stays false and a
     * toast is shown.
     */
    public final void addView(IAddFloatViewCallback callback) {
        if (this.added) {
            Logger.d(TAG, "addView() 已经添加了，返回");
            return;
        }
        this.callback = callback;
        initWindow();
        boolean success = false;
        try {
            this.windowManager.addView(this.rootView, this.layoutParams);
            success = true;
        } catch (Throwable t) {
            Logger.e(TAG, "initWindow() addView异常： " + t.getLocalizedMessage(), t);
        }
        this.added = success;
        if (this.callback != null) {
            this.callback.onResult(this.added);
        }
        if (this.added) {
            Logger.d(TAG, "addView() 添加成功，注册监听，开始透明动画");
        } else {
            XBToast.makeToast(this.service, 1, this.service.getResources().getString(R.string.xb_float_add_view_failed)).show();
        }
        XBEventUtils.logFloatView(FloatViewEnum.BRUSH_MENU_FLOAT_VIEW, "addView", this.added);
    }

    /**
     * Builds the layout params and view tree, wires every click target and loads the current
     * colour and size into both the controls and the DrawingView. Runs on every addView, so each
     * showing inflates a fresh rootView.
     */
    private void initWindow() {
        this.windowManager = (WindowManager) this.service.getSystemService("window");
        XBApplication.instance.getResources().getDisplayMetrics();
        // The window type is chosen by SDK level, with a different type below API 26.
        int type = 2038;
        if (Build.VERSION.SDK_INT < 26) {
            type = 2002;
        }
        this.layoutParams = new WindowManager.LayoutParams(-1, -1, type, 67634464, 1);
        this.layoutParams.systemUiVisibility = 5126;
        // From API 28 the window may extend into the short-edge display cutout, so drawing can
        // cover the whole screen.
        if (Build.VERSION.SDK_INT >= 28) {
            this.layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        this.layoutParams.dimAmount = 0.0f;
        this.layoutParams.gravity = 51;
        this.rootView = LayoutInflater.from(this.service).inflate(R.layout.xb_screen_recorder_float_brush_menu, null);
        this.drawingView = (DrawingView) this.rootView.findViewById(R.id.drawing_view);
        this.rootView.findViewById(R.id.iv_brush_screenshot).setOnClickListener(this);
        this.rootView.findViewById(R.id.iv_brush_undo).setOnClickListener(this);
        this.rootView.findViewById(R.id.iv_brush_color).setOnClickListener(this);
        this.rootView.findViewById(R.id.iv_close).setOnClickListener(this);
        this.paintPanel = (RelativeLayout) this.rootView.findViewById(R.id.rl_paint_panel);
        this.seekPanel = (RelativeLayout) this.rootView.findViewById(R.id.rl_seek_panel);
        this.topPanel = (RelativeLayout) this.rootView.findViewById(R.id.rl_top_panel);
        this.optionPanel = (RelativeLayout) this.rootView.findViewById(R.id.rl_option_panel);
        this.sizeSeekBar = (SeekBar) this.rootView.findViewById(R.id.sb_brush_size);
        this.confirmButton = (ImageView) this.rootView.findViewById(R.id.iv_brush_confirm);
        this.undoButton = (ImageView) this.rootView.findViewById(R.id.iv_brush_undo);
        this.colorPreview = this.rootView.findViewById(R.id.view_color_preview);
        this.clearButton = (ImageView) this.rootView.findViewById(R.id.iv_brush_clear);
        this.toggleButton = (ImageView) this.rootView.findViewById(R.id.iv_brush_toggle);
        this.toggleButton.setVisibility(0);
        this.toggleButton.setOnClickListener(this);
        this.confirmButton.setOnClickListener(this);
        this.undoButton.setOnClickListener(this);
        this.clearButton.setOnClickListener(this);
        // Every brush-type button goes to onClick, which recognises it through paintModelIds.
        for (int i = 0; i < paintModelIds.size(); i++) {
            this.rootView.findViewById(((Integer) paintModelIds.get(i)).intValue()).setOnClickListener(this);
        }
        // The pencil is selected each time the window is built, whatever was chosen before.
        selectPaintModel(R.id.iv_brush_model_pencil);
        this.drawingView.setPaintModel(PaintModelEnum.PAINT);
        for (int i2 = 0; i2 < colorViewIds.size(); i2++) {
            this.rootView.findViewById(((Integer) colorViewIds.get(i2)).intValue()).setOnClickListener(this);
        }
        // 找到当前颜色对应的下标，找不到时使用第一个
        int colorIndex = 0;
        int currentIndex = 0;
        int currentColor = this.selectedColor;
        // Linear search: with colorValues [a, b, c] and selectedColor b the loop stops at index 1,
        // while a colour not in the list falls back to index 0, so colorViewIds needs at least one
        // entry.
        while (true) {
            if (colorIndex >= colorValues.size()) {
                colorIndex = currentIndex;
                break;
            } else if (((Integer) colorValues.get(colorIndex)).intValue() == currentColor) {
                break;
            } else {
                colorIndex++;
            }
        }
        // selectColor also sets selectedColor from colorValues at that index and refreshes the
        // preview.
        selectColor(((Integer) colorViewIds.get(colorIndex)).intValue());
        this.colorPreview.setBackgroundColor(this.selectedColor);
        // setBrushSize ignores zero, so a brushSize of 0 leaves the preview and pen sizes as they
        // are here.
        setBrushSize(this.brushSize);
        updatePreviewColor(this.selectedColor);
        // Progress is one less than the size, so a size of 10 shows as progress 9.
        this.sizeSeekBar.setMax(100);
        this.sizeSeekBar.setProgress(this.brushSize - 1);
        this.drawingView.setPenSize((float) this.brushSize);
        this.drawingView.setEraserSize((float) this.brushSize);
        this.drawingView.setPaintColor(this.selectedColor);
        // The listener is registered after the initial setProgress, so setting the starting
        // position does not pass back through setBrushSize.
        this.sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The +1 keeps the size at least 1: progress 0 gives size 1 and progress 100 gives
                // 101.
                setBrushSize(progress + 1);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // seekPanel is visible only while the thumb is being dragged.
                seekPanel.setVisibility(0);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekPanel.setVisibility(8);
            }
        });
        // DrawingView reports how many strokes remain; any count above zero shows the enabled undo
        // icon and zero shows the disabled one.
        this.drawingView.setDataListCallback(new IPaintDataListCallback() {
            @Override
            public void onPaintIndexChanged(int i) {
                if (i > 0) {
                    undoButton.setImageDrawable(service.getDrawable(R.drawable.ic_brush_undo_enable));
                } else {
                    undoButton.setImageDrawable(service.getDrawable(R.drawable.ic_brush_undo_disable));
                }
            }
        });
    }

    /**
     * Synchronized so that overlapping calls remove the view only once. If
     * WindowManager.removeView throws, the method returns with added still true and without
     * calling onDismiss, so a later call can try again.
     */
    public final synchronized void removeView() {
        if (!this.added) {
            Logger.d(TAG, "removeView() 没有添加，return");
            return;
        }
        if (this.windowManager != null && this.rootView != null) {
            try {
                this.windowManager.removeView(this.rootView);
            } catch (Throwable t) {
                Logger.e(TAG, t.getLocalizedMessage(), t);
                XBEventUtils.logFloatView(FloatViewEnum.BRUSH_MENU_FLOAT_VIEW, "removeView", false);
                return;
            }
        }
        this.added = false;
        // rootView is dropped so the next addView inflates a new one.
        this.rootView = null;
        if (this.callback != null) {
            this.callback.onDismiss();
        }
        XBEventUtils.logFloatView(FloatViewEnum.BRUSH_MENU_FLOAT_VIEW, "removeView", false);
    }

    @Override
    public final void onClick(View v) {
        // Colour buttons are matched first, then brush-type buttons; only ids found in neither
        // list reach the switch.
        if (colorViewIds.contains(Integer.valueOf(v.getId()))) {
            selectColor(v.getId());
            Logger.d(TAG, "onClick() 颜色点击事件，返回");
        } else if (paintModelIds.contains(Integer.valueOf(v.getId()))) {
            selectPaintModel(v.getId());
            Logger.d(TAG, "onClick() 画笔类型点击事件，返回");
        } else {
            switch (v.getId()) {
                case R.id.iv_brush_clear: {
                    // 清空全部绘制内容
                    DrawingView clearView = this.drawingView;
                    // Locks on the DrawingView so the stroke list and the canvas change together
                    // with other code that holds the same lock.
                    synchronized (clearView) {
                        clearView.paintDataList.clear();
                        clearView.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                        clearView.invalidate();
                        IPaintDataListCallback listCallback = clearView.dataListCallback;
                        if (listCallback != null) {
                            // Reports a count of 0, which switches the undo icon to its disabled
                            // image.
                            listCallback.onPaintIndexChanged(clearView.paintDataList.size());
                        }
                    }
                    return;
                }
                case R.id.iv_brush_toggle:
                    // The button's selected state serves as the toggle flag: selected hides the
                    // option panel and unselected shows it.
                    v.setSelected(!v.isSelected());
                    if (v.isSelected()) {
                        this.optionPanel.setVisibility(8);
                        return;
                    } else {
                        this.optionPanel.setVisibility(0);
                        return;
                    }
                case R.id.iv_brush_color:
                    this.paintPanel.setVisibility(0);
                    return;
                case R.id.iv_brush_undo: {
                    // 撤销最后一笔并重绘剩余内容
                    DrawingView undoView = this.drawingView;
                    synchronized (undoView) {
                        // An empty stroke list makes undo do nothing.
                        if (undoView.paintDataList.size() > 0) {
                            CopyOnWriteArrayList list = undoView.paintDataList;
                            list.remove(list.size() - 1);
                            // Strokes are already drawn into the canvas bitmap, so the canvas is
                            // wiped and each remaining stroke is redrawn at its stored end point.
                            // For example, three strokes become two redrawn strokes and the undo
                            // icon stays enabled, while one stroke leaves zero and disables it.
                            undoView.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                            for (PaintData data : (CopyOnWriteArrayList<PaintData>) undoView.paintDataList) {
                                data.drawShape(undoView.canvas, data.endX, data.endY);
                            }
                            undoView.invalidate();
                            IPaintDataListCallback listCallback = undoView.dataListCallback;
                            if (listCallback != null) {
                                listCallback.onPaintIndexChanged(undoView.paintDataList.size());
                            }
                        }
                    }
                    return;
                }
                case R.id.iv_brush_confirm:
                    // Saves the colour value and the size for later sessions (putInt takes the
                    // value first and the key second), then closes the paint panel.
                    SharePrefHelper.getInstance().putInt(this.selectedColor, "cur_selected_color_id");
                    SharePrefHelper.getInstance().putInt(this.brushSize, "cur_selected_brush_size");
                    this.paintPanel.setVisibility(8);
                    return;
                case R.id.iv_brush_screenshot:
                    // The top panel is hidden first and the capture starts 400 ms later, so the
                    // panel has time to leave the screen; a MenuCloseTask is also queued for 3 s
                    // after the tap.
                    this.topPanel.setVisibility(8);
                    this.handler.postDelayed(() -> ScrRecorderManager.getInstance().startScreenShot(), 400);
                    this.handler.postDelayed(new MenuCloseTask(1, this), 3000L);
                    return;
                case R.id.iv_close:
                    removeView();
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Runs on the main thread because it removes a window view. Only a successful screenshot
     * closes the overlay; a failed one leaves it open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreenshotEvent(ScreenshotEvent event) {
        Logger.d(TAG, "onScreenshotEvent() 截图回调，主线程回调");
        if (event != null && event.isSuccess()) {
            removeView();
        }
    }

    /**
     * Only a positive value has any effect. The value is resolved through getColor as a resource
     * and painted as a filled GradientDrawable behind the preview; the pen colour is then set from
     * selectedColor, not from the argument.
     */
    public final void updatePreviewColor(int color) {
        if (color > 0) {
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(1);
            gd.setColor(this.service.getResources().getColor(color));
            this.colorPreview.setBackground(gd);
            this.drawingView.setPaintColor(this.selectedColor);
        }
    }

    /**
     * Sizes the preview to size by size pixels so it matches the pen, and sets the pen and eraser
     * to the same width; zero or negative sizes are ignored.
     */
    public final void setBrushSize(int size) {
        if (size > 0) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.colorPreview.getLayoutParams();
            params.width = size;
            params.height = size;
            this.colorPreview.setLayoutParams(params);
            this.brushSize = size;
            this.drawingView.setEraserSize((float) size);
            this.drawingView.setPenSize((float) size);
        }
    }

    /**
     * Walks every colour button, marking the matching one selected and the rest unselected, and a
     * match sets selectedColor to the value at the same index. An id that is not in the list
     * deselects every button and keeps the old colour; a non-positive id does nothing.
     */
    public final void selectColor(int colorId) {
        if (colorId > 0) {
            for (int i = 0; i < colorViewIds.size(); i++) {
                if (colorId == ((Integer) colorViewIds.get(i)).intValue()) {
                    this.selectedColor = colorId;
                    this.rootView.findViewById(((Integer) colorViewIds.get(i)).intValue()).setSelected(true);
                    this.selectedColor = ((Integer) colorValues.get(i)).intValue();
                    updatePreviewColor(this.selectedColor);
                } else {
                    this.rootView.findViewById(((Integer) colorViewIds.get(i)).intValue()).setSelected(false);
                }
            }
        }
    }

    /**
     * Does the same walk as selectColor for brush buttons: the matching button is selected and its
     * id is mapped to a PaintModelEnum, and the rest are deselected. The pencil id and any id
     * without a case fall back to PAINT. An id that is not in the list deselects all buttons and
     * leaves the DrawingView mode unchanged.
     */
    public final void selectPaintModel(int viewId) {
        if (viewId > 0) {
            for (int index = 0; index < paintModelIds.size(); index++) {
                if (viewId == ((Integer) paintModelIds.get(index)).intValue()) {
                    this.rootView.findViewById(((Integer) paintModelIds.get(index)).intValue()).setSelected(true);
                    int modelId = ((Integer) paintModelIds.get(index)).intValue();
                    // 按钮 id 对应的画笔类型，默认普通画笔
                    PaintModelEnum model = PaintModelEnum.PAINT;
                    if (modelId > 0 && modelId != R.id.iv_brush_model_pencil) {
                        if (modelId == R.id.iv_brush_model_mark) {
                            model = PaintModelEnum.MARK;
                        } else if (modelId == R.id.iv_brush_model_magic) {
                            model = PaintModelEnum.MAGIC;
                        } else if (modelId == R.id.iv_brush_model_rectangle) {
                            model = PaintModelEnum.SQUARE;
                        } else if (modelId == R.id.iv_brush_model_ellipse) {
                            model = PaintModelEnum.CIRCLE;
                        } else if (modelId == R.id.iv_brush_model_arrow) {
                            model = PaintModelEnum.ARROWS;
                        } else if (modelId == R.id.iv_brush_model_mosaic) {
                            model = PaintModelEnum.MOSAIC;
                        } else if (modelId == R.id.iv_brush_model_eraser) {
                            model = PaintModelEnum.ERASER;
                        }
                    }
                    this.drawingView.setPaintModel(model);
                } else {
                    this.rootView.findViewById(((Integer) paintModelIds.get(index)).intValue()).setSelected(false);
                }
            }
        }
    }
}

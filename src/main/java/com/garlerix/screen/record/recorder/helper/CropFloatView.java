/*
 * Shows a full-screen overlay in which the user sets a crop rectangle and aspect ratio, restoring
 * the last rectangle saved for the current orientation. addView() builds the window, finds the
 * handles and ratio buttons, and loads and checks the saved bounds into the CropImageView. It then
 * wires every control to a CropOptionClickListener, adds the window and reports the result to the
 * callback and the event log. The added flag turns repeated addView() or removeView() calls into
 * no-ops. setSelectedRatio() pushes the aspectRatio field into the crop view and reshapes its
 * rectangle to match.
 */
package com.garlerix.screen.record.recorder.helper;

import android.app.Service;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.codec.api.CropBorderParams;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.app.XBApplication;
import com.garlerix.screen.record.feature.croprecord.CropRecorderManager;
import com.garlerix.screen.record.recorder.api.IAddFloatViewCallback;
import com.garlerix.screen.record.ui.view.crop.CropImageView;
import com.garlerix.screen.record.utils.ScrUtils;
import com.garlerix.screen.record.utils.XBEventUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 裁剪浮窗
 */
public class CropFloatView extends BaseFloatView {

    /**
     * Must be set before addView(); it supplies the window manager, inflater and resources.
     */
    public Service service;
    public WindowManager windowManager;
    /**
     * Volatile so other threads see the latest value; it becomes true only after the window
     * manager accepts the view.
     */
    public volatile boolean added;
    public View view;
    public WindowManager.LayoutParams params;
    public IAddFloatViewCallback callback;

    public CropImageView cropImageView;

    public ImageView topLeftHandle;
    public ImageView topRightHandle;
    public TextView ratioFreeButton;  // 自由裁剪按钮
    public TextView ratio11Button;  // 1:1
    public TextView ratio169Button;  // 16:9
    public TextView ratio916Button;  // 9:16
    public TextView ratio43Button;  // 4:3
    public TextView ratio34Button;  // 3:4
    public TextView ratio32Button;  // 3:2

    public int[] location = new int[2];

    // 当前选择的比例View，用于高亮显示
    public View selectedRatioView;

    // 当前选择的比例，宽/高
    public float aspectRatio = -1f;

    public final void addView(IAddFloatViewCallback callback) {
        if (added) {
            Logger.d("CropFloatView", "addView() 已经添加了，返回");
            return;
        }
        this.callback = callback;
        Context context = service;

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        this.windowManager = windowManager;

        XBApplication.instance.getResources().getDisplayMetrics();

        // 窗口的布局样式
        int flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        int type = WindowManager.LayoutParams.TYPE_PHONE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }

        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                type,
                flags,
                PixelFormat.RGBA_8888
        );
        this.params = params;

        // Immersive sticky, fullscreen and hidden-navigation flags ask the system to hide both
        // bars while this window is in front, leaving the whole display for the crop area.
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        // SHORT_EDGES lets the window extend into a display cutout on Android P and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // Kept at 0, and FLAG_DIM_BEHIND is not set, so nothing behind the overlay is darkened.
        params.dimAmount = 0f;

        params.gravity = Gravity.TOP | Gravity.LEFT;

        // On Android R and later the window is not fitted inside any system insets, so with
        // TOP|LEFT gravity it starts at the display's top-left corner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            params.setFitInsetsTypes(0);
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.float_crop_rect, null);
        this.view = layout;

        topLeftHandle = layout.findViewById(R.id.iv_icon);
        topRightHandle = layout.findViewById(R.id.top_right_handle);
        cropImageView = layout.findViewById(R.id.crop_image_view);
        ratioFreeButton = layout.findViewById(R.id.ratio_free);
        ratio11Button = layout.findViewById(R.id.ratio_1_1);
        ratio169Button = layout.findViewById(R.id.ratio_16_9);
        ratio916Button = layout.findViewById(R.id.ratio_9_16);
        ratio43Button = layout.findViewById(R.id.ratio_4_3);
        ratio34Button = layout.findViewById(R.id.ratio_3_4);
        ratio32Button = layout.findViewById(R.id.ratio_3_2);

        // 取自由的比例
        this.aspectRatio = -1f;
        // Each new window starts in free mode: aspectRatio is reset to -1 first, so
        // setSelectedRatio() passes a non-positive ratio and leaves the rectangle alone.
        setSelectedRatio(ratioFreeButton);

        // 加载设置的缓存，要判断是横屏还是竖屏，用不同的
        CropRecorderManager.getInstance();
        // Portrait and landscape bounds are saved under separate keys, because a rectangle that
        // fits one orientation can lie off screen in the other.
        int orientation = context.getResources().getConfiguration().orientation;
        String key = orientation == Configuration.ORIENTATION_PORTRAIT
                ? "key_last_crop_params_portrait" : "key_last_crop_params_landscape";
        String json = SharePrefHelper.getInstance().getString(key, "");
        CropBorderParams cropParams = null;
        // A parse failure is only logged; cropParams stays null and the default size is used
        // below.
        try {
            cropParams = CropRecorderManager.parseCropBorderParams(new JSONObject(json));
        } catch (JSONException e) {
            Logger.d("CropRecorderManager", e.getLocalizedMessage());
        }
        // Read after the reset above, so this is -1 here and the crop view ends in free mode
        // whichever branch runs.
        float ratio = this.aspectRatio;
        boolean validParams = false;
        if (cropParams != null) {
            int screenWidth = ScrUtils.getScreenWidth();
            int screenHeight = ScrUtils.getScreenHeight();
            // When the crop view's configuration is not portrait, the two screen sizes are swapped
            // before the bounds are checked against them.
            if (cropImageView.getContext().getResources().getConfiguration().orientation
                    != Configuration.ORIENTATION_PORTRAIT) {
                Logger.d("CropImageView", "checkCropParams() 为横屏，宽高交换");
                screenWidth = ScrUtils.getScreenHeight();
                screenHeight = ScrUtils.getScreenWidth();
            }
            // 允许超出屏幕 50px 的误差
            if (screenWidth > 0 && cropParams.right > screenWidth + 50
                    || screenHeight > 0 && cropParams.bottom > screenHeight + 50) {
                // Reached when (width > 0 and right > width + 50) or (height > 0 and bottom >
                // height + 50), since && binds tighter than ||; on a 1080 by 2340 screen, right
                // 1120 passes and right 1140 lands here.
                Logger.d("CropImageView", "setDefaultCropParams() 超出屏幕，异常");
            } else if (cropParams.left >= 0 && cropParams.right > cropParams.left + 50
                    && cropParams.top >= 0 && cropParams.bottom > cropParams.top + 50) {
                // Inside the screen limits, the rect is accepted only if it starts at non-negative
                // coordinates and is more than 50 px wide and tall: left 100 with right 151
                // passes, right 150 does not.
                cropImageView.cropRect.set(cropParams.left, cropParams.top, cropParams.right, cropParams.bottom);
                cropImageView.invalidate();
                validParams = true;
            }
        }
        // Missing, unparsable, off-screen and too-small bounds all end here: the crop view gets a
        // 200 by 300 target and needsLayout instead of a concrete rect.
        if (!validParams) {
            Logger.d("CropImageView", "setDefaultCropParams() 没有值异常，使用默认的");
            cropImageView.targetWidth = 200;
            cropImageView.targetHeight = 300;
            cropImageView.needsLayout = true;
            cropImageView.invalidate();
        }
        cropImageView.aspectRatio = ratio;

        cropImageView.setVisibility(View.VISIBLE);

        // All controls share CropOptionClickListener and are told apart by an index: 0 and 1 for
        // the two handles, 2 to 8 for the free, 1:1, 16:9, 9:16, 4:3, 3:4 and 3:2 buttons.
        topLeftHandle.setOnClickListener(new CropOptionClickListener(this, 0));
        topRightHandle.setOnClickListener(new CropOptionClickListener(this, 1));
        ratioFreeButton.setOnClickListener(new CropOptionClickListener(this, 2));
        ratio11Button.setOnClickListener(new CropOptionClickListener(this, 3));
        ratio169Button.setOnClickListener(new CropOptionClickListener(this, 4));
        ratio916Button.setOnClickListener(new CropOptionClickListener(this, 5));
        ratio43Button.setOnClickListener(new CropOptionClickListener(this, 6));
        ratio34Button.setOnClickListener(new CropOptionClickListener(this, 7));
        ratio32Button.setOnClickListener(new CropOptionClickListener(this, 8));

        layout.getLocationOnScreen(location);

        try {
            // added becomes true only when the window manager accepts the view; a refused add
            // leaves it false, so a later addView() can try again.
            windowManager.addView(layout, params);
            this.added = true;
        } catch (Throwable e) {
            Logger.e("CropFloatView", "initWindow() addView异常： " + e.getLocalizedMessage(), e);
        }
        // The callback hears the outcome either way, before any failure toast is shown.
        if (callback != null) {
            callback.onResult(added);
        }
        if (added) {
            Logger.d("CropFloatView", "addView() 添加成功，注册监听，开始透明动画");
        } else {
            XBToast.makeToast(context, 1, context.getResources().getString(R.string.init_menu_failed)).show();
        }

        // 记录结果log
        XBEventUtils.logFloatView(FloatViewEnum.CROP_FLOAT_VIEW, "addView", added);
    }

    public final void removeView() {
        if (!added) {
            Logger.d("CropFloatView", "removeView() 没有添加，return");
            return;
        }
        // If removal throws, the method logs and returns with added still true and the callback
        // not told, so the window still counts as shown.
        if (windowManager != null && view != null) {
            try {
                windowManager.removeView(view);
            } catch (Throwable e) {
                Logger.e("CropFloatView", e.getLocalizedMessage(), e);
                XBEventUtils.logFloatView(FloatViewEnum.CROP_FLOAT_VIEW, "removeView", false);
                return;
            }
        }
        added = false;
        view = null;
        if (callback != null) {
            callback.onDismiss();
        }

        // 记录移除的log
        XBEventUtils.logFloatView(FloatViewEnum.CROP_FLOAT_VIEW, "removeView", added);
    }

    /**
     * 设置当前选中的比例
     */
    public final void setSelectedRatio(View view) {
        // Selecting the current view again returns at once, leaving the crop view's ratio and
        // rectangle as they are.
        if (selectedRatioView == view) {
            return;
        }
        if (selectedRatioView != null) {
            selectedRatioView.setSelected(false);
        }
        selectedRatioView = view;
        // Only the selection changes here; the ratio applied below is whatever aspectRatio already
        // holds, so that field must carry the new ratio before this is called.
        selectedRatioView.setSelected(true);

        CropImageView imageView = cropImageView;
        float ratio = aspectRatio;
        imageView.aspectRatio = ratio;
        // Written as !(ratio <= 0), so free mode (-1) and zero skip reshaping and the current
        // rectangle is kept.
        if (!(ratio <= 0f)) {
            // 按比例保持宽度，重新计算底边
            Rect rect = imageView.cropRect;
            int width = rect.right - rect.left;
            int top = rect.top;
            // The width is kept and only the bottom moves: width 400 at 16:9 (about 1.78) gives
            // 400 / 1.78 = 225, so with top 100 the bottom becomes 325.
            int bottom = (int) (width / ratio) + top;
            // If that height is under minSize or the bottom runs past the crop view's height, the
            // rect is rebuilt and centred, with 300dp on its longer side.
            if (bottom - top < imageView.minSize || bottom > imageView.getHeight()) {
                // 放不下时，以 300dp 为长边居中重建
                int newWidth;
                int newHeight;
                // Ratios of 1 or more fix the width and derive the height; smaller ratios do the
                // reverse. If 300dp converts to 900 px, 16:9 gives 900 by 506 and 9:16 gives 506
                // by 900.
                if (imageView.aspectRatio >= 1f) {
                    newWidth = CropImageView.dpToPx(imageView.context, 300f);
                    newHeight = (int) (newWidth / imageView.aspectRatio);
                } else {
                    newHeight = CropImageView.dpToPx(imageView.context, 300f);
                    newWidth = (int) (newHeight * imageView.aspectRatio);
                }
                // Centring: in a 1080 px wide view, a 900 px rect gets left (1080 - 900) / 2 = 90
                // and right 990, and top is centred the same way against the view height.
                rect.left = (imageView.getWidth() - newWidth) / 2;
                rect.right = rect.left + newWidth;
                rect.top = (imageView.getHeight() - newHeight) / 2;
                bottom = rect.top + newHeight;
            }
            // bottom is written last so both branches share it; invalidate() then redraws the new
            // rect.
            rect.bottom = bottom;
            imageView.invalidate();
        }
    }
}

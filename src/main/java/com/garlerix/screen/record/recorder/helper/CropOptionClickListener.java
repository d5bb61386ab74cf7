package com.garlerix.screen.record.recorder.helper;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.View;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.utils.Logger;
import com.garlerix.screen.codec.api.CropBorderParams;
import com.garlerix.screen.record.feature.croprecord.CropRecorderManager;
import com.garlerix.screen.record.recorder.manager.ScrRecorderManager;
import com.garlerix.screen.record.ui.view.crop.CropImageView;
import com.garlerix.screen.record.utils.XBEventUtils;

import org.json.JSONObject;

/**
 * 裁剪浮窗的按钮：0 关闭，1 确定并开始区域录制，2~8 选择比例（自由、1:1、16:9、9:16、4:3、3:4、3:2）
 */
class CropOptionClickListener implements View.OnClickListener {

    public final CropFloatView floatView;
    public final int index;

    public CropOptionClickListener(CropFloatView floatView, int index) {
        this.floatView = floatView;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                XBFloatViewManager.getInstance().hideFloatView(FloatViewEnum.CROP_FLOAT_VIEW);
                XBEventUtils.logFloatView(FloatViewEnum.CROP_FLOAT_VIEW, "xb_close", floatView.added);
                return;
            case 1:
                startCropRecord();
                return;
            case 2:
                floatView.aspectRatio = -1f;
                break;
            case 3:
                floatView.aspectRatio = 1f;
                break;
            case 4:
                floatView.aspectRatio = 16f / 9f;
                break;
            case 5:
                floatView.aspectRatio = 9f / 16f;
                break;
            case 6:
                floatView.aspectRatio = 4f / 3f;
                break;
            case 7:
                floatView.aspectRatio = 3f / 4f;
                break;
            case 8:
                floatView.aspectRatio = 3f / 2f;
                break;
            default:
                return;
        }
        floatView.setSelectedRatio(v);
    }

    /**
     * 取当前裁剪框，按横竖屏分别保存，关闭裁剪浮窗后带着裁剪参数开始录制
     */
    private void startCropRecord() {
        CropImageView imageView = floatView.cropImageView;
        Rect rect = imageView.cropRect;
        boolean isPortrait = imageView.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
        CropBorderParams.Builder builder = new CropBorderParams.Builder();
        builder.left = rect.left;
        builder.top = rect.top;
        builder.right = rect.right;
        builder.bottom = rect.bottom;
        builder.isPortrait = isPortrait;
        builder.canvasWidth = imageView.getWidth();
        builder.canvasHeight = imageView.getHeight();
        int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        builder.locationOnScreenX = location[0];
        builder.locationOnScreenY = location[1];
        CropBorderParams params = builder.build();
        Logger.d("CropFloatView", "startCropRecord() 裁剪区域：" + rect);

        JSONObject json = CropRecorderManager.toJson(params);
        SharePrefHelper.getInstance().putString(isPortrait
                ? "key_last_crop_params_portrait" : "key_last_crop_params_landscape", json.toString());

        XBFloatViewManager.getInstance().hideFloatView(FloatViewEnum.CROP_FLOAT_VIEW);
        ScrRecorderManager.getInstance().startScreenRecord(params);
        XBEventUtils.logFloatView(FloatViewEnum.CROP_FLOAT_VIEW, "xb_start", floatView.added);
    }
}

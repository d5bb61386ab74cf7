/*
 * Converts crop-border settings between CropBorderParams and a JSON object that nests them under
 * the "crop_border_params" key, and stores whether the crop-record guide dialog should be shown.
 * parseCropBorderParams and toJson use the same nine field keys, so an object written by toJson
 * reads back with the same values. The shared instance comes from getInstance, which the static
 * Singleton holder creates on first use.
 */
package com.garlerix.screen.record.feature.croprecord;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.utils.Logger;
import com.garlerix.screen.codec.api.CropBorderParams;

import org.json.JSONException;
import org.json.JSONObject;

public class CropRecorderManager {


    /**
     * Returns null for a null input, for JSON without a "crop_border_params" object, or when
     * building fails; a missing field falls back to 0, and a missing is_portrait falls back to
     * true.
     */
    public static CropBorderParams parseCropBorderParams(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }

        try {

            JSONObject jsonCrop = jsonObject.optJSONObject("crop_border_params");
            if (jsonCrop != null) {
                CropBorderParams.Builder builder = new CropBorderParams.Builder();

                builder.top = jsonCrop.optInt("top", 0);
                builder.right = jsonCrop.optInt("right", 0);
                builder.bottom = jsonCrop.optInt("bottom", 0);
                builder.left = jsonCrop.optInt("left", 0);
                builder.isPortrait = jsonCrop.optBoolean("is_portrait", true);
                builder.canvasWidth = jsonCrop.optInt("canvas_width", 0);
                builder.canvasHeight = jsonCrop.optInt("canvas_height", 0);
                builder.locationOnScreenX = jsonCrop.optInt("location_on_screen_x", 0);
                builder.locationOnScreenY = jsonCrop.optInt("location_on_screen_y", 0);
                return builder.build();
            }
        } catch (Throwable e) {
            // Any Throwable, including one thrown by builder.build(), is only logged and leads to
            // the null return below.
            Logger.debug("CropRecorderManager", e.getLocalizedMessage());
        }
        return null;
    }


    /**
     * Returns null only for a null input; if a put throws JSONException, the outer object is still
     * returned.
     */
    public static JSONObject toJson(CropBorderParams cropBorderParams) {
        if (cropBorderParams == null) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonCrop = new JSONObject();
        try {
            jsonCrop.put("top", cropBorderParams.top);
            jsonCrop.put("right", cropBorderParams.right);
            jsonCrop.put("bottom", cropBorderParams.bottom);
            jsonCrop.put("left", cropBorderParams.left);
            jsonCrop.put("is_portrait", cropBorderParams.isPortrait);

            jsonCrop.put("canvas_width", cropBorderParams.canvasWidth);
            jsonCrop.put("canvas_height", cropBorderParams.canvasHeight);
            jsonCrop.put("location_on_screen_x", cropBorderParams.locationOnScreenX);
            jsonCrop.put("location_on_screen_y", cropBorderParams.locationOnScreenY);

            // The nested object is attached last, so a failure on any field leaves the returned
            // outer object empty.
            jsonObject.put("crop_border_params", jsonCrop);
        } catch (JSONException e) {
            Logger.debug("CropRecorderManager", e.getLocalizedMessage());
        }
        return jsonObject;
    }

    /**
     * 保存是否展示区域录制的引导弹窗
     */
    public final void setShowCropRecordGuideEnable(boolean enable) {
        // Uses the same preference key that the Singleton initializer reads.
        SharePrefHelper.getInstance2().putBoolean("enable_crop_record_dialog", enable);
    }

    public static final class Singleton {
        public static final CropRecorderManager INSTANCE;

        static {
            // Runs once, when Singleton is first initialized by getInstance; JVM
            // class-initialization locking gives every thread this same instance.
            CropRecorderManager manager = new CropRecorderManager();
            SharePrefHelper.getInstance2().getBoolean("enable_crop_record_dialog", Boolean.TRUE);
            INSTANCE = manager;
        }

    }

    public static CropRecorderManager getInstance() {
        return Singleton.INSTANCE;
    }

}

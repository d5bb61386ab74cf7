/*
 * Writes a bitmap to a file path as JPEG and reports success as a boolean.
 */
package com.garlerix.screen.record.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.dream.era.common.utils.Logger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片保存工具类
 */
public class ImageSaveHelper {

    private static final String TAG = "ImageSaveHelper";

    /**
     * A null bitmap or empty path returns false. Otherwise the file is created if missing and the
     * bitmap is compressed at quality 100 regardless of the path's extension; any Throwable is
     * logged and yields false.
     */
    public static boolean saveBitmapToFile2(String path, Bitmap bitmap) {
        if (bitmap == null || TextUtils.isEmpty(path)) {
            Logger.d(TAG, "saveBitmapToFile() 参数为空，返回false");
            return false;
        }
        try {
            File file = new File(path);
            if (!file.exists()) {
                boolean fileExist = file.createNewFile();
                Logger.d(TAG, "saveBitmapToFile() 创建文件：" + fileExist);
            }
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            return true;
        } catch (Throwable e) {
            Logger.error(TAG, e.getLocalizedMessage(), e);
            return false;
        }
    }


    public interface ISaveImageCallback {


    }
}

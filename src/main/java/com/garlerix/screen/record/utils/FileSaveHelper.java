/*
 * Copies a finished video file into the device's shared media collection and reports whether it
 * succeeded. On Android Q and later, the file is streamed into MediaStoreRepository with an mp4
 * type and its length. On older versions, it is copied to a file prepared by MediaStoreRepository
 * and then scanned.
 */
package com.garlerix.screen.record.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dream.era.common.utils.IOUtils;
import com.dream.era.common.utils.Logger;
import com.garlerix.screen.record.media.MediaStoreRepository;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * 文件保存工具类
 */
public class FileSaveHelper {

    /**
     * 保存文件到媒体数据库
     *
     * @param sourceFilePath 原视频文件
     */
    public static boolean saveVideoToAlbum(final Context context, final String sourceFilePath) {
        // An empty path, a null context or a missing source file all return false without touching
        // storage.
        if (!TextUtils.isEmpty(sourceFilePath) && null != context) {
            File sourceFile = new File(sourceFilePath);
            String path = MediaStoreRepository.DEFAULT_RELATIVE_PATH;

            if (sourceFile.exists()) {
                String targetName = "" + sourceFile.getName();
                // 判断 android 版本
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    try {
                        //通过uri file写入媒体数据库
                        InputStream inputStream = new FileInputStream(sourceFile);

                        // The result of saveStream is returned as is; a Throwable, including a
                        // failure to open the source, is logged and yields false.
                        boolean success = MediaStoreRepository.saveStream(context, inputStream, targetName, "video/mp4", sourceFile.length(), true);
                        return success;
                    } catch (Throwable e) {
                        Logger.error("MediaStoreRepository", "saveVideoFileToAlbum() error", e);
                    }
                } else {
                    try {
                        File dstFile = MediaStoreRepository.prepareLegacyFile(context, targetName);
                        // Only a copy result of 0 is treated as success and triggers the media
                        // scan; any other result returns false.
                        if (IOUtils.copyFile(sourceFile, dstFile) == 0) {
                            MediaStoreRepository.scanLegacyFile(context, "video/mp4", dstFile);

                            return true;
                        }
                    } catch (Throwable e) {
                        Logger.error("MediaStoreRepository", "saveFileToLegacyAlbum() error", e);
                    }
                }
            }
        }
        return false;
    }
}

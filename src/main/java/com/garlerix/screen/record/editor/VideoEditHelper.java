/*
 * Chooses where an edited video is written: inputs outside the app's video directory get a name
 * inside it, while inputs already there get a name next to themselves.
 */
package com.garlerix.screen.record.editor;

import android.content.Context;
import android.text.TextUtils;

import com.dream.era.common.utils.IOUtils;
import com.dream.era.common.utils.Logger;
import com.garlerix.screen.record.utils.ScrUtils;

import java.io.File;

public class VideoEditHelper {

    /**
     * Returns an empty string when the context is missing, the path is empty or the file does not
     * exist, so callers must check for it.
     */
    public static String getNewVideoPath(Context context, String path, String suffix) {
        String msg;
        if (context == null || TextUtils.isEmpty(path)) {
            msg = "getNewPathNameForceInternalStorage() 参数异常，return;";
        } else if (!new File(path).exists()) {
            msg = "getNewPathNameForceInternalStorage() 输入文件不存在，return;";
        } else {
            if (TextUtils.isEmpty(path) || !path.startsWith(ScrUtils.getVideoDir(context).getAbsolutePath())) {
                Logger.d("RepairVideoManager", "不是是小白的路径，为选择外部视频进行剪辑的，新建小白路径");
                File dir = ScrUtils.getVideoDir(context);
                dir.mkdirs();
                // The suffix goes into this name, so it is not passed again to getNewPathName.
                File file = new File(dir, IOUtils.getFileName(path, false) + suffix + IOUtils.getExtension(path));
                return IOUtils.getNewPathName(file.getAbsolutePath(), "");
            }
            Logger.d("RepairVideoManager", "是小白的路径");
            return IOUtils.getNewPathName(path, suffix);
        }
        Logger.d("RepairVideoManager", msg);
        return "";
    }
}

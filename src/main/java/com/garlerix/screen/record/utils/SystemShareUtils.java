/*
 * Wraps Android sharing and clipboard helpers. Files are exposed through FileProvider, trying two
 * authorities in turn. Each share builds an ACTION_SEND intent, wraps it in a chooser, and returns
 * whatever ToolUtils.startActivitySafely reports.
 */
package com.garlerix.screen.record.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.app.XBApplication;
import com.garlerix.screen.record.recorder.manager.ScrRecorderConfigManager;

import java.io.File;

public class SystemShareUtils {
    /**
     * Concatenates two string resources during class initialization, so UIUtils must already be
     * able to read resources when this class loads.
     */
    public final static String shareTitle = UIUtils.getStringRes(R.string.xb_app_name) + UIUtils.getStringRes(R.string.share);

    public static boolean copyToClipboard(String text) {
        // Uses the application instance's context rather than a caller context; any Throwable,
        // including a missing clipboard service, makes this return false.
        Context context = XBApplication.instance.getApplicationContext();
        try {
            ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setPrimaryClip(ClipData.newPlainText("xb", text));
        } catch (Throwable tr) {
            Logger.error("SystemShareUtils", tr.getLocalizedMessage());
            return false;
        }
        return true;
    }

    /**
     * With no image path, a path that is not an existing regular file, or a file no provider
     * authority exposes, only subject and text are shared.
     */
    public static boolean shareContent(final Activity context, final String dialogTitle, final String title, final String content, final String imgPath) {
        // One intent carries both the optional image stream and the subject/text extras.
        Intent textIntent = new Intent(Intent.ACTION_SEND);
        if (TextUtils.isEmpty(imgPath)) {
            textIntent.setType("text/plain");
        } else {
            final File imgFile = new File(imgPath);
            Uri imgUri = null;
            // The existence and regular-file check keeps directories and missing paths from being
            // offered to the provider.
            if (imgFile.exists() && imgFile.isFile()) {
                imgUri = getProviderUri(context, imgFile);
            }
            if (imgUri != null) {
                // The type is always "image/jpg", whatever the file's actual extension is.
                textIntent.setType("image/jpg");
                textIntent.putExtra(Intent.EXTRA_STREAM, imgUri);
                // The read grant lets the receiving app open the content URI without holding
                // storage permission.
                textIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                textIntent.setType("text/plain");
            }
        }
        textIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        textIntent.putExtra(Intent.EXTRA_TEXT, content);
        // The chooser wraps this intent, so NEW_TASK is set on the inner send intent.
        textIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return ToolUtils.startActivitySafely(context, Intent.createChooser(textIntent, dialogTitle));
    }

    /**
     * 分享视频文件
     */
    public static boolean shareVideo2(final Context context, String pathVideo) {
        // Empty or null paths return false here, so the later isEmpty check is always true when
        // reached.
        if (TextUtils.isEmpty(pathVideo)) return false;
        Uri uri = null;
        if (!TextUtils.isEmpty(pathVideo)) {
            // The URI is built with the config manager's context, while the passed context only
            // launches the chooser; unlike shareContent, the file's existence is not checked
            // first.
            Context appContext = ScrRecorderConfigManager.getInstance().context;
            File cacheShareFile = new File(pathVideo);
            uri = getProviderUri(appContext, cacheShareFile);
        }
        if (uri == null) {
            Logger.d("SystemShareUtils", "shareVideo() called; uri is null; return;");
            return false;
        }
        //调用其他分享
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // The chooser title comes from a string resource, not from a caller argument.
        return ToolUtils.startActivitySafely(context, Intent.createChooser(shareIntent, UIUtils.getStringRes(R.string.scr_share)));
    }

    /**
     * Tries the SDK provider authority first and falls back to the plain ".fileprovider"
     * authority; the file must lie under a path one of them exposes, else null.
     */
    private static Uri getProviderUri(Context context, File file) {
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".scr.sdk.fileprovider", file);
        } catch (Throwable tr) {
            try {
                return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            } catch (Throwable tr2) {
                // Only a failure of the second authority is logged; a failure of the first falls
                // through silently.
                Logger.error("SystemShareUtils", tr2.toString());
                return null;
            }
        }
    }
}

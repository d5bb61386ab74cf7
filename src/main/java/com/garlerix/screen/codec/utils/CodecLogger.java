/*
 * Static logging helpers that prefix every tag with a fixed string and print through
 * android.util.Log only when logLevel allows it. Both error methods also pass the message to the
 * global SDK's custom log whenever that API is available, regardless of logLevel. A null message
 * drops the call, except that the throwable variant still logs when only a throwable is given.
 */
package com.garlerix.screen.codec.utils;

import android.util.Log;

import com.dream.era.global.api.IGlobalSDKApi;
import com.dream.era.global.api.manager.DependManager;

/**
 * 日志类
 */
public class CodecLogger {

    /**
     * Compared with Log's levels: 3 debug, 4 info, 5 warn, 6 error. At the default of 6 only
     * errors print, and 3 prints all four kinds.
     */
    public static int logLevel = 6; //日志输出级别，低于该级别的日志不打印

    public static void logDebug(String tag, String msg) {
        if (msg == null) {
            return;
        }
        String fullTag = "garlerixScr_codec_".concat(tag);
        if (logLevel <= 3) {
            Log.d(fullTag, msg);
        }
    }

    public static void logInfo(String tag, String msg) {
        if (msg == null) {
            return;
        }
        String fullTag = "garlerixScr_codec_".concat(tag);
        if (logLevel <= 4) {
            Log.i(fullTag, msg);
        }
    }

    //日志警告提醒
    public static void logWarn(String tag, String msg) {
        if (msg == null) {
            return;
        }
        String fullTag = "garlerixScr_codec_".concat(tag);
        if (logLevel <= 5) {
            Log.w(fullTag, msg);
        }
    }

    //日志报错提醒
    public static void logError(String tag, String msg) {
        if (msg == null) {
            return;
        }
        String fullTag = "garlerixScr_codec_".concat(tag);
        if (logLevel <= 6) {
            Log.e(fullTag, msg);
        }

        // Not gated by logLevel. With logLevel 7 nothing reaches logcat, but the SDK still
        // receives the message.
        IGlobalSDKApi globalApi = DependManager.getGlobalSdkApi();
        if (globalApi != null) {
            globalApi.generateCustomLog(fullTag, msg);
        }
    }

    //日志错误提醒，并且获取异常信息
    public static void logErrorWithThrowable(String tag, String msg, Throwable throwable) {
        if (msg == null && throwable == null) {
            return;
        }
        String fullTag = "garlerixScr_codec_".concat(tag);
        if (logLevel <= 6) {
            Log.e(fullTag, msg, throwable);
        }

        IGlobalSDKApi globalApi = DependManager.getGlobalSdkApi();
        if (globalApi != null) {
            globalApi.generateCustomLog(fullTag, msg);
        }
    }
}

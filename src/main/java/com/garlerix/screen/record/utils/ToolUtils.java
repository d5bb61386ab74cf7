package com.garlerix.screen.record.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dream.era.common.utils.Logger;

public class ToolUtils {

    /**
     * Starts the activity; false instead of a crash when nothing can handle the intent.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Throwable e) {
            Logger.e("ToolUtils", "startActivitySafely() " + e.getLocalizedMessage(), e);
            return false;
        }
    }
}

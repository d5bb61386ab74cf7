/*
 * Builds, but does not show, a toast for the message and duration, falling back to
 * CommonManager.application when context is null. On API level 25 it returns a ToastCompat whose
 * listener logs a BadTokenException instead of the platform toast.
 */
package com.dream.era.common.utils;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import com.dream.era.common.manager.CommonManager;

import me.drakeet.support.toast.ToastCompat;

public class XBToast {

    public static Toast makeToast(Context context, int duration, String message) {
        if (context == null) {
            context = CommonManager.application;
        }
        if (Build.VERSION.SDK_INT == 25) {
            ToastCompat toast = ToastCompat.makeText(context, message, duration);
            toast.setBadTokenListener(badToast -> Logger.e("XBToast", "makeToast() BadTokenException: " + message));
            return toast;
        }
        return Toast.makeText(context, message, duration);
    }
}

/*
 * Static helpers for dp and pixel conversion, screen size, resource lookup, simple shape drawables
 * and a main-thread check. Getters that take no Context read CommonManager.application, so that
 * field must be set before they run. In dp mode the screen-size methods reuse pxToDp. The methods
 * at the end only delegate to earlier ones under other names.
 */
package com.dream.era.common.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Looper;

import com.dream.era.common.manager.CommonManager;

public class UIUtils {

    /**
     * There is no null check here, unlike pxToDp, so context must be non-null. The +0.5f is added
     * but not truncated: 10 dp at density 2.75 gives 28.0f. The rounding only takes effect when a
     * caller casts the result to int.
     */
    public static float dipToPx(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (dipValue * scale + 0.5f);
    }

    public static int getColorRes(int resId) {
        return CommonManager.application.getResources().getColor(resId);
    }

    public static Drawable getDrawableRes(int resId) {
        return CommonManager.application.getDrawable(resId);
    }

    public static ShapeDrawable createCircleDrawable(int size, String color) {
        ShapeDrawable object = new ShapeDrawable(new OvalShape());
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. The
        // exception is caught and logged, and the oval is still returned, but without the color,
        // bounds and alpha set below.
        try {
            object.getPaint().setColor(Color.parseColor(color));
            // The bounds form a size-by-size square at the origin, so the oval draws as a circle
            // of diameter size.
            Rect rect = new Rect();
            rect.top = 0;
            rect.left = 0;
            rect.bottom = size;
            rect.right = size;
            object.setBounds(rect);
            object.setAlpha((int) (1.0f * 255.0f));
        } catch (Throwable throwable) {
            Logger.e("UIUtils", throwable.getLocalizedMessage(), throwable);
        }
        return object;
    }

    public static GradientDrawable createRoundRectDrawable(int size, int color, float alpha) {
        // The eight values are the x and y radii of the four corners, and all are set to size.
        // Alpha runs from 0 to 1 and is scaled to 0 to 255, so 0.5 gives 127.
        float[] rids = new float[8];
        for (int i = 0; i < rids.length; i++) {
            rids[i] = (float) size;
        }
        GradientDrawable object = new GradientDrawable();
        object.setCornerRadii(rids);
        object.setColor(color);
        object.setStroke(0, color);
        object.setAlpha((int) (alpha * 255.0f));
        return object;
    }

    /**
     * Returns 0 when context or its metrics are null. In dp mode the pxToDp result is truncated:
     * 2400 px at density 3 gives 2400.5 / 3 = 800.17, returned as 800.
     */
    public static final int getScreenHeight(final Context context, final boolean usePixel) {
        if (context == null) {
            return 0;
        }
        android.util.DisplayMetrics displayMetrics = null;
        {
            displayMetrics = context.getResources().getDisplayMetrics();
        }
        if (displayMetrics == null) {
            return 0;
        }
        int result = 0;
        if (usePixel) {
            result = displayMetrics.heightPixels;
        } else {
            result = (int) UIUtils.pxToDp(context, displayMetrics.heightPixels);
        }
        return result;
    }

    /**
     * Follows the same rules as getScreenHeight but reads widthPixels, so 1080 px at density 3
     * gives 360.
     */
    public static final int getScreenWidth(final Context context, final boolean usePixel) {
        if (context == null) {
            return 0;
        }
        android.util.DisplayMetrics displayMetrics = null;
        {
            displayMetrics = context.getResources().getDisplayMetrics();
        }
        if (displayMetrics == null) {
            return 0;
        }
        int result = 0;
        if (usePixel) {
            result = displayMetrics.widthPixels;
        } else {
            result = (int) UIUtils.pxToDp(context, displayMetrics.widthPixels);
        }
        return result;
    }

    public static String getStringRes(int resId) {
        return CommonManager.application.getString(resId);
    }

    public static boolean isMainThread() {
        // myLooper is null on a thread without a Looper, so such threads report false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * A null at any step, or a non-positive density, returns pxValue unchanged, which also avoids
     * dividing by zero. For example, 100 px at density 2 gives 100.5 / 2 = 50.25.
     */
    public static float pxToDp(final Context context, final float pxValue) {
        if (context == null) {
            return pxValue;
        }
        android.content.res.Resources resources = null;
        {
            resources = context.getResources();
        }
        if (resources == null) {
            return pxValue;
        }
        android.util.DisplayMetrics displayMetrics = null;
        {
            displayMetrics = resources.getDisplayMetrics();
        }
        if (displayMetrics == null) {
            return pxValue;
        }
        float density = displayMetrics.density;
        if (density <= 0.0f) {
            return pxValue;
        }
        return (pxValue + 0.5f) / density;
    }

    public static int getDefaultTextSizePx(Context context) {
        // Scales 14 sp by scaledDensity, which follows the user's font scale, then rounds by
        // adding 0.5f and truncating: scaledDensity 3 gives 42.5, returned as 42.
        return (int) (14 * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static String getString(int resId) {
        return getStringRes(resId);
    }

    public static float dp2px(Context context, float dipValue) {
        return dipToPx(context, dipValue);
    }

    public static Drawable getDrawable(int resId) {
        return getDrawableRes(resId);
    }

    public static ShapeDrawable createRoundDrawable(int size, String color) {
        return createCircleDrawable(size, color);
    }

    /**
     * Passes usePixel straight through, so with true it returns pixels, just as getScreenHeight
     * does.
     */
    public static int getScreenHeightDp(Context context, boolean usePixel) {
        return getScreenHeight(context, usePixel);
    }
}

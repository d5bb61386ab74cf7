/*
 * Wraps one SharedPreferences file, "scr_config.prefs", behind a lazily created instance cached in
 * a static map keyed by file name; getInstance and getInstance2 both return it. The file is opened
 * from CommonManager.application only when that instance is first built. If the application is not
 * set yet, the cached instance keeps a null preferences, so every setter does nothing and every
 * getter returns a fallback. Writes use apply, so they are queued to disk while reads see them at
 * once.
 */
package com.dream.era.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.dream.era.common.manager.CommonManager;
import com.dream.era.common.utils.Logger;

import java.util.HashMap;

public class SharePrefHelper {

    public static final HashMap instances = new HashMap();
    public SharedPreferences preferences;


    public static SharePrefHelper getInstance() {
        return getInstance2();
    }

    public static SharePrefHelper getInstance2() {
        String fileName = "scr_config.prefs";
        // Double-checked lookup: the first map read is not locked, and the second, under the class
        // lock, makes sure only one instance is created and stored.
        SharePrefHelper sp = (SharePrefHelper) instances.get(fileName);
        if (null == sp) {
            synchronized (SharePrefHelper.class) {
                Logger.debug("SharePrefHelper", "getInstance() sp第一次初始化，下面会去写入map");
                sp = (SharePrefHelper) instances.get(fileName);
                if (null == sp) {
                    sp = new SharePrefHelper();
                    Context context = CommonManager.application;
                    // With no application, the instance is still cached with null preferences and
                    // is not rebuilt on later calls.
                    if (context != null) {
                        sp.preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
                    }
                    instances.put(fileName, sp);
                }
            }
        }
        return sp;
    }

    /**
     * Without preferences this returns false whatever defValue is.
     */
    public final boolean getBoolean(String key, Boolean defValue) {
        if (this.preferences != null) {
            return this.preferences.getBoolean(key, defValue);
        } else {
            return false;
        }
    }

    /**
     * Takes the default before the key, unlike getString and getBoolean.
     */
    public final int getInt(int defValue, String key) {
        if (this.preferences != null) {
            return this.preferences.getInt(key, defValue);
        } else {
            return defValue;
        }
    }

    /**
     * Without preferences this returns 0L, not defValue.
     */
    public final long getLong(long defValue, String key) {
        if (this.preferences != null) {
            return this.preferences.getLong(key, defValue);
        } else {
            return 0L;
        }
    }

    /**
     * Without preferences this returns "", not defValue; with them, a missing key yields defValue.
     */
    public final String getString(String key, String defValue) {
        if (this.preferences != null) {
            return this.preferences.getString(key, defValue);
        } else {
            return "";
        }
    }

    public final void putInt(int value, String key) {
        if (this.preferences != null) {
            SharedPreferences.Editor editor = this.preferences.edit();
            editor.putInt(key, value);
            editor.apply();
        }

    }

    public final void putLong(long value, String key) {
        if (this.preferences != null) {
            SharedPreferences.Editor editor = this.preferences.edit();
            editor.putLong(key, value);
            editor.apply();
        }

    }

    public final void putBoolean(String key, boolean value) {
        if (this.preferences != null) {
            SharedPreferences.Editor editor = this.preferences.edit();
            editor.putBoolean(key, value);
            editor.apply();
        }

    }

    public final void putString(String key, String value) {
        if (this.preferences != null) {
            SharedPreferences.Editor editor = this.preferences.edit();
            editor.putString(key, value);
            editor.apply();
        }

    }

}

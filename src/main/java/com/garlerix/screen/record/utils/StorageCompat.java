/*
 * Resolves the folder where the device camera stores photos, choosing a strategy once when the
 * class loads, based on the device brand. The base strategy returns DCIM/Camera under external
 * storage. The vivo strategy probes the ROM version and an overseas system property by reflection
 * on its first call, and caches the outcome in VivoUtil's static flags. It then returns either the
 * base path or a localized folder.
 */
package com.garlerix.screen.record.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.dream.era.common.utils.Logger;

public final class StorageCompat {
    public static final StorageCompatBaseImpl impl;
    static {
        // The brand is upper-cased before comparing, so "vivo", "Vivo" and "VIVO" all select the
        // vivo strategy; impl is final and is set exactly once, during class initialization.
        if ("VIVO".equals(Build.BRAND.toUpperCase())) {
            impl = new StorageCompatVivoImpl();
        } else {
            impl = new StorageCompatBaseImpl();
        }
    }

    public static String getCameraDir(Context context) {
        return impl.getCameraDir(context);
    }

    public static class StorageCompatBaseImpl {

        /**
         * The returned path ends with a slash, so callers can append a file name directly.
         */
        public String getCameraDir(Context context) {
            return Environment.getExternalStorageDirectory().toString() + "/DCIM/Camera/";
        }
    }

    public static class StorageCompatVivoImpl extends StorageCompatBaseImpl {
        @Override
        public final String getCameraDir(Context context) {
            // The reflection probe runs only while romChecked is false; later calls go straight to
            // the cached overseas flag.
            if (!VivoUtil.romChecked) {
                // This default is below the 3.6 threshold, so if the version lookup fails, the ROM
                // counts as overseas only when the property says "yes".
                float romVersion = 2.5f;
                try {
                    Object rom = VivoUtil.invokeStatic("android.os.FtBuild", "getRomVersion");
                    // The Object is cast to Float and unboxed; a non-Float result throws
                    // ClassCastException, which the generic catch absorbs, leaving the default.
                    romVersion = (float) rom;
                } catch (ClassNotFoundException e) {
                    Logger.error("Util", "getRomVersion class not found!");
                } catch (Exception e) {
                    Logger.error("Util", "getRomVersion Exception e = " + e);
                }
                String isExp = "no";
                try {
                    // VivoUtil matches parameter types from the runtime classes of the arguments,
                    // so the two String arguments select get(String, String).
                    Object exp = VivoUtil.invokeStatic("android.os.SystemProperties",
                        "get",
                        "ro.vivo.product.overseas",
                        "no");
                    isExp = (String) exp;
                } catch (ClassNotFoundException e) {
                    Logger.error("Util", "isExported class not found!");
                } catch (Exception e) {
                    Logger.error("Util", "isExported Exception e = " + e);
                }
                // Examples: version 3.5 with "yes" is overseas; version 3.6 with "no" is overseas;
                // the 2.5 default with the "no" default stays non-overseas.
                if ("yes".equals(isExp) || romVersion >= 3.6f) {
                    VivoUtil.overseas = true;
                }
                // This flag is set even when both probes failed, so a failed probe is not retried.
                VivoUtil.romChecked = true;
            }
            if (VivoUtil.overseas) {
                return super.getCameraDir(context);
            }
            // Non-overseas vivo ROMs below 3.6 use a localized camera folder
            return Environment.getExternalStorageDirectory().toString() + "/\u76F8\u673A/";
        }
    }
}

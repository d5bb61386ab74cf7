/*
 * Keeps a local red-dot state for three cards that lasts a limited time. The outer static block
 * gives every card one shared version number. The nested Singleton's static block then checks each
 * card: when the version in SharePrefHelper is lower, it stores the new version and the current
 * time. A card is marked in visibleFlags while less than three days have passed since its stored
 * start time. All of this runs once, during class initialization, so nothing changes again until
 * the process restarts.
 */
package com.garlerix.screen.record.settings;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.utils.Logger;

import java.util.HashMap;

/**
 * 红点管理类，本地管理
 */
public class RedDotManager2 {

    /**
     * Only ever receives true; a card that is absent here has its dot hidden.
     */
    public static final HashMap<String, Boolean> visibleFlags = new HashMap<>();
    /**
     * The nested Singleton reads all three keys and unboxes them to int, so removing a key would
     * make that read throw.
     */
    public static final HashMap<String, Integer> configVersions = new HashMap<>();

    static {
        // 本地配置的版本号
        final Integer version = 1001;
        configVersions.put("CFG_AUTO_STOP", version);
        configVersions.put("CFG_AUDIO_TYPE", version);
        configVersions.put("CFG_FLOAT_PERMISSION", version);
    }

    /**
     * Has no members; its static block runs once, when this class is first initialized. It first
     * touches configVersions, which initializes RedDotManager2, so the map is already filled when
     * checked.
     */
    public static final class Singleton {
        static {
            final String CFG_AUTO_STOP = "CFG_AUTO_STOP";
            final String CFG_AUDIO_TYPE = "CFG_AUDIO_TYPE";
            final String CFG_FLOAT_PERMISSION = "CFG_FLOAT_PERMISSION";

            final String CACHE_AUTO_STOP = "auto_stop_version";
            final String CACHE_AUDIO_TYPE = "audio_type_version";
            final String CACHE_FLOAT_PERMISSION = "float_permission_version";

            final String CACHE_TIME_AUTO_STOP = "auto_stop_start_time";
            final String CACHE_TIME_AUDIO_TYPE = "audio_type_start_time";
            final String CACHE_TIME_FLOAT_PERMISSION = "float_permission_start_time";

            final String tag = "RedDotManager";


            if (configVersions.size() > 0) {

                // 配置版本比本地缓存新时，记录开始时间并缓存版本号
                {
                    // Example: if the stored version reads as 0, then 0 < 1001 holds, so the start
                    // time is recorded and 1001 stored; later launches read 1001 and leave the
                    // start time unchanged.
                    final int remoteVersion = configVersions.get(CFG_AUDIO_TYPE);
                    final int localVersion = SharePrefHelper.getInstance2().getInt(0, CACHE_AUDIO_TYPE);
                    if (localVersion < remoteVersion) {
                        Logger.d(tag, "initConfig() 读取audioTypeVersion配置");
                        SharePrefHelper.getInstance2().putLong(System.currentTimeMillis(), CACHE_TIME_AUDIO_TYPE);
                        SharePrefHelper.getInstance2().putInt(remoteVersion, CACHE_AUDIO_TYPE);
                    }
                }

                {
                    final int remoteVersion = configVersions.get(CFG_AUTO_STOP);
                    final int localVersion = SharePrefHelper.getInstance2().getInt(0, CACHE_AUTO_STOP);
                    if (localVersion < remoteVersion) {
                        Logger.d(tag, "initConfig() 读取autoStopVersion配置");
                        SharePrefHelper.getInstance2().putLong(System.currentTimeMillis(), CACHE_TIME_AUTO_STOP);
                        SharePrefHelper.getInstance2().putInt(remoteVersion, CACHE_AUTO_STOP);
                    }
                }

                {
                    final int remoteVersion = configVersions.get(CFG_FLOAT_PERMISSION);
                    final int localVersion = SharePrefHelper.getInstance2().getInt(0, CACHE_FLOAT_PERMISSION);
                    if (localVersion < remoteVersion) {
                        Logger.d(tag, "initConfig() 读取floatPermissionVersion配置");
                        SharePrefHelper.getInstance2().putLong(System.currentTimeMillis(), CACHE_TIME_FLOAT_PERMISSION);
                        SharePrefHelper.getInstance2().putInt(remoteVersion, CACHE_FLOAT_PERMISSION);
                    }
                }

            }

            long currentTime = System.currentTimeMillis();
            // 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms.
            long duration3Days = 3 * 24 * 60 * 60 * 1000L;
            // A start recorded at T shows the dot until T + 259,200,000; a start read as 0 gives a
            // limit long past, so the dot stays hidden.
            if (currentTime < SharePrefHelper.getInstance2().getLong(0L, CACHE_TIME_AUTO_STOP) + duration3Days) {
                Logger.d(tag, "CFG_AUTO_STOP 可以展示");
                visibleFlags.put(CFG_AUTO_STOP, true);
            }
            if (System.currentTimeMillis() < SharePrefHelper.getInstance2().getLong(0L, CACHE_TIME_AUDIO_TYPE) + duration3Days) {
                Logger.d(tag, "CFG_AUDIO_TYPE 可以展示");
                visibleFlags.put(CFG_AUDIO_TYPE, true);
            }
            if (System.currentTimeMillis() < SharePrefHelper.getInstance2().getLong(0L, CACHE_TIME_FLOAT_PERMISSION) + duration3Days) {
                Logger.d(tag, "CFG_FLOAT_PERMISSION 可以展示");
                visibleFlags.put(CFG_FLOAT_PERMISSION, true);
            }
        }
    }

}

package com.garlerix.screen.record;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.garlerix.screen.record";
    /**
     * The China version ("cn"); the global version would be "global".
     */
    public static final String FLAVOR = "cn";
    /**
     * The store channel the build is published to (update_huawei, update_vivo, ...).
     */
    public static final String CHANNEL = "official";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.0";
}

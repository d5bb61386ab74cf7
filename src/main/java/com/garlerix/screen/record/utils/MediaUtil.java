/*
 * Outer class holding two empty non-static inner classes, MediaUtils and MediaExtraBean.
 */
package com.garlerix.screen.record.utils;

public class MediaUtil {

    public class MediaUtils {
    }

    public class MediaExtraBean {
    }
}

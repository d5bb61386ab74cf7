package com.garlerix.screen.record.permission;

import com.dream.era.common.utils.Logger;

import java.lang.reflect.Method;

/**
 * Reads Android system properties through reflection, because android.os.SystemProperties is
 * hidden from the public SDK.
 */
public final class SystemPropertiesUtil {

    /**
     * get the system property value of given key prop.
     *
     * @param key key name
     * @return the value
     */
    public static String getSystemProperty(String key) {
        // Stays empty when reflection or the call fails, so callers never receive null from a
        // failed lookup; a missing key also reads as empty.
        String prop = "";
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getDeclaredMethod("get", String.class);
            // SystemProperties.get is static, so the first argument to invoke is ignored.
            prop = (String) get.invoke(c, key);
            Logger.debug("SystemPropertiesUtil", "key is:" + key + " prop is: " + prop);
        } catch (Exception e) {
            Logger.exception("SystemPropertiesUtil", "read the content of build.prop exception.", e);
        }
        return prop;
    }

}

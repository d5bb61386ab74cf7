/*
 * Records module names once each in a set and keeps a comma-separated string of them that starts
 * with "media3.common".
 */
package unnamed;

import java.util.HashSet;

public abstract class ModuleRegistry {
    public static final HashSet registeredModules = new HashSet();
    public static String moduleNames = "media3.common";

    public static synchronized void registerModule(String moduleName) {
        // A duplicate name makes add return false, so registering "x" twice appends ", x" only
        // once. The synchronized method keeps the set and the string in step.
        if (registeredModules.add(moduleName)) {
            moduleNames = moduleNames + ", " + moduleName;
        }
    }
}

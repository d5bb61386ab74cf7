/*
 * Two shared AtomicBoolean flags, one starting true and one false. They are mutable, so a set call
 * changes them for every reader.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ToggleFlags {
    public static final AtomicBoolean ACTIVE = new AtomicBoolean(true);
    public static final AtomicBoolean INACTIVE = new AtomicBoolean(false);
}

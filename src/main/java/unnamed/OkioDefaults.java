/*
 * Holds a zero flags constant and creates the okio.Okio logger when the class loads.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class OkioDefaults {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        Logger.getLogger("okio.Okio");
    }
}

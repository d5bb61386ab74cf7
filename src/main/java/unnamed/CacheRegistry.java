/*
 * Wraps one public, raw-typed HashMap that callers read and change directly.
 */
package unnamed;

import java.util.HashMap;

public final class CacheRegistry {

    public final HashMap entries = new HashMap();

}

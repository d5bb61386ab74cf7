/*
 * Holds one atomic boolean flag, initially false, shared by reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class StartGuard {
    public final AtomicBoolean flag = new AtomicBoolean(false);
}

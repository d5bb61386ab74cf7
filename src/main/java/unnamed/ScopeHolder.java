/*
 * Rejects null arguments with NullPointerException but stores none of them; each instance gets its
 * own lock object.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ScopeHolder {
    public final Object lock;

    public ScopeHolder(ScopeOwner scopeOwner, ScopeConfig scopeConfig, ActionContext actionContext) {
        scopeOwner.getClass();
        scopeConfig.getClass();
        actionContext.getClass();
        this.lock = new Object();
        new LinkedHashMap();
    }
}

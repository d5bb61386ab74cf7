/* Stand-in for the Pangle (CSJ/GroMore) ad SDK, which is not served: loads no ad. */
package com.bytedance.sdk.openadsdk.mediation.manager;

/**
 * The mediation side of a loaded ad.
 */
public interface MediationBaseManager {

    boolean isExpress();

    void destroy();
}

/* Stand-in for the GroMore (msdk) ad SDK, which is not served: loads no ad. */
package com.bytedance.msdk.api;

/**
 * The SDK's load error, named only as a callback parameter type.
 */
public class AdError {
}

/* Stand-in for the Huawei HMS Ads SDK, which is not served: loads no ad. */
package com.huawei.hms.ads.reward;

/**
 * What a watched reward ad grants; the stand-in never grants one.
 */
public interface Reward {

    String getName();

    int getAmount();
}

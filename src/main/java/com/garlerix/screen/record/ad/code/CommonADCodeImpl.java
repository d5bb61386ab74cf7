/*
 * Supplies the ad identifiers for the "ComOnline" channel through ADCodeApi, with each getter
 * returning a fixed string. Each of the fourteen slot getters returns a different string here, so
 * changing one code affects only its own slot.
 */
package com.garlerix.screen.record.ad.code;

public class CommonADCodeImpl implements ADCodeApi {
    @Override
    public final String getChannelName() {
        return "ComOnline";
    }

    @Override
    public final String getAdSlotA() {
        return "YOUR_AD_CODE_1";
    }

    @Override
    public final String getAdSlotB() {
        return "YOUR_AD_CODE_2";
    }

    @Override
    public final String getAdSlotC() {
        return "YOUR_AD_CODE_3";
    }

    @Override
    public final String getAdSlotD() {
        return "YOUR_AD_CODE_4";
    }

    @Override
    public final String getAdSlotE() {
        return "YOUR_AD_CODE_5";
    }

    @Override
    public final String getAdSlotF() {
        return "YOUR_AD_CODE_6";
    }

    @Override
    public final String getAdSlotG() {
        return "YOUR_AD_CODE_7";
    }

    @Override
    public final String getAdSlotH() {
        return "YOUR_AD_CODE_8";
    }

    /**
     * Codes 9 and 11 are returned by getNativeAdId and getPreviewLandscapeAdId, so the lettered
     * slots jump from 8 to 10 here and from 10 to 12 at slot M.
     */
    @Override
    public final String getAdSlotK() {
        return "YOUR_AD_CODE_10";
    }

    @Override
    public final String getAdSlotM() {
        return "YOUR_AD_CODE_12";
    }

    @Override
    public final String getAdSlotN() {
        return "YOUR_AD_CODE_13";
    }

    @Override
    public final String getNativeAdId() {
        return "YOUR_AD_CODE_9";
    }

    @Override
    public final String getPreviewLandscapeAdId() {
        return "YOUR_AD_CODE_11";
    }

    @Override
    public final String getAdSlotO() {
        return "YOUR_AD_CODE_14";
    }
}

/*
 * Supplies the ad identifiers for the "HWOnline" channel, with each getter returning a fixed
 * string. Several slots share one string: B, E, F, G, H and O return code 2, while A, M and the
 * preview landscape ID return code 1, and K and N return code 5. Editing a shared string therefore
 * changes every slot that returns it.
 */
package com.garlerix.screen.record.ad.code;

public class HuaWeiADCodeImpl implements ADCodeApi {
    @Override
    public final String getChannelName() {
        return "HWOnline";
    }

    @Override
    public final String getAdSlotA() {
        return "YOUR_HW_AD_CODE_1";
    }

    @Override
    public final String getAdSlotB() {
        return "YOUR_HW_AD_CODE_2";
    }

    @Override
    public final String getAdSlotC() {
        // Slot C is the only getter in this class that returns an empty string rather than a code.
        return "";
    }

    @Override
    public final String getAdSlotD() {
        return "YOUR_HW_AD_CODE_3";
    }

    @Override
    public final String getAdSlotE() {
        return "YOUR_HW_AD_CODE_2";
    }

    @Override
    public final String getAdSlotF() {
        return "YOUR_HW_AD_CODE_2";
    }

    @Override
    public final String getAdSlotG() {
        return "YOUR_HW_AD_CODE_2";
    }

    @Override
    public final String getAdSlotH() {
        return "YOUR_HW_AD_CODE_2";
    }

    @Override
    public final String getNativeAdId() {
        return "YOUR_HW_AD_CODE_4";
    }

    @Override
    public final String getAdSlotK() {
        return "YOUR_HW_AD_CODE_5";
    }

    @Override
    public final String getPreviewLandscapeAdId() {
        return "YOUR_HW_AD_CODE_1";
    }

    @Override
    public final String getAdSlotM() {
        return "YOUR_HW_AD_CODE_1";
    }

    @Override
    public final String getAdSlotN() {
        return "YOUR_HW_AD_CODE_5";
    }

    @Override
    public final String getAdSlotO() {
        return "YOUR_HW_AD_CODE_2";
    }
}

/*
 * Supplies the ad identifiers for the "HWTest" channel, with each getter returning a fixed string
 * and slots laid out the same way as the "HWOnline" implementation. Code 2 serves B, E, F, G, H
 * and O, code 1 serves A, M and the preview landscape ID, and code 5 serves K and N. A change to
 * one of these strings reaches all slots that return it.
 */
package com.garlerix.screen.record.ad.code;

public class HuaWeiTestADCodeImpl implements ADCodeApi {
    @Override
    public final String getChannelName() {
        return "HWTest";
    }

    @Override
    public final String getAdSlotA() {
        return "YOUR_HW_TEST_AD_CODE_1";
    }

    @Override
    public final String getAdSlotB() {
        return "YOUR_HW_TEST_AD_CODE_2";
    }

    @Override
    public final String getAdSlotC() {
        // As in the online variant, slot C returns an empty string instead of a code.
        return "";
    }

    @Override
    public final String getAdSlotD() {
        return "YOUR_HW_TEST_AD_CODE_3";
    }

    @Override
    public final String getAdSlotE() {
        return "YOUR_HW_TEST_AD_CODE_2";
    }

    @Override
    public final String getAdSlotF() {
        return "YOUR_HW_TEST_AD_CODE_2";
    }

    @Override
    public final String getAdSlotG() {
        return "YOUR_HW_TEST_AD_CODE_2";
    }

    @Override
    public final String getAdSlotH() {
        return "YOUR_HW_TEST_AD_CODE_2";
    }

    @Override
    public final String getNativeAdId() {
        return "YOUR_HW_TEST_AD_CODE_4";
    }

    @Override
    public final String getAdSlotK() {
        return "YOUR_HW_TEST_AD_CODE_5";
    }

    @Override
    public final String getPreviewLandscapeAdId() {
        return "YOUR_HW_TEST_AD_CODE_1";
    }

    @Override
    public final String getAdSlotM() {
        return "YOUR_HW_TEST_AD_CODE_1";
    }

    @Override
    public final String getAdSlotN() {
        return "YOUR_HW_TEST_AD_CODE_5";
    }

    @Override
    public final String getAdSlotO() {
        return "YOUR_HW_TEST_AD_CODE_2";
    }
}

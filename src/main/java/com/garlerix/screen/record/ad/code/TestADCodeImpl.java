/*
 * Supplies the ad identifiers for the "ComTest" channel, with each getter returning a fixed
 * string. A, M and the preview landscape ID share code 1, and B, E, H and O share code 2. C, D, F,
 * G, K, N and the native ID each have a code of their own, numbered 3 to 9 in that order. Editing
 * a shared string moves every slot that uses it.
 */
package com.garlerix.screen.record.ad.code;

public class TestADCodeImpl implements ADCodeApi {

    @Override
    public final String getChannelName() {
        return "ComTest";
    }

    @Override
    public final String getAdSlotA() {
        return "YOUR_TEST_AD_CODE_1";
    }

    @Override
    public final String getAdSlotB() {
        return "YOUR_TEST_AD_CODE_2";
    }

    @Override
    public final String getAdSlotC() {
        return "YOUR_TEST_AD_CODE_3";
    }

    @Override
    public final String getAdSlotD() {
        return "YOUR_TEST_AD_CODE_4";
    }

    @Override
    public final String getAdSlotE() {
        return "YOUR_TEST_AD_CODE_2";
    }

    @Override
    public final String getAdSlotF() {
        return "YOUR_TEST_AD_CODE_5";
    }

    @Override
    public final String getAdSlotG() {
        return "YOUR_TEST_AD_CODE_6";
    }

    @Override
    public final String getAdSlotH() {
        return "YOUR_TEST_AD_CODE_2";
    }

    @Override
    public final String getNativeAdId() {
        return "YOUR_TEST_AD_CODE_7";
    }

    @Override
    public final String getAdSlotK() {
        return "YOUR_TEST_AD_CODE_8";
    }

    @Override
    public final String getAdSlotM() {
        return "YOUR_TEST_AD_CODE_1";
    }

    @Override
    public final String getAdSlotN() {
        return "YOUR_TEST_AD_CODE_9";
    }

    @Override
    public final String getPreviewLandscapeAdId() {
        return "YOUR_TEST_AD_CODE_1";
    }

    @Override
    public final String getAdSlotO() {
        return "YOUR_TEST_AD_CODE_2";
    }
}

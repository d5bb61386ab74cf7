package com.garlerix.screen.record.ad;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlerix.screen.record.settings.UMADSettingsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVMRuntime;

/** The ad switches: the remote config turns each placement on or off. */
@RunWith(RobolectricTestRunner.class)
public class ADManagerTest {

    /** The per-feature reward switches need their key; the splash and list ads follow the global default. */
    @Test
    public void switchesFollowTheRemoteConfig() {
        UMADSettingsManager settings = UMADSettingsManager.getInstance();
        settings.config = "";
        assertTrue(ADManager.isEnableAd());
        assertTrue(ADManager.isEnableAdForSplash());
        assertTrue(ADManager.isEnableAdVideoList());
        assertFalse(ADManager.isSaveVideoAdEnable2());
        assertFalse(ADManager.isWatermarkRemoveAdEnable2());
        assertFalse(ADManager.isEnableAdForPreview());

        settings.config = "{\"enable_ad_save_video\":true,\"enable_ad_for_splash\":false}";
        assertTrue(ADManager.isSaveVideoAdEnable2());
        assertFalse(ADManager.isEditVideoAdEnable2());
        assertFalse(ADManager.isEnableAdForSplash());
        assertTrue(ADManager.isEnableAdVideoList());

        settings.config = "{\"enable_ad\":false,\"enable_ad_save_video\":true,\"enable_ad_for_splash\":true}";
        assertFalse(ADManager.isAdAllowed());
        assertFalse(ADManager.isSaveVideoAdEnable2());
        assertFalse(ADManager.isEnableAdForSplash());

        settings.config = "not json";
        assertTrue(ADManager.isEnableAdForSplash());
        assertFalse(ADManager.isSaveVideoAdEnable2());
    }

    /** Pangle runs only in a 64-bit process: a 32-bit one gets no ads outside the Huawei channel. */
    @Test
    public void noAdsInA32BitProcess() {
        UMADSettingsManager.getInstance().config = "{\"enable_ad_save_video\":true}";
        assertTrue(ADManager.isSaveVideoAdEnable2());
        ShadowVMRuntime.setIs64Bit(false);
        assertFalse(ADManager.isAdAllowed());
        assertFalse(ADManager.isSaveVideoAdEnable2());
    }
}

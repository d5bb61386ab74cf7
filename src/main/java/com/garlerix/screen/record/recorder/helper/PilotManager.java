/*
 * Static entry points for the pilot overlay, each going through the float view manager singleton.
 * refreshPilotView matches the overlay to the pilotEnabled setting, adding it with no callback
 * when enabled and hiding it otherwise; both dismiss methods only hide it.
 */
package com.garlerix.screen.record.recorder.helper;

import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper;

public class PilotManager {
    public static void dismissPilotView() {
        XBFloatViewManager.Singleton.instance.hideFloatView(FloatViewEnum.PILOT_FLOAT_VIEW);
    }

    public static void removePilotView() {
        XBFloatViewManager.Singleton.instance.hideFloatView(FloatViewEnum.PILOT_FLOAT_VIEW);
    }

    /**
     * Does nothing while the setting is off. Otherwise, if the registered view is a PilotFloatView
     * with an animator, it pauses the pulse and sets alpha to 1, so the overlay stays fully
     * visible instead of freezing partway through a fade.
     */
    public static void pauseAnimation() {
        if (!ScrSettingDataHelper.getInstance().pilotEnabled) {
            return;
        }
        BaseFloatView baseFloatView = XBFloatViewManager.Singleton.instance.getFloatView(FloatViewEnum.PILOT_FLOAT_VIEW);
        if (baseFloatView instanceof PilotFloatView){
            PilotFloatView pilotFloatView = (PilotFloatView) baseFloatView;
            if (pilotFloatView.alphaAnimator != null){
                pilotFloatView.alphaAnimator.pause();
                if (pilotFloatView.contentView !=null) {
                    pilotFloatView.contentView.setAlpha(1f);
                }
            }
        }
    }

    public static void refreshPilotView() {
        boolean enabled = ScrSettingDataHelper.getInstance().pilotEnabled;
        if (!enabled) {
            XBFloatViewManager.Singleton.instance.hideFloatView(FloatViewEnum.PILOT_FLOAT_VIEW);
        } else {
            XBFloatViewManager.Singleton.instance.addFloatView(FloatViewEnum.PILOT_FLOAT_VIEW, null);
        }
    }

    public static final class Singleton {}

}

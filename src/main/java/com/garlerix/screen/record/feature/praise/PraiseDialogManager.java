/*
 * Decides whether to show PraiseDialog by combining configured thresholds with a counter and
 * timestamps kept in shared preferences. The singleton's static initializer sets built-in
 * defaults. It then overrides them from remote config, using the VIP key for VIP users or an
 * embedded JSON string when config text is empty, and loads the persisted finish count, cancel
 * time and done time. tryShowPraiseDialog2 checks these values in a fixed order and shows the
 * dialog only when every check passes. markDone records completion, which holds later calls back
 * for nextInterval days.
 */
package com.garlerix.screen.record.feature.praise;

import android.app.Activity;
import android.text.TextUtils;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.utils.Logger;
import com.dream.era.global.api.GlobalSDK;
import com.garlerix.screen.record.ui.dialog.PraiseDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class PraiseDialogManager {

    /**
     * Thresholds from config: currentFinishCount must reach finishCount, retryInterval and
     * nextInterval are in days, and expiredTimeMs is an epoch-millisecond cutoff after which the
     * dialog is not shown.
     */
    public int finishCount;
    /**
     * Persisted counter, loaded from "xb_cur_finish_count" and reset to 0 by markDone.
     */
    public int currentFinishCount;
    public int retryInterval;
    /**
     * Loaded from "xb_cancel_time_ms"; a value of 0 or less skips the retry-interval check.
     */
    public long cancelTimeMs;
    public long expiredTimeMs;

    public int nextInterval;
    public long doneTimeMs;

    public boolean canceledOutside;

    public static final class Singleton {
        public static final PraiseDialogManager INSTANCE;

        static {
            PraiseDialogManager manager = new PraiseDialogManager();
            // Built-in defaults stay in place when the config JSON fails to parse; a parsed JSON
            // falls back to the same values for any missing key through the optX defaults.
            manager.finishCount = 3;
            manager.retryInterval = 3;
            manager.expiredTimeMs = 0;
            manager.nextInterval = 30;
            manager.canceledOutside = true;
            String configStr = GlobalSDK.getConfig("praise_dialog_config");
            if (GlobalSDK.isVip()) {
                configStr = GlobalSDK.getConfig("vip_praise_dialog_config");
            }
            // When neither config key returns text, the embedded JSON below is parsed instead.
            if (TextUtils.isEmpty(configStr)) {
                configStr = "{\"finish_count\":1,\"expired_time_ms\":1777420452000,\"retry_interval\":0,\"next_interval\":0,\"canceled_outside\":false}";
            }
            if (!TextUtils.isEmpty(configStr)) {
                try {
                    JSONObject jsonObject = new JSONObject(configStr);
                    manager.finishCount = jsonObject.optInt("finish_count", 3);
                    manager.retryInterval = jsonObject.optInt("retry_interval", 3);
                    manager.expiredTimeMs = jsonObject.optLong("expired_time_ms", 0L);
                    manager.nextInterval = jsonObject.optInt("next_interval", 30);
                    manager.canceledOutside = jsonObject.optBoolean("canceled_outside", true);
                } catch (JSONException e) {
                    // Only the JSONObject constructor can throw here, so a malformed config leaves
                    // every default set above unchanged.
                    Logger.error("PraiseDialogManager", e.getLocalizedMessage(), e);
                }
            }

            manager.currentFinishCount = SharePrefHelper.getInstance2().getInt(0, "xb_cur_finish_count");

            manager.cancelTimeMs = SharePrefHelper.getInstance2().getLong(0L, "xb_cancel_time_ms");
            manager.doneTimeMs = SharePrefHelper.getInstance2().getLong(0L, "xb_done_time_ms");
            INSTANCE = manager;
        }
    }

    public static PraiseDialogManager getInstance() {
        return Singleton.INSTANCE;
    }


    /**
     * Saves the current time as doneTimeMs and resets the finish counter, both in memory and in
     * preferences, so tryShowPraiseDialog2 refuses for the next nextInterval days and afterwards
     * needs finishCount again.
     */
    public final void markDone() {
        this.doneTimeMs = System.currentTimeMillis();
        SharePrefHelper.getInstance2().putLong(this.doneTimeMs, "xb_done_time_ms");

        this.currentFinishCount = 0;
        SharePrefHelper.getInstance2().putInt(this.currentFinishCount, "xb_cur_finish_count");
    }

    /**
     * Returns true only when the dialog was shown; checks run in order (recently done, expired,
     * too few finishes, recently canceled), and the first one that fails is logged as the reason.
     */
    public final boolean tryShowPraiseDialog2(Activity activity) {
        String reason = "";
        long nowMs = System.currentTimeMillis();

        // With doneTimeMs 0 the difference is the whole current epoch time, so this check passes;
        // nextInterval 30 gives a window of 30*24*3600*1000 = 2,592,000,000 ms, and nextInterval 0
        // gives an empty window.
        long doneInterval = nowMs - doneTimeMs;
        if (doneInterval < nextInterval * 24 * 3600 * 1000L) {
            reason = "checkParams() 已经完成";
        } else if (nowMs > expiredTimeMs) {
            reason = "checkParams() 已经过期";
        } else if (currentFinishCount < finishCount) {
            reason = "checkParams() 次数未满足";
        } else if (cancelTimeMs > 0 && nowMs - cancelTimeMs < retryInterval * 24 * 3600 * 1000L) {
            reason = "checkParams() 拒绝了，且没满足间隔条件";
        } else {
            Logger.debug("PraiseDialogManager", "tryShowPraiseDialog()" + " 满足条件，开始展示好评弹窗");
            // The activity is checked only after every condition passes, so a destroyed or
            // finishing activity returns false with no reason logged.
            if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                return false;
            }
            new PraiseDialog(activity).show();
            return true;
        }
        Logger.debug("PraiseDialogManager", reason);
        return false;
    }

}

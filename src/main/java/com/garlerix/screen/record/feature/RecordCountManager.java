/*
 * Counts recordings per day and in total, plus days of use, keeps them in SharePrefHelper, and
 * checks today's count against a tiered limit from the VIP settings config. The single instance is
 * built in the holder's static block, which loads the saved counters, rolls them over in memory
 * when the saved date is not today, and parses the config into recordDays and maxCounts.
 * addRecordCount and setWatchAdCount change counters and write all of them back through save,
 * while getMaxCount and isForceVip2 both use the first tier whose day bound covers getCountDays.
 */
package com.garlerix.screen.record.feature;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.utils.AppUtils;
import com.dream.era.common.utils.DateUtils;
import com.dream.era.common.utils.Logger;
import com.dream.era.global.api.GlobalSDK;
import com.garlerix.screen.record.ad.ADManager;
import com.garlerix.screen.record.app.XBApplication;
import com.garlerix.screen.record.settings.UMADSettingsManager;
import com.garlerix.screen.record.settings.UMVipSettingsManager;
import com.garlerix.screen.record.ui.dialog.RecordCountLessActivityDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecordCountManager {
    public String mLastDate;
    public int mLastCount;
    public int mAllCount;
    public int mWatchAdCount;
    /**
     * Grows by one at each detected date change, at startup or in addRecordCount.
     */
    public int mCountDays;
    /**
     * Day bound of each tier, matched by index with the daily limits in maxCounts; -1 in
     * recordDays matches any day count and -1 in maxCounts means no limit.
     */
    public ArrayList recordDays;
    public ArrayList maxCounts;

    /**
     * Holder idiom: the JVM runs this static block once, on the first getInstance call, so the
     * instance is built lazily without extra locking.
     */
    public static final class Singleton {
        public static final RecordCountManager instance;

        static {
            RecordCountManager recordCountManager = new RecordCountManager();
            recordCountManager.recordDays = new ArrayList();
            recordCountManager.maxCounts = new ArrayList();
            // Main-looper handler, so the report task runs on the main thread whichever thread
            // first calls getInstance.
            final Handler handler = new Handler(Looper.getMainLooper());
            recordCountManager.mLastDate = SharePrefHelper.getInstance2().getString("rc_last_date", "");
            recordCountManager.mLastCount = SharePrefHelper.getInstance2().getInt(0, "rc_last_count");
            recordCountManager.mWatchAdCount = SharePrefHelper.getInstance2().getInt(0, "rc_watch_ad_count");
            recordCountManager.mAllCount = SharePrefHelper.getInstance2().getInt(0, "rc_all_count");
            recordCountManager.mCountDays = SharePrefHelper.getInstance2().getInt(0, "rc_count_days");
            String today = DateUtils.getToday();
            // On a new day the daily counters reset in memory only and nothing is written until
            // save. On first launch the saved date is empty, so mCountDays goes from 0 to 1. Since
            // mLastDate becomes today, addRecordCount later that day does not count the day again.
            if (!recordCountManager.mLastDate.equals(today)) {
                Logger.d("RecordCountManager", "RecordCountManager() 日期发生变化，更新日期，启动跨天了，更新日期，次数，和使用天数，但没有存储，只有真正录制完成才存储");
                handler.postDelayed(new RecordCountManagerReportLastCountTask(recordCountManager), 1000L);
                recordCountManager.mLastDate = today;
                recordCountManager.mLastCount = 0;
                recordCountManager.mWatchAdCount = 0;
                recordCountManager.mCountDays++;
            }
            String vipConfig = UMVipSettingsManager.getInstance().loadConfig();
            JSONObject recordCountVipConfig = null;
            Logger.d("UMVipSettingsManager", "getRecordCountVipConfig() called; config : " + vipConfig);
            // the config is only parsed when it is not empty
            if (!TextUtils.isEmpty(vipConfig)) {
                try {
                    // A parse error or a missing key leaves this null, which leads to the
                    // no-config branch below.
                    recordCountVipConfig = new JSONObject(vipConfig).optJSONObject("record_count_vip_config");
                } catch (JSONException e) {
                    Logger.e("UMVipSettingsManager", e.getLocalizedMessage(), e);
                }
            }
            if (recordCountVipConfig != null) {
                try {
                    Logger.d("RecordCountManager", "RecordCountManager() config = " + recordCountVipConfig.toString());
                    JSONArray recordDaysArray = recordCountVipConfig.optJSONArray("record_days");
                    JSONArray maxCountArray = recordCountVipConfig.optJSONArray("max_count");
                    // Tiers load only when both arrays exist, are non-empty and have equal length;
                    // otherwise both lists stay empty and the rules count as absent.
                    if (recordDaysArray != null && recordDaysArray.length() > 0 && maxCountArray != null && recordDaysArray.length() == maxCountArray.length()) {
                        for (int i = 0; i < recordDaysArray.length(); i++) {
                            try {
                                // The casts need JSON integers; a string or decimal element
                                // throws, and the catch per index lets later pairs still load.
                                recordCountManager.recordDays.add((Integer) recordDaysArray.get(i));
                                recordCountManager.maxCounts.add((Integer) maxCountArray.get(i));
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    Logger.d("RecordCountManager", "RecordCountManager() list.size = " + recordCountManager.recordDays.size());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                Logger.d("RecordCountManager", "RecordCountManager() config为空了");
            }
            instance = recordCountManager;
        }
    }

    public static RecordCountManager getInstance() {
        return Singleton.instance;
    }

    public final int getAllCount() {
        return this.mAllCount;
    }

    public final int getWatchAdCount() {
        return this.mWatchAdCount;
    }

    /**
     * Each watched reward ad allows one more recording today; stored at once so it survives a
     * restart.
     */
    public final void setWatchAdCount(int watchAdCount) {
        this.mWatchAdCount = watchAdCount;
        save();
    }

    /**
     * Called when a recording completes: counts it for today and in total, starting a new day
     * (and one more day of use) when the date has changed since the last count.
     */
    public final synchronized void addRecordCount() {
        String today = DateUtils.getToday();
        // Rolls the day over when the date has changed while the app kept running; if startup
        // already did so today, this is skipped.
        if (!today.equals(this.mLastDate)) {
            this.mLastDate = today;
            this.mLastCount = 0;
            this.mWatchAdCount = 0;
            this.mCountDays++;
        }
        this.mLastCount++;
        this.mAllCount++;
        Logger.d("RecordCountManager", "addRecordCount() mLastCount = " + this.mLastCount + ", mAllCount = " + this.mAllCount);
        save();
    }

    /**
     * Writes all five counters under the keys the static block reads, so a day rollover made only
     * in memory is saved with the next change.
     */
    private void save() {
        SharePrefHelper prefs = SharePrefHelper.getInstance2();
        prefs.putString("rc_last_date", this.mLastDate);
        prefs.putInt(this.mLastCount, "rc_last_count");
        prefs.putInt(this.mWatchAdCount, "rc_watch_ad_count");
        prefs.putInt(this.mAllCount, "rc_all_count");
        prefs.putInt(this.mCountDays, "rc_count_days");
    }

    public final int getCountDays() {
        // In debug builds a non-negative value under debug_rc_count_days replaces the real count;
        // the -1 default means no override.
        int decodeInt = AppUtils.isDebug() ? SharePrefHelper.getInstance2().getInt(-1, "debug_rc_count_days") : -1;
        if (decodeInt >= 0) {
            return decodeInt;
        }
        return this.mCountDays;
    }

    /**
     * Returns the limit of the first tier whose bound is at least the day count or is -1. Example:
     * recordDays [3, 7, -1], maxCounts [5, 3, 1], day 5: 5 > 3, then 5 <= 7, so 3. Returns -1 with
     * no tiers or no match.
     */
    public final int getMaxCount() {
        if (this.recordDays.size() <= 0) {
            return -1;
        }
        int countDays = getCountDays();
        for (int i = 0; i < this.recordDays.size(); i++) {
            int intValue = ((Integer) this.recordDays.get(i)).intValue();
            if (countDays <= intValue || intValue == -1) {
                return ((Integer) this.maxCounts.get(i)).intValue();
            }
        }
        return -1;
    }

    /**
     * True only when a tier matches, its limit is not -1, today's count has reached the limit plus
     * watched ads, and GlobalSDK.isVip is false. Example: limit 3, two ads watched, five
     * recordings: 5 < 5 fails, so it returns true. No tiers or no match gives false.
     */
    public final boolean isForceVip2() {
        boolean res = false;
        if (this.recordDays.size() <= 0) {
            Logger.d("RecordCountManager", "checkRecordCount() 配置为空，return false");
        } else {
            int countDays = getCountDays();
            Logger.d("RecordCountManager", "checkRecordCount() mLastDate = " + this.mLastDate + "，mLastCount = " + this.mLastCount + "，countDays = " + countDays + ", mAllCount = " + this.mAllCount);
            boolean matched = false;
            for (int i = 0; i < this.recordDays.size(); i++) {
                int intValue = ((Integer) this.recordDays.get(i)).intValue();
                Logger.d("RecordCountManager", "checkRecordCount() levelDays = " + intValue);
                if (countDays <= intValue || intValue == -1) {
                    int intValue2 = ((Integer) this.maxCounts.get(i)).intValue();
                    Logger.d("RecordCountManager", "checkRecordCount() levelMax = " + intValue2);
                    boolean underLimit = this.mLastCount < intValue2 + this.mWatchAdCount || intValue2 == -1;
                    Logger.d("RecordCountManager", "checkRecordCount() return;  res = " + underLimit);
                    if (underLimit || GlobalSDK.isVip()) {
                        res = false;
                    } else {
                        res = true;
                    }
                    matched = true;
                    break;
                }
            }
            if (!matched) {
                Logger.d("RecordCountManager", "checkRecordCount() 没有命中规则，return false");
            }
        }
        Logger.d("RecordCountManager", "isForceVip() return res = " + res);
        return res;
    }

    /**
     * Works out whether the dialog offers an ad, then starts it from the application context.
     */
    public static void showRecordCountLessDialog() {
        Context context = XBApplication.instance;
        boolean enableAd = false;
        if (ADManager.isAdAllowed()) {
            UMADSettingsManager settingsManager = UMADSettingsManager.getInstance();
            String config = settingsManager.loadConfig();
            Logger.d("UMADSettingsManager", "isEnableADForByRecordCount() called; config : " + config);
            boolean skipParse = TextUtils.isEmpty(config);
            // With ads allowed, enable_ad_by_record_count in the ad config overrides the manager's
            // adEnabled default; an empty config, missing key or parse error keeps that default.
            boolean enabled = settingsManager.adEnabled;
            if (!skipParse) {
                try {
                    enabled = new JSONObject(config).optBoolean("enable_ad_by_record_count", enabled);
                } catch (JSONException e) {
                    Logger.e("UMADSettingsManager", e.getLocalizedMessage(), e);
                }
            }
            enableAd = enabled;
        }
        if (context != null) {
            // The ad choice reaches the dialog through a static field set before startActivity,
            // not an intent extra.
            RecordCountLessActivityDialog.isRecordLimitReached = enableAd;
            Intent intent = new Intent(context, RecordCountLessActivityDialog.class);
            // Needed because the start comes from the application context, not an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}

/*
 * Enforces automatic stop and restart rules for screen recording. The singleton registers itself
 * as a recorder listener when it is first built. From then on, onStatusChanged checks each
 * RECORDING update against a duration limit and a file size limit, and asks ScrRecorderManager to
 * stop when either is reached. Each FINISH is counted, and while autoRecording is set and the
 * count is below cyclicCount, a new recording is started; ERROR turns autoRecording off. The
 * limits are read from SharePrefHelper once, in the constructor.
 */
package com.garlerix.screen.record.control;

import android.os.Build;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.utils.Logger;
import com.garlerix.screen.record.recorder.ScrRecorderSDK;
import com.garlerix.screen.record.recorder.api.IScrRecorderListener;
import com.garlerix.screen.record.recorder.manager.ScrRecorderManager;
import com.garlerix.screen.record.recorder.model.ScrRecorderStatus;
import com.garlerix.screen.record.utils.XBEventUtils;

import java.io.File;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 录屏停止
 */

public class AutoStopManager implements IScrRecorderListener {

    /**
     * Volatile, so a value written through setAutoRecording2 on one thread is seen by the recorder
     * callback on any other thread.
     */
    public volatile boolean autoRecording;

    /**
     * The stop threshold is sizeLimitMb minus sizeMarginMb, so updateSizeMargin must run again
     * whenever this public field changes.
     */
    public long sizeLimitMb;
    public int sizeMarginMb;
    public int cyclicCount;
    /**
     * Counts every FINISH callback, whether or not auto mode is on, starting from 0.
     */
    public int curCount;
    public long durationLimitS;

    public AutoStopManager() {
        autoRecording = false;
        // The default depends only on the platform level; a stored value takes its place when
        // present.
        long defaultSize = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? 101376L : 3891L;
        sizeLimitMb = SharePrefHelper.getInstance().getLong(defaultSize, "auto_stop_size_mb");
        // The default of 72000 s is 20 hours. The limit is stored in seconds, like the recorded
        // duration that onStatusChanged receives.
        durationLimitS = SharePrefHelper.getInstance().getLong(72000L, "auto_stop_duration_v2_s");
        cyclicCount = SharePrefHelper.getInstance().getInt(99, "auto_cyclic_count");
        // Must run after sizeLimitMb is loaded, because the margin is derived from it.
        updateSizeMargin();

        // Because registration happens here, callbacks begin as soon as the singleton exists,
        // which is on the first getInstance call.
        ScrRecorderSDK.addRecorderListener(this);
    }

    /**
     * The margin starts at 1 and is multiplied, so limits under 100 keep a margin of 1. For 2048
     * the middle branch gives 1 * (2 * 10) = 20, for 1500 it gives 10, and 5000 falls in the first
     * branch and gives 300.
     */
    public final void updateSizeMargin() {
        sizeMarginMb = 1;
        if (sizeLimitMb >= 4 * 1024) { // 大于4G，余量为 300M
            sizeMarginMb *= 300;
        } else if (sizeLimitMb >= 1024) { // 大于1G，每G余量 10M
            sizeMarginMb *= (int) (sizeLimitMb / 1024) * 10;
        } else if (sizeLimitMb >= 100) { // 大于 100M，余量为 5M
            sizeMarginMb *= 5;
        }
    }

    public static AutoStopManager getInstance() {
        return AutoStopManager.Singleton.INSTANCE;
    }

    /**
     * Holder class: the JVM creates INSTANCE once, when the class is first used.
     */
    public static final class Singleton {
        public static final AutoStopManager INSTANCE = new AutoStopManager();
    }

    public final void setAutoRecording2(boolean recording) {
        Logger.d("AutoStopManager", "setAutoRecording() called; autoRecording = " + recording);
        this.autoRecording = recording;
    }

    /**
     * 2048 gives "2G", 1536 gives "1.5G" with the default locale's decimal mark, and 512 gives
     * "512M".
     */
    public static String formatSize(long sizeMb) {
        if (sizeMb >= 1024) {
            if (sizeMb % 1024 == 0) {
                return sizeMb / 1024 + "G";
            } else {
                return String.format(Locale.getDefault(), "%.1f", sizeMb / 1024f) + "G";
            }
        } else {
            return sizeMb + "M";
        }
    }

    /**
     * Only RECORDING, FINISH and ERROR act; every other status is ignored.
     */
    @Override
    public final void onStatusChanged(ScrRecorderStatus status, long durationS, File file, JSONObject resultJson) {
        Logger.d("AutoStopManager", "onRecording() called;");
        switch (status) {
            case RECORDING: { // 录制中
                // 先检查是否需要自动停止
                if (durationS >= durationLimitS) {
                    Logger.d("AutoStopManager", "超过目标时长，停止录制");
                    ScrRecorderManager.getInstance().requestStop();
                    XBEventUtils.logAutoStopControl("auto_stop_duration");
                    // Returning here keeps the size check from requesting a second stop in the
                    // same callback.
                    return;
                }
                // file may be null, and then only the duration rule applies.
                if (file != null) {
                    long sizeB = file.length();
                    // The difference is converted to bytes in long arithmetic. With a limit of
                    // 2048 and a margin of 20, the stop point is 2028 * 1048576 = 2,126,512,128
                    // bytes, and the stop fires only once the file is strictly larger.
                    if (sizeB > (sizeLimitMb - sizeMarginMb) * 1024 * 1024) {
                        Logger.d("AutoStopManager", "超过目标大小，停止录制");
                        ScrRecorderManager.getInstance().requestStop();
                        XBEventUtils.logAutoStopControl("auto_stop_size");
                    }
                }
                break;
            }
            case FINISH: { // 录屏停止
                // 自动循环录制
                // 自动录制才开始循环录制
                // 循环录制达到设定的次数时，不再录制
                curCount++;
                // With cyclicCount 99, a restart follows finishes 1 through 98, and the 99th
                // finish ends the cycle.
                if (autoRecording && (curCount < cyclicCount)) {
                    Logger.d("AutoStopManager", "onRecording() 自动循环模式，未达到循环次数，重新开始录制; curCount = " + curCount + ", mAutoCyclicCount = " + cyclicCount);
                    ScrRecorderManager.getInstance().startRecorderForCycle();
                    XBEventUtils.logAutoStopControl("auto_start");
                }
                break;
            }
            case ERROR: { // 录屏出错
                // Clearing auto mode here means a later FINISH does not restart recording.
                setAutoRecording2(false);
                break;
            }
            default: {
                break;
            }
        }
    }

}

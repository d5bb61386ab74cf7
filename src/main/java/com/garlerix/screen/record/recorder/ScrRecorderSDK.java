/*
 * Static entry points for observing and driving screen recording. Listeners are registered with
 * the status manager, isRecording reads the controller's status, and pause, resume, reset and stop
 * go through the recorder manager. Pause, resume and stop do nothing until that manager is
 * initialized. Pause and resume post numeric commands chosen from the codec helper's numeric
 * status.
 */
package com.garlerix.screen.record.recorder;

import com.garlerix.screen.record.control.AutoStopManager;
import com.garlerix.screen.record.recorder.api.IScrRecorderListener;
import com.garlerix.screen.record.recorder.helper.XBCodecHelper;
import com.garlerix.screen.record.recorder.manager.ScrRecorderController;
import com.garlerix.screen.record.recorder.manager.ScrRecorderManager;
import com.garlerix.screen.record.recorder.manager.ScrRecorderStatusManager;
import com.garlerix.screen.record.recorder.model.ScrRecorderStatus;

public class ScrRecorderSDK {

    /**
     * 添加录屏监听器，以便在录屏状态变化时接收通知。
     *
     * @param listener 录屏监听器实例
     */
    public static void addRecorderListener(IScrRecorderListener listener) {
        ScrRecorderStatusManager.getInstance().addListener(listener);
    }

    /**
     * 检查当前是否正在录屏。
     *
     * @return true 如果正在录屏，否则false
     */
    public static boolean isRecording() {
        // Only RECORDING returns true, so a paused or stopped session reports false.
        return ScrRecorderController.getInstance().status == ScrRecorderStatus.RECORDING;
    }

    /**
     * 暂停正在进行的录屏操作。
     *
     * 如果录屏环境未初始化或未在录屏状态，则此操作不会有任何效果。
     */
    public static void pauseRecording() {
        ScrRecorderManager manager = ScrRecorderManager.getInstance();
        if (!manager.initialized) {
            return;
        }
        // Command 102 is posted only when the codec status is 100 or 103. Any other status,
        // including 102, makes the call a no-op.
        boolean isRunning = XBCodecHelper.getInstance().status == 100;
        boolean isResuming = XBCodecHelper.getInstance().status == 103;
        if (isRunning || isResuming) {
            manager.postCommand(102);
        }
    }

    /**
     * 恢复录屏操作。
     *
     * 如果录屏环境未初始化或编解码器不在暂停状态，则此操作不会有任何效果。
     */
    public static void resumeRecording() {
        ScrRecorderManager manager = ScrRecorderManager.getInstance();
        if (!manager.initialized) {
            return;
        }
        // Command 103 is posted only when the codec status is 102, which is the same number that
        // pause posts as its command.
        boolean isPaused = XBCodecHelper.getInstance().status == 102;
        if (isPaused) {
            manager.postCommand(103);
        }
    }

    /**
     * 重置录屏会话。
     */
    public static void reset() {
        // Reset is not a separate routine: it calls startScreenRecord with a null argument and
        // leaves the meaning of that to the manager.
        ScrRecorderManager.getInstance().startScreenRecord(null);
    }

    /**
     * 停止录屏操作。
     *
     * 仅在录屏环境已初始化时生效。
     */
    public static void stopRecording() {
        ScrRecorderManager manager = ScrRecorderManager.getInstance();
        if (manager.initialized) {
            // The auto-recording flag is cleared before requestStop. An uninitialized manager
            // skips both steps.
            AutoStopManager.getInstance().setAutoRecording2(false);
            manager.requestStop();
        }
    }
}

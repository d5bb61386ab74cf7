package com.garlerix.screen.codec;

import com.garlerix.screen.codec.api.ICodecRecordApi;
import com.garlerix.screen.codec.manager.CodecManager;
import com.garlerix.screen.codec.utils.CodecLogger;

/**
 * 录屏内核对外的入口：开始由 {@link CodecManager#start2} 完成，这里是停止、暂停、继续和释放
 */
public class CodecSDK {
    private static final String TAG = "CodecSDK";

    /**
     * 正在录制（CodecManager 状态 1）时才有录屏实例可操作
     */
    private static ICodecRecordApi activeRecorder() {
        CodecManager manager = CodecManager.getInstance();
        if (manager.statusCode != 1 || manager.recorder == null) {
            CodecLogger.logInfo(TAG, "activeRecorder() 当前没有在录制; statusCode = " + manager.statusCode);
            return null;
        }
        return manager.recorder;
    }

    public static synchronized void stopRecording() {
        ICodecRecordApi recorder = activeRecorder();
        if (recorder != null) {
            recorder.stop();
        }
    }

    public static synchronized void pauseRecording() {
        ICodecRecordApi recorder = activeRecorder();
        if (recorder != null) {
            recorder.pause();
        }
    }

    public static synchronized void resumeRecording() {
        ICodecRecordApi recorder = activeRecorder();
        if (recorder != null) {
            recorder.resume();
        }
    }

    /**
     * 反初始化（录制先由 stopRecording() 停止），之后需要重新设置 context、callback 和 isInit 才能录制
     */
    public static synchronized void release() {
        CodecManager manager = CodecManager.getInstance();
        manager.recorder = null;
        manager.isInit = false;
    }
}

/*
 * Runs one process-wide screen recording. start2 checks the CodecConfig, then builds and starts a
 * cropping or plain recorder. From then on the manager is that recorder's callback and forwards
 * each event to the callback field. statusCode is the shared state: 2 means idle and ready to
 * start, and 1 means started or recording. onStarted and onProgress set it to 1; onError and
 * onException set it back to 2. start2 does nothing until isInit is true, and callback must be set
 * before any event or error arrives.
 */
package com.garlerix.screen.codec.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.garlerix.screen.codec.CodecRecorder;
import com.garlerix.screen.codec.api.CropBorderParams;
import com.garlerix.screen.codec.api.ICodecRecordApi;
import com.garlerix.screen.codec.api.IRecorderCallback;
import com.garlerix.screen.codec.bluetooth.BluetoothUtil;
import com.garlerix.screen.codec.config.CodecConfig;
import com.garlerix.screen.codec.crop.CropRecorder;
import com.garlerix.screen.codec.utils.AudioRecordUtils;
import com.garlerix.screen.codec.utils.CodecLogger;

public class CodecManager implements IRecorderCallback {

    public Context context;    //上下文

    public IRecorderCallback callback; //P层—>V层的事件传递

    public CodecConfig config; //编码配置信息，用于和recorder交互

    public ICodecRecordApi recorder;   //录屏实例

    /**
     * Volatile because the callback methods read and write these fields outside start2's lock.
     */
    public volatile boolean isInit;

    public volatile int statusCode;

    public Handler handler;

    /**
     * The static block runs when this holder is first used, so the instance starts with statusCode
     * 2 and a main-looper handler.
     */
    public static class Singleton {
        public static final CodecManager instance = new CodecManager();

        static {
            Singleton.instance.statusCode = 2;
            Singleton.instance.handler = new Handler(Looper.getMainLooper());
        }
    }

    public static CodecManager getInstance() {
        return Singleton.instance;
    }

    /**
     * 启动录屏
     */
    public final synchronized void start2(final CodecConfig codecConfig) {
        CodecLogger.logInfo("CodecManager", "start() called; mIsInit = " + this.isInit + ", mStatusCode = " + this.statusCode);
        if (!this.isInit) {
            return;
        }
        // Only status 2 lets a start through. Once onStarted or onProgress has set 1, later calls
        // return here until onError or onException resets it.
        if (this.statusCode != 2) {
            CodecLogger.logInfo("CodecManager", "start() 重复调用，return;");
            return;
        }
        this.config = codecConfig;
        // videoConfig, a non-empty label and virtualDisplay are required; audioConfig may be null.
        // Example: an empty label skips everything and ends in onError(0, ...) below.
        if (codecConfig.videoConfig != null && !TextUtils.isEmpty(this.config.label) && codecConfig.virtualDisplay != null) {
            try {
                //裁剪录屏
                CropBorderParams cropBorderParams = codecConfig.cropBorderParams;
                // A non-null cropBorderParams selects the cropping recorder. Either recorder gets
                // this manager as its callback.
                if (cropBorderParams != null) {
                    this.recorder = new CropRecorder(this.config.videoConfig, this.config.audioConfig,
                            this.config.virtualDisplay, this.config.label, this, cropBorderParams);
                } else {//普通录屏，默认实现不裁剪
                    this.recorder = new CodecRecorder(this.config.videoConfig, this.config.audioConfig,
                            this.config.virtualDisplay, this.config.label, this);
                }
                this.recorder.start();  //启动录屏实例
                // statusCode becomes 1 in onStarted. If construction or start throws, or start
                // reports onError, it stays 2 and start2 can be called again.
            } catch (Throwable throwable) {
                // The failure goes straight to callback.onError, so statusCode is not changed here
                // and stays 2.
                CodecLogger.logErrorWithThrowable("CodecManager", throwable.getLocalizedMessage(), throwable);
                this.callback.onError(0, "new Recorder或者调用start()异常", throwable);
            }//try end

            //初始化蓝牙麦克风
            if (codecConfig.audioConfig != null) {
                BluetoothUtil.getInstance().connect(this.context, new BluetoothUtil.IBluetoothConnectListener() {
                    @Override
                    public void onError(String error) {
                        CodecLogger.logError("CodecManager", "BluetoothUtil onError(), error: ".concat(error));
                    }

                    @Override
                    public void onSuccess() {
                        CodecLogger.logInfo("CodecManager", "BluetoothUtil onSuccess() 蓝牙麦克风链接成功");
                    }
                });
            }
            return;
        }
        this.callback.onError(0, "codecConfig 参数检测不过，存在空值", null);
    }

    @Override
    public final void onStarted() {
        CodecLogger.logInfo("CodecManager", "onStart() called;");
        // The outer callback hears of the start before statusCode becomes 1. The silence
        // timestamps are then cleared for the new session.
        this.callback.onStarted();
        this.statusCode = 1;
        AudioRecordUtils.micSilenceStartMs = 0;
        AudioRecordUtils.innerSilenceStartMs = 0;
    }

    @Override
    public final void onError(int errorCode, String errorMsg, Throwable error) {
        CodecLogger.logInfo("CodecManager", "onError() called; errorCode = " + errorCode + ", errorMsg = " + errorMsg + ", error = " + error);
        this.callback.onError(errorCode, errorMsg, error);
        this.statusCode = 2;
    }

    @Override
    public final void onProgress(long presentationTimeUs) {
        CodecLogger.logInfo("CodecManager", "onRecording() called; presentationTimeUs = " + presentationTimeUs);
        this.callback.onProgress(presentationTimeUs);
        this.statusCode = 1;
    }

    @Override
    public final void onStatusChanged(final int status) {
        // Only status changes are posted to the main looper; the other callbacks run on whatever
        // thread calls them.
        this.handler.post(new Runnable() {
            public void run() {
                CodecManager.this.callback.onStatusChanged(status);
            }
        });
    }

    @Override
    public final void onException(String pathName, Throwable error) {
        CodecLogger.logInfo("CodecManager", "onStop() called; pathName = " + pathName + ", error = " + error);
        this.callback.onException(pathName, error);
        // Like onError, this puts the manager back at status 2 so start2 can run again.
        this.statusCode = 2;
    }
}

package com.garlerix.screen.codec.bluetooth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import com.garlerix.screen.codec.utils.CodecLogger;

/**
 * 蓝牙麦克风：连着蓝牙耳机时打开 SCO 通道，让麦克风录音走蓝牙耳机
 */
public class BluetoothUtil {

    public interface IBluetoothConnectListener {
        void onError(String error);

        void onSuccess();
    }

    private static final class Singleton {
        private static final BluetoothUtil instance = new BluetoothUtil();
    }

    public static BluetoothUtil getInstance() {
        return Singleton.instance;
    }

    private BroadcastReceiver scoReceiver;

    public final synchronized void connect(Context context, final IBluetoothConnectListener listener) {
        if (context == null) {
            listener.onError("context is null");
            return;
        }
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final AudioManager audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null || !hasBluetoothMic(audioManager)) {
            listener.onError("no bluetooth mic");
            return;
        }
        if (!audioManager.isBluetoothScoAvailableOffCall()) {
            listener.onError("bluetooth sco not available");
            return;
        }
        if (scoReceiver != null) {
            appContext.unregisterReceiver(scoReceiver);
        }
        scoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, AudioManager.SCO_AUDIO_STATE_ERROR);
                CodecLogger.logInfo("BluetoothUtil", "onReceive() sco state = " + state);
                if (state == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                    audioManager.setBluetoothScoOn(true);
                    release(appContext);
                    listener.onSuccess();
                } else if (state == AudioManager.SCO_AUDIO_STATE_ERROR) {
                    release(appContext);
                    listener.onError("sco connect error");
                }
            }
        };
        appContext.registerReceiver(scoReceiver, new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED));
        try {
            audioManager.startBluetoothSco();
        } catch (Throwable e) {
            release(appContext);
            listener.onError(String.valueOf(e.getLocalizedMessage()));
        }
    }

    private synchronized void release(Context context) {
        if (scoReceiver != null) {
            try {
                context.unregisterReceiver(scoReceiver);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            scoReceiver = null;
        }
    }

    private static boolean hasBluetoothMic(AudioManager audioManager) {
        for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS)) {
            if (device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                return true;
            }
        }
        return false;
    }
}

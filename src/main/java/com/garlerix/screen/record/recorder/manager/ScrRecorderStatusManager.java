/*
 * Holds the latest recording status snapshot and sends status callbacks to registered listeners.
 * dispatchRecordingStatus updates the snapshot and then tells every listener. The three error
 * notifiers send one-off statuses without touching the snapshot, so a listener added later never
 * sees them. A CopyOnWriteArrayList lets listeners be added while a broadcast is looping.
 */
package com.garlerix.screen.record.recorder.manager;

import com.dream.era.common.utils.Logger;
import com.garlerix.screen.codec.api.CropBorderParams;
import com.garlerix.screen.record.feature.croprecord.CropRecorderManager;
import com.garlerix.screen.record.recorder.api.IScrRecorderListener;
import com.garlerix.screen.record.recorder.model.ScrRecorderStatus;

import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ScrRecorderStatusManager {
    private static final String TAG = "ScrRecorderStatusManager";

    public static ScrRecorderStatusManager getInstance() {
        return Singleton.instance;
    }

    public final CopyOnWriteArrayList<IScrRecorderListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Together with durationS, file and extraInfo, this is the snapshot replayed to each listener
     * when it is added.
     */
    public volatile ScrRecorderStatus status = ScrRecorderStatus.NORMAL;
    public volatile long durationS;
    public File file;
    public JSONObject extraInfo;

    public final void addListener(final IScrRecorderListener listener) {
        if (listener == null) {
            return;
        }
        Logger.d(TAG, "addListener() on call;");
        // The replay happens before the duplicate check, so a listener that is already registered
        // still gets the current snapshot again but is not added twice.
        listener.onStatusChanged(status, durationS, file, extraInfo);
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void notifyPermissionError(CropBorderParams border) {
        Logger.d(TAG, "handlerPermissionError() called;");
        for (IScrRecorderListener scrRecorderListener : listeners) {
            if (scrRecorderListener != null) {
                scrRecorderListener.onStatusChanged(ScrRecorderStatus.PERMISSION_ERROR,
                        0,
                        null, CropRecorderManager.toJson(border));
            }
        }
    }

    public final void notifyFreeCountExhausted() {
        Logger.d(TAG, "handlerPermissionError() called;");
        for (IScrRecorderListener listener : listeners) {
            if (listener != null) {
                try {
                    // Each listener gets its own JSONObject, and a JSONException is caught per
                    // listener so the rest are still notified.
                    JSONObject o = new JSONObject();
                    o.put("err_msg", "less_free_count");
                    listener.onStatusChanged(ScrRecorderStatus.ERROR,
                            0,
                            null,
                            o);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void notifySwitchError(CropBorderParams border) {
        Logger.d(TAG, "handlerNotifySwitchError() called;");
        for (IScrRecorderListener scrRecorderListener : listeners) {
            if (scrRecorderListener != null) {
                scrRecorderListener.onStatusChanged(ScrRecorderStatus.NOTIFY_CLOSE,
                        0,
                        null, CropRecorderManager.toJson(border));
            }
        }
    }

    public final void dispatchRecordingStatus(ScrRecorderStatus status, long durationS, File file, JSONObject extraInfo) {
        String extraStr = extraInfo != null ? extraInfo.toString() : "";
        Logger.d(TAG, "handlerOnRecording() on call; status = " + status + ", durationS = " + durationS + ", file == null? " + (file == null) + ", extraStr = " + extraStr);

        // The snapshot is stored before the loop, so a listener added during the broadcast is
        // replayed the new state.
        this.status = status;
        this.durationS = durationS;
        this.file = file;
        this.extraInfo = extraInfo;

        for (IScrRecorderListener listener : listeners) {
            if (listener != null) {
                listener.onStatusChanged(this.status,
                        this.durationS,
                        this.file,
                        this.extraInfo);
            }
        }
    }

    public static final class Singleton {
        public static final ScrRecorderStatusManager instance = new ScrRecorderStatusManager();
    }
}

/*
 * Relays each MediaDrm event to a Handler as a Message whose what is the event code and whose obj
 * is the session id; extra and data are dropped.
 */
package unnamed;

import android.media.MediaDrm;
import android.os.Handler;

public final class DrmEventForwarder implements MediaDrm.OnEventListener {
    public final SourceHolder eventHandler;

    public DrmEventForwarder(DrmSessionHolder drmSessionHolder, SourceHolder source) {
        this.eventHandler = source;
    }

    @Override
    public final void onEvent(MediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data) {
        Handler handler = this.eventHandler.source.handler;
        handler.getClass();
        handler.obtainMessage(event, sessionId).sendToTarget();
    }
}

/*
 * Value object grouping an ImageReader, a Handler, a recording surface, a capture configuration,
 * two delayed tasks, success and failure callbacks, and two boolean flags. Equality, hash and
 * string form include every field, the two mutable flags among them. These results therefore
 * follow the flags' current values.
 */
package unnamed;

import android.media.ImageReader;
import android.os.Handler;
import android.view.Surface;

public final class StillFrameCapture {
    public final ImageReader reader;
    public final Handler handler;
    public final Surface recordingSurface;
    public final CaptureConfig config;
    public final DelayedTask settle;
    public final DelayedTask timeout;
    public final ResultCallback onBitmapReady;
    public final ResultCallback onFailed;
    public boolean settled;
    public boolean surfaceRestored;

    public StillFrameCapture(ImageReader imageReader, Handler handler, Surface surface, CaptureConfig captureParams, DelayedTask settle, DelayedTask timeout, ResultCallback onBitmapReady, ResultCallback onFailed) {
        // Surface and config are checked for null up front, and the other arguments are stored
        // without a check.
        surface.getClass();
        captureParams.getClass();
        this.reader = imageReader;
        this.handler = handler;
        this.recordingSurface = surface;
        this.config = captureParams;
        this.settle = settle;
        this.timeout = timeout;
        this.onBitmapReady = onBitmapReady;
        this.onFailed = onFailed;
        // Both flags start false and are the only fields that are not final.
        this.settled = false;
        this.surfaceRestored = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StillFrameCapture)) {
            return false;
        }
        StillFrameCapture other = (StillFrameCapture) obj;
        // Reader and handler are compared with equals, surface and config through
        // MediaHelpers.objectsEqual, and the tasks and callbacks must be the same instances; the
        // two flags must match as well.
        if (!this.reader.equals(other.reader) || !this.handler.equals(other.handler) || !MediaHelpers.objectsEqual(this.recordingSurface, other.recordingSurface) || !MediaHelpers.objectsEqual(this.config, other.config) || this.settle != other.settle || this.timeout != other.timeout || this.onBitmapReady != other.onBitmapReady || this.onFailed != other.onFailed || this.settled != other.settled || this.surfaceRestored != other.surfaceRestored) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as h*31 + next, adds settled through Hash.combine
        // with 31 and surfaceRestored last, and needs every field non-null. Objects equal by
        // identity have equal hashes, so this stays consistent with equals.
        return Boolean.hashCode(this.surfaceRestored) + Hash.combine((this.onFailed.hashCode() + ((this.onBitmapReady.hashCode() + ((this.timeout.hashCode() + ((this.settle.hashCode() + ((this.config.hashCode() + ((this.recordingSurface.hashCode() + ((this.handler.hashCode() + (this.reader.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)), 31, this.settled);
    }

    @Override
    public final String toString() {
        // Reads the fields into locals, then appends them in declaration order as
        // StillFrameCapture(name=value, ...).
        ImageReader imageReader = this.reader;
        Handler handler = this.handler;
        Surface surface = this.recordingSurface;
        CaptureConfig captureParams = this.config;
        DelayedTask settle = this.settle;
        DelayedTask timeout = this.timeout;
        ResultCallback onBitmapReady = this.onBitmapReady;
        ResultCallback onFailed = this.onFailed;
        boolean settled = this.settled;
        boolean surfaceRestored = this.surfaceRestored;
        StringBuilder sb = new StringBuilder();
        sb.append("StillFrameCapture(reader=");
        sb.append(imageReader);
        sb.append(", handler=");
        sb.append(handler);
        sb.append(", recordingSurface=");
        sb.append(surface);
        sb.append(", config=");
        sb.append(captureParams);
        sb.append(", settle=");
        sb.append(settle);
        sb.append(", timeout=");
        sb.append(timeout);
        sb.append(", onBitmapReady=");
        sb.append(onBitmapReady);
        sb.append(", onFailed=");
        sb.append(onFailed);
        sb.append(", settled=");
        sb.append(settled);
        sb.append(", surfaceRestored=");
        sb.append(surfaceRestored);
        sb.append(")");
        return sb.toString();
    }
}

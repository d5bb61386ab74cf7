/*
 * Builds a camera pipe component from a camera config under a trace section and wraps it in a
 * MutexHolder.
 */
package unnamed;

import android.os.Trace;

public abstract class CameraPipeFactory {
    public static final Snapshot DEFAULT_SCOPE;

    static {
        DEFAULT_SCOPE = StateFactory.create(0);
    }

    public static final MutexHolder createCameraPipe(final CameraConfig cameraConfig) {
        CameraPipeComponent component;
        try {
            // The finally block closes the trace section even when construction throws, keeping
            // begin and end balanced; the exception still propagates.
            Trace.beginSection("CameraPipe");
            component = new CameraPipeComponent(new TaggedValueHolder(18, cameraConfig), new ResourceHolder(cameraConfig.threadConfig));
        }
        finally {
            Trace.endSection();
        }
        return new MutexHolder(component);
    }
}

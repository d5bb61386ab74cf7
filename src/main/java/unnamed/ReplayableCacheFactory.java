/*
 * Builds a video processor through reflection: it fetches a class from a shared supplier, creates
 * it with its no-argument constructor, sets the flag via setEnableReplayableCache, calls build,
 * and delegates create to the resulting VideoProcessorFactory. Any exception on that path,
 * including one from the inner create, is rethrown wrapped in CameraTimeoutException.
 */
package unnamed;

import android.content.Context;

public final class ReplayableCacheFactory implements VideoProcessorFactory {
    public static final MemoizedSupplier decoderFactory = FlagUtils.memoize(new ClassSupplier(6));
    public final boolean enableReplayableCache;

    public ReplayableCacheFactory(boolean enableReplayableCache) {
        this.enableReplayableCache = enableReplayableCache;
    }

    @Override
    public final VideoProcessor create(Context context, DisplayOptions displayOptions, ColorSettings colorSettings, boolean z, ProcessorCallback callback) throws CameraTimeoutException {
        try {
            Class cls = (Class) decoderFactory.get();
            Object newInstance = cls.getConstructor(null).newInstance(null);
            cls.getMethod("setEnableReplayableCache", Boolean.TYPE).invoke(newInstance, Boolean.valueOf(this.enableReplayableCache));
            Object invoke = cls.getMethod("build", null).invoke(newInstance, null);
            invoke.getClass();
            return ((VideoProcessorFactory) invoke).create(context, displayOptions, colorSettings, z, callback);
        } catch (Exception e) {
            throw new CameraTimeoutException(e);
        }
    }
}

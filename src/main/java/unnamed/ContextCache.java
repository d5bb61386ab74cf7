/*
 * Returns an application-level Context matched to the caller's device id (API 34 and up) and
 * attribution tag (API 30 and up), reusing a weakly held one per key. Lookup and creation both run
 * under LOCK, so two callers with the same key get the same instance while it is still reachable.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Objects;

public abstract class ContextCache {
    public static final Object LOCK = new Object();
    public static final HashMap CONTEXT_CACHE = new HashMap();

    public static Context getCachedContext(Context context) {
        Context applicationContext = context.getApplicationContext();
        int appHashCode = context.getApplicationContext().hashCode();
        int i = Build.VERSION.SDK_INT;
        int deviceId = i >= 34 ? DeviceContextHelper.getDeviceId(context) : 0;
        Context cachedContext = null;
        String attributionTag = i >= 30 ? AttributionHelper.getAttributionTag(context) : null;
        // Cache key: application context hash, device id and attribution tag.
        String str = String.format("%d-%d-%s", Integer.valueOf(appHashCode), Integer.valueOf(deviceId), attributionTag);
        synchronized (LOCK) {
            HashMap map = CONTEXT_CACHE;
            Reference weakReference = (WeakReference) map.get(str);
            if (weakReference != null) {
                Context context2 = (Context) weakReference.get();
                if (context2 != null) {
                    cachedContext = context2;
                } else {
                    // Entries whose context was collected are removed, and a new one is built
                    // below.
                    map.remove(str);
                }
            }
            if (cachedContext == null) {
                if (i >= 34) {
                    applicationContext = DeviceContextHelper.createDeviceContext(applicationContext, DeviceContextHelper.getDeviceId(context));
                }
                if (i >= 30) {
                    String tag = AttributionHelper.getAttributionTag(context);
                    // A new attribution context is made only when the tag differs from the one the
                    // derived context already carries.
                    if (!Objects.equals(tag, AttributionHelper.getAttributionTag(applicationContext))) {
                        applicationContext = AttributionHelper.createAttributionContext(applicationContext, tag);
                    }
                }
                // Stored weakly so the cache does not keep the context alive.
                map.put(str, new WeakReference(applicationContext));
                return applicationContext;
            }
        }
        return cachedContext;
    }
}

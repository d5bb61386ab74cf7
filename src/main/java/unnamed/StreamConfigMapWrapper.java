/*
 * Wraps a camera StreamConfigurationMap and caches per-format output size lists after passing them
 * through a SizeFilter. Lookups go through a Holder2, or through a Holder34 on SDK 34 and above,
 * built once in the constructor. Results are kept in two insertion-ordered maps, and cached arrays
 * are handed out as copies.
 */
package unnamed;

import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.util.Size;

import java.util.LinkedHashMap;

public final class StreamConfigMapWrapper {
    public final SizeFilter sizeFilter;
    public final Holder2 configMap;
    public final LinkedHashMap highResCache;
    public final LinkedHashMap sizeCache;

    public StreamConfigMapWrapper(StreamConfigurationMap streamConfigurationMap, SizeFilter sizeFilter) {
        // Throws NullPointerException at once if sizeFilter is null.
        sizeFilter.getClass();
        this.sizeFilter = sizeFilter;
        this.highResCache = new LinkedHashMap();
        this.sizeCache = new LinkedHashMap();
        new LinkedHashMap();
        this.configMap = Build.VERSION.SDK_INT >= 34 ? new Holder34(5, streamConfigurationMap) : new Holder2(5, streamConfigurationMap);
    }

    public final Size[] getOutputSizes(int i) {
        Integer num = Integer.valueOf(i);
        LinkedHashMap linkedHashMap = this.sizeCache;
        // This uses containsKey rather than a null check, because a null result is cached too and
        // must not trigger a second fetch.
        if (linkedHashMap.containsKey(num)) {
            Size[] sizeArr = (Size[]) linkedHashMap.get(Integer.valueOf(i));
            if (sizeArr != null) {
                // Callers get a copy, so they cannot change the cached array.
                return (Size[]) sizeArr.clone();
            }
            return null;
        }
        Size[] fetchOutputSizes = this.configMap.fetchOutputSizes(i);
        // Null or empty results skip the filter and are cached unchanged.
        if (fetchOutputSizes != null && fetchOutputSizes.length != 0) {
            fetchOutputSizes = this.sizeFilter.filter(fetchOutputSizes, i);
        }
        linkedHashMap.put(Integer.valueOf(i), fetchOutputSizes);
        if (fetchOutputSizes != null) {
            return (Size[]) fetchOutputSizes.clone();
        }
        return null;
    }

    public final Size[] getHighResolutionOutputSizes(int i) {
        Size[] highResolutionOutputSizes;
        Integer num = Integer.valueOf(i);
        LinkedHashMap linkedHashMap = this.highResCache;
        if (linkedHashMap.containsKey(num)) {
            Size[] sizeArr = (Size[]) linkedHashMap.get(Integer.valueOf(i));
            if (sizeArr != null) {
                return (Size[]) sizeArr.clone();
            }
            return null;
        }
        // Any exception from the lookup is logged and treated as no sizes.
        try {
            highResolutionOutputSizes = this.configMap.fetchHighResolutionSizes(i);
        } catch (Throwable unused) {
            AnimatorProvider.logError("StreamConfigurationMapCompat");
            highResolutionOutputSizes = null;
        }
        // Only non-empty results are filtered and cached. A null or empty result is fetched again
        // on every call and is returned after a warning is logged.
        if (highResolutionOutputSizes != null && highResolutionOutputSizes.length != 0) {
            Size[] filter = this.sizeFilter.filter(highResolutionOutputSizes, i);
            linkedHashMap.put(Integer.valueOf(i), filter);
            return (Size[]) filter.clone();
        }
        AnimatorProvider.logWarning("StreamConfigurationMapCompat");
        return highResolutionOutputSizes;
    }
}

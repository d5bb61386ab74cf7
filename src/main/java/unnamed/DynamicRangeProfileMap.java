/*
 * Keeps a two-way lookup between camera2 dynamic range profile values and DynamicRangeProfile2,
 * filled once in the static initializer. The first four profiles each own a single key. The two
 * Dolby Vision profiles each own four keys, and every one of those keys maps back to the same
 * profile. findSupportedKey tries a profile's keys in list order against a device's supported set.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public abstract class DynamicRangeProfileMap {
    public static final LinkedHashMap profilesByKey = new LinkedHashMap();
    public static final LinkedHashMap keysByProfile = new LinkedHashMap();

    static {
        DynamicRangeProfileMap.profilesByKey.put(1L, DynamicRangeProfile2.STANDARD);
        DynamicRangeProfileMap.keysByProfile.put(DynamicRangeProfile2.STANDARD, Action.listOfSingle(1L));
        DynamicRangeProfileMap.profilesByKey.put(2L, DynamicRangeProfile2.HLG10);
        DynamicRangeProfileMap.keysByProfile.put(DynamicRangeProfile2.HLG10, Action.listOfSingle(2L));
        DynamicRangeProfileMap.profilesByKey.put(4L, DynamicRangeProfile2.HDR10);
        DynamicRangeProfileMap.keysByProfile.put(DynamicRangeProfile2.HDR10, Action.listOfSingle(4L));
        DynamicRangeProfileMap.profilesByKey.put(8L, DynamicRangeProfile2.HDR10_PLUS);
        DynamicRangeProfileMap.keysByProfile.put(DynamicRangeProfile2.HDR10_PLUS, Action.listOfSingle(8L));
        // The key list order decides the order findSupportedKey tries keys: 64 and 128 are checked
        // before 16 and 32. The same list object is stored in keysByProfile.
        List list = Action.listOfValues(new Long[]{64L, 128L, 16L, 32L});
        Iterator iterator = list.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            DynamicRangeProfile2 profile;
            if (!hasNext) break;
            long key = ((Number) iterator.next()).longValue();
            DynamicRangeProfileMap.profilesByKey.put(key, profile = DynamicRangeProfile2.DOLBY_VISION_10B);
        }
        DynamicRangeProfileMap.keysByProfile.put(DynamicRangeProfile2.DOLBY_VISION_10B, list);
        list = Action.listOfValues(new Long[]{1024L, 2048L, 256L, 512L});
        iterator = list.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            DynamicRangeProfile2 profile;
            if (!hasNext) break;
            long key = ((Number) iterator.next()).longValue();
            DynamicRangeProfileMap.profilesByKey.put(key, profile = DynamicRangeProfile2.DOLBY_VISION_8B);
        }
        DynamicRangeProfileMap.keysByProfile.put(DynamicRangeProfile2.DOLBY_VISION_8B, list);
    }

    /**
     * Returns null when the profile has no entry or when none of its keys is supported. Example:
     * for DOLBY_VISION_8B on a device supporting {1, 256, 512}, the keys are tried as 1024, 2048,
     * 256, so 256 is returned.
     */
    public static Long findSupportedKey(DynamicRangeProfile2 profile, DynamicRangeProfiles profiles) {
        profile.getClass();
        profiles.getClass();
        List list = (List) DynamicRangeProfileMap.keysByProfile.get(profile);
        if (list == null) {
            return null;
        }
        Set set = profiles.getSupportedProfiles();
        set.getClass();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            long key = ((Number) iterator.next()).longValue();
            // key is autoboxed to Long, which matches the Long elements returned by
            // getSupportedProfiles.
            if (!set.contains(key)) continue;
            return key;
        }
        return null;
    }
}

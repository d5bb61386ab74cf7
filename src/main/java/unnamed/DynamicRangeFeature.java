/*
 * Decides whether one fixed dynamic-range profile can be used. The profile must be in the
 * capabilities' supported set, and every tracked target must allow it. The feature type it reports
 * is fixed to the dynamic-range kind, and each check is traced under the feature's name.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class DynamicRangeFeature extends BaseScheduler {
    public static final int $stable;
    public final DynamicRangeProfile2 dynamicRange = DynamicRangeProfile2.DEFAULT;
    public final FeatureType featureType = FeatureType.DYNAMIC_RANGE;

    static {
        $stable = 0;
    }

    @Override
    public final FeatureType createFactory() {
        return this.featureType;
    }

    @Override
    public final boolean accepts(Capabilities capabilities, PositionTracker tracker) {
        Set supportedProfiles = capabilities.supportedProfiles();
        supportedProfiles.toString();
        toString();
        TraceLog.trace("DynamicRangeFeature");
        DynamicRangeProfile2 dynamicRange = this.dynamicRange;
        // If the capabilities do not list the profile, the loop is skipped and the check returns
        // false.
        if(supportedProfiles.contains(dynamicRange)) {
            Iterator iterator = ((List)tracker.entries).iterator();
            Set entryProfiles;
            // A target that returns a null set places no restriction. The loop returns false at
            // the first target whose set lacks the profile, and returns true once all targets
            // pass, including when there are none.
            do {
                if(!iterator.hasNext()) {
                    return true;
                }

                FeatureTarget entry = (FeatureTarget)iterator.next();
                entryProfiles = entry.supportedFor(capabilities);
                Objects.toString(entryProfiles);
                toString();
                entry.toString();
                TraceLog.trace("DynamicRangeFeature");
            }
            while(entryProfiles == null || entryProfiles.contains(dynamicRange));
        }

        return false;
    }

    @Override
    public final String toString() {
        return "DynamicRangeFeature(dynamicRange=" + this.dynamicRange + ")";
    }
}

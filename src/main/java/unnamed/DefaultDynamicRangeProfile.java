/*
 * Resolver whose one supported dynamic range is SDR: it reports that one-element set, returns no
 * camera DynamicRangeProfiles, and checks any requested range against SDR before returning the
 * set.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Set;

public final class DefaultDynamicRangeProfile implements DynamicRangeResolver {
    public static final MediaTrackHelper instance = new MediaTrackHelper(12,new DefaultDynamicRangeProfile());
    public static final Set supportedRanges = VendorSettingsHelper.setOf(DynamicRangeProfile2.SDR);

    @Override
    public final DynamicRangeProfiles getProfiles() {
        return null;
    }

    @Override
    public final Set getSupportedDynamicRanges() {
        return supportedRanges;
    }

    @Override
    public final Set checkDynamicRange(DynamicRangeProfile2 dynamicRange) {
        // Null-checks the argument, then hands requireMessage whether it equals SDR, together with
        // a message naming the range.
        dynamicRange.getClass();
        boolean supported = DynamicRangeProfile2.SDR.equals(dynamicRange);
        SerialDescriptors.requireMessage("DynamicRange is not supported: " + dynamicRange, supported);

        return supportedRanges;
    }
}

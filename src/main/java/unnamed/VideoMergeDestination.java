/*
 * Serializable destination holding a list of paths, with equality, hash and text form based only
 * on that list. One constructor takes the list directly. The other serves deserialization and
 * requires bit 0 of seen0 to show that paths was read.
 */
package unnamed;

import java.util.List;

@SerializableMarker
public final class VideoMergeDestination implements Destination {
    public static final MergeDestinationCompanion Companion = new MergeDestinationCompanion();
    public static final LazyValue[] childSerializers;
    public final List paths;

    static {
        IndexedLambda serializerFactory = new IndexedLambda(19);
        // The serializer for the paths element is built lazily on first access rather than while
        // the class loads.
        childSerializers = new LazyValue[]{Lazies.lazy(LazyMode.PUBLICATION, serializerFactory)};
    }

    // Deserialization constructor; bit 0 of seen0 marks that paths was present
    public VideoMergeDestination(int seen0, List paths) {
        // When bit 0 is clear, the missing field is reported through
        // VendorSettingsHelper.missingFields with the serializer's descriptor. The throw null is
        // reached only if that call returns, and it then raises a NullPointerException.
        if (1 != (seen0 & 1)) {
            VendorSettingsHelper.missingFields(seen0, 1, MergeDestinationSerializer.INSTANCE.descriptor());
            throw null;
        }
        this.paths = paths;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoMergeDestination)) {
            return false;
        }
        VideoMergeDestination destination = (VideoMergeDestination) other;
        if (!Equality.areEqual(this.paths, destination.paths)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // paths must be non-null here.
        return this.paths.hashCode();
    }

    @Override
    public String toString() {
        return "VideoMergeDestination(paths=" + this.paths + ")";
    }

    public VideoMergeDestination(List paths) {
        this.paths = paths;
    }
}

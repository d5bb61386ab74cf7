/*
 * A navigation destination that carries a single MergeStrategy. It has a constructor for the
 * serializer, which checks a presence mask, and equality based on that one field.
 */
package unnamed;

@SerializableMarker
public final class VideoToolPickerDestination implements Destination {
    public static final DestinationCompanion Companion = new DestinationCompanion();
    public static final LazyValue[] childSerializers = {UiHelpersKt.createDismissState(LazyMode.PUBLICATION, new ProducerSeed(21))};
    public final MergeStrategy tool;

    public VideoToolPickerDestination(int i, MergeStrategy mergeStrategy) {
        // Bit 0 of the mask marks tool as present. A mask of 2, for example, has bit 0 clear and
        // goes to throwMissingFields.
        if (1 == (i & 1)) {
            this.tool = mergeStrategy;
        } else {
            VendorSettingsHelper.throwMissingFields(i, 1, VideoToolPickerDestinationSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    public VideoToolPickerDestination(MergeStrategy tool) {
        this.tool = tool;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Compares tool with ==, so two destinations are equal only when they hold the same
            // MergeStrategy instance.
            return (obj instanceof VideoToolPickerDestination) && this.tool == ((VideoToolPickerDestination) obj).tool;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.tool.hashCode();
    }

    @Override
    public final String toString() {
        return "VideoToolPickerDestination(tool=" + this.tool + ")";
    }
}

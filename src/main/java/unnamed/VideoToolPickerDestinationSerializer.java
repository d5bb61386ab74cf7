/*
 * Serializer for a destination that holds one tool value. A static descriptor with a single
 * element is built once, and both directions fetch the tool's serializer lazily from the
 * destination's childSerializers array. serialize writes the tool at index 0 between
 * beginStructure and endStructure. deserialize reads element indices until -1 and rebuilds the
 * destination from a presence value and the tool.
 */
package unnamed;

public final class VideoToolPickerDestinationSerializer implements ClassSerializer {

    public static final VideoToolPickerDestinationSerializer INSTANCE;
    private static final TypeDescriptor descriptor;

    static {
        VideoToolPickerDestinationSerializer serializer = new VideoToolPickerDestinationSerializer();
        INSTANCE = serializer;
        GeneratedTypeDescriptor serialDescriptor = new GeneratedTypeDescriptor(
                "com.zenratia.irecordscreen.navigation.VideoToolPickerDestination",
                serializer,
                1
        );
        // The descriptor has one element, so 0 is the only valid element index.
        serialDescriptor.addElement("tool", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final BundleTypeAdapter[] childSerializers() {
        return new BundleTypeAdapter[]{(BundleTypeAdapter) VideoToolPickerDestination.childSerializers[0].getValue()};
    }

    @Override
    public final Object deserialize(BundleDecoder decoder) {
        TypeDescriptor descriptor = getDescriptor();
        BundleDecoder input = decoder.beginStructure(descriptor);
        LazyValue[] childSerializers = VideoToolPickerDestination.childSerializers;

        VideoTool tool = null;
        boolean running = true;
        // seen becomes 1 once the tool is decoded and stays 0 otherwise. Input with no elements
        // yields a destination built from 0 and a null tool.
        int seen = 0;

        while (running) {
            int index = input.decodeElementIndex(descriptor);
            if (index != -1) {
                // Any index other than 0 is an unknown field and aborts decoding.
                if (index != 0) {
                    throw new UnknownFieldIndexException(index);
                }
                BundleTypeAdapter serializer = (BundleTypeAdapter) childSerializers[0].getValue();
                // getClass rejects a null serializer before decoding.
                serializer.getClass();
                tool = (VideoTool) input.decodeSerializableValue(serializer);
                seen = 1;
            } else {
                running = false;
            }
        }

        // endStructure runs only after the loop sees -1. An exception thrown above skips it.
        input.endStructure(descriptor);
        return new VideoToolPickerDestination(seen, tool);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(BundleEncoder encoder, Object value) {
        VideoToolPickerDestination destination = (VideoToolPickerDestination) value;
        destination.getClass();
        TypeDescriptor descriptor = getDescriptor();

        BundleEncoder output = encoder.beginStructure(descriptor);
        output.encodeSerializableElement(
                descriptor,
                0,
                (BundleTypeAdapter) VideoToolPickerDestination.childSerializers[0].getValue(),
                destination.tool);
        output.endStructure(descriptor);
    }
}

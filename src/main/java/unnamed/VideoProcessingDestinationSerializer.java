/*
 * Serializes a ChannelEvent as a two-element structure, with the tool at index 0 and the source
 * path at index 1. serialize always writes both: the tool through the serializer held lazily in
 * ChannelEvent's child serializer table, and the path as a string. deserialize accepts elements in
 * whatever order the decoder reports them, records each arrival in a bitmask, and passes that mask
 * to the ChannelEvent constructor with the decoded values.
 */
package unnamed;

public final class VideoProcessingDestinationSerializer implements BundleSerializer {
    private static final SerialDescriptor descriptor;
    public static final VideoProcessingDestinationSerializer INSTANCE = new VideoProcessingDestinationSerializer();

    static {
        // INSTANCE is already set here, because static initializers run in text order and its
        // field comes first. The element names are added in index order.
        TrackGroupInfo trackGroupInfo = new TrackGroupInfo("com.zenratia.irecordscreen.navigation.VideoProcessingDestination", INSTANCE, 2);
        trackGroupInfo.addName("tool", false);
        trackGroupInfo.addName("sourcePath", false);
        descriptor = trackGroupInfo;
    }

    @Override
    public BundleTypeAdapter[] childSerializers() {
        // The order matches the element indices: the tool serializer first, then the string
        // serializer for sourcePath.
        return new BundleTypeAdapter[]{(BundleTypeAdapter) ChannelEvent.childSerializers[0].getValue(), StringSerializer.INSTANCE};
    }

    @Override
    public Object deserialize(BundleDecoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        BundleDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        LazyValue[] lazyValueArr = ChannelEvent.childSerializers;
        VideoTool tool = null;
        int keepReading = 1;
        int bitMask = 0;
        String sourcePath = null;
        while (keepReading != 0) {
            int elementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
            // An index of -1 ends the loop; any index other than 0 or 1 throws
            // UnknownFieldException.
            if (elementIndex != -1) {
                if (elementIndex != 0) {
                    if (elementIndex != 1) {
                        throw new UnknownFieldException(elementIndex);
                    }
                    sourcePath = compositeDecoder.decodeString();
                    // Bit 2 marks sourcePath and bit 1 marks the tool, so a decode that sees only
                    // sourcePath builds the event with mask 2 and a null tool.
                    bitMask |= 2;
                    continue;
                }
                BundleTypeAdapter toolSerializer = (BundleTypeAdapter) lazyValueArr[0].getValue();
                tool = (VideoTool) compositeDecoder.decodeSerializableValue(toolSerializer);
                bitMask |= 1;
                continue;
            }
            keepReading = 0;
        }
        compositeDecoder.endStructure(serialDescriptor);
        return new ChannelEvent(bitMask, tool, sourcePath);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(BundleEncoder encoder, Object value) {
        ChannelEvent event = (ChannelEvent) value;
        SerialDescriptor serialDescriptor = descriptor;
        BundleEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        BundleTypeAdapter bundleTypeAdapter = (BundleTypeAdapter) ChannelEvent.childSerializers[0].getValue();
        compositeEncoder.encodeSerializableElement(serialDescriptor, 0, bundleTypeAdapter, event.tool);
        compositeEncoder.encodeStringElement(serialDescriptor, 1, event.sourcePath);
        compositeEncoder.endStructure(serialDescriptor);
    }
}

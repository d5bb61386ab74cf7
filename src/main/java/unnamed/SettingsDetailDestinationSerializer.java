/*
 * Serializer for a destination with two elements. Index 0 is the detail, written with a child
 * serializer read lazily from SettingsDetailDestination; index 1 is a boolean. The descriptor is
 * built once in the static block and names both elements in index order; serialize and deserialize
 * both go through it.
 */
package unnamed;

public final class SettingsDetailDestinationSerializer implements GeneratedSerializer {
    public static final SettingsDetailDestinationSerializer INSTANCE = new SettingsDetailDestinationSerializer();
    private static final SerialKind descriptor;

    static {
        TrackGroupInfo builder = new TrackGroupInfo("com.zenratia.irecordscreen.navigation.SettingsDetailDestination", INSTANCE, 2);
        builder.addName("detail", false);
        // The second element is added with the flag set to true, while detail is added with false.
        builder.addName("autoStartOriginalQualityDetection", true);
        descriptor = builder;
    }

    @Override
    public final Object deserialize(BundleDecoder decoder) {
        SerialKind descriptor2 = getDescriptor();
        BundleDecoder bundleDecoderBeginStructure = decoder.beginStructure(descriptor2);
        LazyValue[] lazyValueArr = SettingsDetailDestination.childSerializers;
        SettingsDetail settingsDetail = null;
        int elementIndex = 0;
        boolean zDecodeBooleanElement = false;
        int numNotNulls = 1;
        // Reads elements until decodeElementIndex returns -1; numNotNulls serves only as the loop
        // flag. elementIndex collects one bit per element seen, 1 for detail and 2 for the
        // boolean, so input holding only detail yields mask 1 with the boolean left false.
        while (numNotNulls != 0) {
            int elementIndex2 = bundleDecoderBeginStructure.decodeElementIndex(descriptor2);
            if (elementIndex2 == -1) {
                numNotNulls = 0;
            } else if (elementIndex2 == 0) {
                BundleTypeAdapter bundleTypeAdapterSerializer = (BundleTypeAdapter) lazyValueArr[0].getValue();
                bundleTypeAdapterSerializer.getClass();
                settingsDetail = (SettingsDetail) bundleDecoderBeginStructure.decodeSerializableElement(bundleTypeAdapterSerializer);
                elementIndex |= 1;
            } else {
                if (elementIndex2 != 1) {
                    // Any index other than 0, 1 or -1 aborts decoding.
                    throw new UnknownFieldIndexException(elementIndex2);
                }
                zDecodeBooleanElement = bundleDecoderBeginStructure.decodeBooleanElement();
                elementIndex |= 2;
            }
        }
        bundleDecoderBeginStructure.endStructure(descriptor2);
        // The seen-elements mask is passed to the constructor along with the decoded values.
        return new SettingsDetailDestination(elementIndex, settingsDetail, zDecodeBooleanElement);
    }

    @Override
    public final void serialize(BundleEncoder bundleEncoder, Object obj) {
        SettingsDetailDestination settingsDetailDestination = (SettingsDetailDestination) obj;
        SerialKind descriptor2 = getDescriptor();
        BundleEncoder bundleEncoderBeginStructure = bundleEncoder.beginStructure(descriptor2);
        BundleTypeAdapter bundleTypeAdapter = (BundleTypeAdapter) SettingsDetailDestination.childSerializers[0].getValue();
        SettingsDetail settingsDetail = settingsDetailDestination.detail;
        boolean autoStart = settingsDetailDestination.autoStartOriginalQualityDetection;
        bundleEncoderBeginStructure.encodeSerializableElement(descriptor2, 0, bundleTypeAdapter, settingsDetail);
        // A false flag is written only when the encoder asks for default values; true is always
        // written.
        if (bundleEncoderBeginStructure.shouldEncodeElementDefault(descriptor2) || autoStart) {
            bundleEncoderBeginStructure.encodeElement(descriptor2, 1);
            bundleEncoderBeginStructure.encodeBooleanValue(autoStart);
        }
        bundleEncoderBeginStructure.endStructure(descriptor2);
    }

    @Override
    public final BundleTypeAdapter[] childSerializers() {
        // Same order as the descriptor: the detail serializer first, then the boolean one.
        return new BundleTypeAdapter[]{(BundleTypeAdapter) SettingsDetailDestination.childSerializers[0].getValue(), BooleanSerializer.INSTANCE};
    }

    @Override
    public final SerialKind getDescriptor() {
        return descriptor;
    }
}

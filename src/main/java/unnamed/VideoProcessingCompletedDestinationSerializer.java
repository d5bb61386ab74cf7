/*
 * Serializes and deserializes a destination that holds a list of output paths, as a structure with
 * one element, outputPaths, at index 0. serialize, deserialize and childSerializers all take that
 * element's serializer from the first lazy entry on VideoListItem. The descriptor is built once in
 * the static initializer and returned as it is.
 */
package unnamed;

import java.util.List;

public final class VideoProcessingCompletedDestinationSerializer implements GeneratedBundleSerializer {
    public static final VideoProcessingCompletedDestinationSerializer INSTANCE = new VideoProcessingCompletedDestinationSerializer();
    private static final TypeDescriptor descriptor;

    static {
        // Built with the destination's fully qualified serial name, this serializer, and a count
        // of one element.
        TrackGroupInfo trackGroupInfo = new TrackGroupInfo("com.zenratia.irecordscreen.navigation.VideoProcessingCompletedDestination", INSTANCE, 1);
        trackGroupInfo.addName("outputPaths", false);
        descriptor = trackGroupInfo;
    }

    @Override
    public final void serialize(BundleEncoder encoder, Object obj) {
        VideoListItem videoListItem = (VideoListItem) obj;
        // Throws NullPointerException on a null value before anything is written.
        videoListItem.getClass();
        BundleEncoder output = encoder.beginStructure(descriptor);
        // The list is written as element 0 inside a begin/end pair, and that pair must match on
        // the same descriptor.
        output.encodeSerializableElement(descriptor, 0, (BundleTypeAdapter) VideoListItem.lazySerializers[0].getValue(), videoListItem.outputPaths);
        output.endStructure(descriptor);
    }

    @Override
    public final BundleTypeAdapter[] childSerializers() {
        return new BundleTypeAdapter[]{(BundleTypeAdapter) VideoListItem.lazySerializers[0].getValue()};
    }

    @Override
    public final Object deserialize(BundleDecoder decoder) {
        // The parameter is replaced by the structure decoder, which every later read uses.
        decoder = decoder.beginStructure(descriptor);
        LazyValue[] lazyValue = VideoListItem.lazySerializers;
        boolean z = true;
        int i = 0;
        Object o = null;
        while (z) {
            int elementIndex = decoder.decodeElementIndex(descriptor);
            // Minus one ends the structure, index 0 is the only known element, and any other index
            // throws.
            if (elementIndex == -1) {
                z = false;
            } else if (elementIndex == 0) {
                o = decoder.decodeSerializableElement((BundleTypeAdapter) lazyValue[0].getValue());
                // Bit 0 of the seen-mask records that outputPaths was decoded; if the element
                // never appears, the mask stays 0 and the list null.
                i = 1;
            } else {
                throw new UnknownFieldIndexException(elementIndex);
            }
        }
        decoder.endStructure(descriptor);
        // The mask and the list, even if null, are passed to the constructor as they are.
        return new VideoListItem(i, (List) o);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }
}

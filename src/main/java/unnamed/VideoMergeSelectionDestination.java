/*
 * Singleton navigation destination with no fields. equals accepts any instance of the class and
 * hashCode returns a fixed constant, so the two agree. The serializer is built once, on first use,
 * through the lazy value.
 */
package unnamed;

@SerializableMarker
public final class VideoMergeSelectionDestination implements Destination {

    public static final VideoMergeSelectionDestination INSTANCE;
    public static final LazyValue lazySerializer;

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(!(o instanceof VideoMergeSelectionDestination)) {
            return false;
        }
        return true;
    }

    public final BundleTypeAdapter serializer() {
        return (BundleTypeAdapter) VideoMergeSelectionDestination.lazySerializer.getValue();
    }

    @Override
    public final int hashCode() {
        return -1107692498;
    }

    @Override
    public final String toString() {
        return "VideoMergeSelectionDestination";
    }

    static {
        INSTANCE = new VideoMergeSelectionDestination();
        NavigationDefaults initializer = new NavigationDefaults(22);
        lazySerializer = UiHelpersKt.lazy(LazyMode.PUBLICATION, initializer);
    }
}

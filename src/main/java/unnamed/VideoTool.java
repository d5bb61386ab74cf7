/*
 * Serializable enum of nine video editing tools; its serializer is created lazily, once, by
 * SerializerFactory in publication mode.
 */
package unnamed;

@Serializable
public enum VideoTool {
    TRIM, SPLIT, MERGE, COMPRESS, SPEED, ROTATE, MUTE, DENOISE, VOICE_CHANGER;

    public static final VideoToolCompanion Companion = new VideoToolCompanion();
    public static final Lazy $cachedSerializer$delegate;

    static {
        SerializerFactory factory = new SerializerFactory(19);
        $cachedSerializer$delegate = UiHelpersKt.createDismissState(LazyMode.PUBLICATION, factory);
    }
}

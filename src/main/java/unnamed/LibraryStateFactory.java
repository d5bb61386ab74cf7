package unnamed;

/**
 * Constructor reference that builds a LibraryUiState from four untyped arguments. INSTANCE is a
 * shared singleton.
 */
public final class LibraryStateFactory
        extends CallableReference
        implements ComposableLambda {

    public static final LibraryStateFactory INSTANCE = new LibraryStateFactory(
            4,
            LibraryUiState.class,
            "<init>",
            "<init>(Lcom/zenratia/irecordscreen/media/MediaLibraryState;Lcom/zenratia/irecordscreen/media/VideoThumbnailState;Z)V",
            4
    );

    public LibraryStateFactory(int arity, Class owner, String name, String signature, int flags) {
        super(
                arity,
                owner,
                name,
                signature,
                flags
        );
    }

    @Override
    public final Object create(Object a, Object b, Object c, Object d) {
        // Only the first three arguments are cast and used, as ScanResult, ActionHandler and
        // Boolean; d is ignored. A wrong argument type fails here with a ClassCastException.
        return new LibraryUiState(
                (ScanResult) a,
                (ActionHandler) b,
                (Boolean) c
        );
    }
}

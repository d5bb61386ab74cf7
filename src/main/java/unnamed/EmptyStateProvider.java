package unnamed;

/**
 * Stateless singleton scope that always reports EmptyCoroutineContext.INSTANCE as its context.
 */
public final class EmptyStateProvider implements CoroutineScope3 {
    public static final EmptyStateProvider INSTANCE = new EmptyStateProvider();

    @Override
    public final ContextEntry getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}

package unnamed;

/**
 * Supplies a SharedStateHolder on demand through one get method.
 */
public interface SourceProvider {
    SharedStateHolder get();
}

/*
 * Declares three hooks with defaults: both getters return null, and configure does nothing.
 */
package unnamed;

public interface ProviderHooks {
    default i42 getTransform() {
        return null;
    }

    default void configure(cb3 cb) {
    }

    default byte[] getPayload() {
        return null;
    }
}

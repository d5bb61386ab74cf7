/*
 * Wraps a single y9 instance that is created along with the holder and kept in a final field.
 */
package unnamed;

public final class ChannelHolder {
    public final y9 store;

    public ChannelHolder() {
        this.store = new y9();
    }
}

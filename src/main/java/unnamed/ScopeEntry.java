/*
 * Immutable holder of a ConfigKind owner, a ScopeLayout and an int index, with no behavior.
 */
package unnamed;

public final class ScopeEntry {
    public final ConfigKind owner;
    public final ScopeLayout layout;
    public final int index;

    public ScopeEntry(ConfigKind owner, ScopeLayout api, int index) {
        this.owner = owner;
        this.layout = api;
        this.index = index;
    }
}

/*
 * Immutable holder carrying one ScopeHolder2 value, set once at construction.
 */
package unnamed;

public final class DrawingModeHolder {
    public final ScopeHolder2 mode;

    public DrawingModeHolder(ScopeHolder2 mode) {
        this.mode = mode;
    }
}

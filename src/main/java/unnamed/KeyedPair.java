/*
 * Immutable holder for a key callback, a value callback and an ActionOptions layout. The
 * KeyedEntry accessors return the stored key and value references as they are.
 */
package unnamed;

public final class KeyedPair implements KeyedEntry {
    public final EntryCallback key;
    public final EntryCallback value;
    public final ActionOptions layout;

    public KeyedPair(EntryCallback key, EntryCallback value, ActionOptions layout) {
        super();
        this.key = key;
        this.value = value;
        this.layout = layout;
    }

    @Override
    public final EntryCallback getValue() {
        return this.value;
    }

    @Override
    public final EntryCallback getKey() {
        return this.key;
    }

}

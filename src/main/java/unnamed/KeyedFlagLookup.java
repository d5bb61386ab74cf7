/*
 * Looks up a node entry in a registry by key and reports whether its flag is set. Kind 0 always
 * reports true. Other kinds return the flag's state, and fall back to true when no entry or no
 * flag is found.
 */
package unnamed;

public final class KeyedFlagLookup {
    public final int kind;
    public final NodeRegistry registry;
    public final Object key;

    public KeyedFlagLookup(NodeRegistry registry, Object key, int n) {
        this.kind = n;
        this.registry = registry;
        this.key = key;
    }

    private final void reset() {
    }

    public NodeEntry findNode() {
        NodeRegistry nodeRegistry = this.registry;
        // The lookup has two steps: the key maps to a holder through keyIndex, then the holder
        // maps to an entry. An unknown key yields null.
        LayoutDirectionHolder layoutDirectionHolder = (LayoutDirectionHolder) nodeRegistry.keyIndex.get(this.key);
        if (layoutDirectionHolder != null) {
            return (NodeEntry) nodeRegistry.entries.get(layoutDirectionHolder);
        }
        return null;
    }

    public final boolean isEnabled() {
        boolean z = true;
        switch (this.kind) {
            case 0:
                break;
            default: {
                NodeEntry entry = findNode();
                if (entry != null) {
                    FlagSource flag = entry.flag;
                    if (flag != null) {
                        z = flag.isSet();
                    }
                }
                break;
            }
        }
        return z;
    }
}

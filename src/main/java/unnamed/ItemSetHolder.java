/*
 * Exposes a given set as an item source, holding the reference as passed.
 */
package unnamed;

import java.util.Set;

public final class ItemSetHolder implements ItemSource {
    public final Set items;

    public ItemSetHolder(Set items) {
        this.items = items;
    }
}

/*
 * Session that always returns the single ItemValue it was constructed with.
 */
package unnamed;

public final class ItemHolder2 implements Session {
    public final ItemValue value;

    public ItemHolder2(ItemValue value) {
        this.value = value;
    }

    @Override
    public final ItemValue getValue() {
        return value;
    }
}

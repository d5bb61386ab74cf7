/*
 * Callback that uses its argument as a Number index into a shared item list. The kind selects
 * whether it returns a property of that item or only reads the item and returns null.
 */
package unnamed;

import java.util.ArrayList;

public final class IndexedLookup implements Callback {
    public final int kind;
    public final ArrayList items;

    public IndexedLookup(int kind, ArrayList items) {
        this.kind = kind;
        // Every branch stores items the same way; the switch only loads a property singleton,
        // which initializes that singleton's class.
        switch (kind) {
            case 2: {
                ItemKeyProperty property = ItemKeyProperty.INSTANCE;
                this.items = items;
                return;
            }
            case 4: {
                PathProperty property = PathProperty.PATH;
                this.items = items;
                return;
            }
            default: {
                ItemProperty property = ItemProperty.INSTANCE;
                this.items = items;
                return;
            }
        }
    }

    /**
     * Stores kind and items directly; the boolean only tells this overload apart.
     */
    public IndexedLookup(ArrayList items, int kind, boolean flag) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0, 2 and 4 return the item's ItemProperty, ItemKeyProperty and PathProperty; all
        // other kinds return null. Example: kind 2 with argument 3 returns the ItemKeyProperty of
        // items.get(3). A non-Number argument throws ClassCastException, and an out-of-range index
        // throws IndexOutOfBoundsException.
        switch (this.kind) {
            case 0: {
                int index = ((Number) obj).intValue();
                return ItemProperty.INSTANCE.get(this.items.get(index));
            }
            case 1:
                this.items.get(((Number) obj).intValue());
                return null;
            case 2: {
                int index = ((Number) obj).intValue();
                return ItemKeyProperty.INSTANCE.get(this.items.get(index));
            }
            case 3:
                this.items.get(((Number) obj).intValue());
                return null;
            case 4: {
                int index = ((Number) obj).intValue();
                return PathProperty.PATH.get(this.items.get(index));
            }
            case 5:
                this.items.get(((Number) obj).intValue());
                return null;
            case 6:
                this.items.get(((Number) obj).intValue());
                return null;
            default:
                this.items.get(((Number) obj).intValue());
                return null;
        }
    }
}

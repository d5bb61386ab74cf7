/*
 * Holds its own copy of an element list and searches it by runtime class, either by assignability,
 * which also matches subclasses, or by exact class equality. It can also join the elements' simple
 * class names into one line for display.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemCollection {
    public final ArrayList items;

    public ItemCollection(ArrayList list) {
        // The copy keeps later changes to the caller's list out of this collection; a null list
        // throws.
        this.items = new ArrayList(list);
    }

    /**
     * Example: elements of classes A and B give "A | B". The separator goes only between names, so
     * an empty collection gives "".
     */
    public static String describeItems(ItemCollection collection) {
        ArrayList list = new ArrayList();
        Iterator it = collection.items.iterator();
        while (it.hasNext()) {
            list.add(((ItemElement) it.next()).getClass().getSimpleName());
        }
        StringBuilder sb = new StringBuilder();
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            sb.append((CharSequence) it2.next());
            if (it2.hasNext()) {
                sb.append((CharSequence) " | ");
            }
        }
        return sb.toString();
    }

    public final boolean containsType(Class clazz) {
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            // isAssignableFrom accepts subclasses and implementors, so a supertype matches more
            // elements than findExactType would.
            if (clazz.isAssignableFrom(((ItemElement) it.next()).getClass())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Subclasses are ignored here; returns the first exact match, or null when none exists.
     */
    public final ItemElement findExactType(Class clazz) {
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((ItemElement) next).getClass() == clazz) {
                return (ItemElement) next;
            }
        }
        return null;
    }

    /**
     * Returns a new list in iteration order, empty rather than null when nothing matches.
     */
    public final ArrayList findAllOfType(Class clazz) {
        ArrayList arrayList = new ArrayList();
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            ItemElement next = (ItemElement) it.next();
            if (clazz.isAssignableFrom(next.getClass())) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }
}

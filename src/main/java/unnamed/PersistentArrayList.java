/*
 * Implements an immutable list backed by a plain array of up to 32 elements. Every update copies
 * the array into a new instance. Growing past 32 elements hands the array to TrieBackedList as its
 * first full leaf, with a fresh 32-slot tail holding the overflow. Larger bulk appends go through
 * a builder. Removing everything returns the shared EMPTY instance.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

public final class PersistentArrayList extends PersistentListBase {

    /**
     * The methods here never write into this array; each update copies it first.
     */
    public final Object[] elements;

    public PersistentArrayList(Object[] elements) {
        this.elements = elements;
    }

    @Override
    public final int getSize() { return elements.length; }

    @Override
    public final Object get(int index) {
        ComposeHelpers.checkIndex(index, elements.length);
        return elements[index];
    }

    @Override
    public final PersistentListBase setAt(int index, Object element) {
        ComposeHelpers.checkIndex(index, elements.length);
        Object[] result = Arrays.copyOf(elements, elements.length);
        result[index] = element;
        return new PersistentArrayList(result);
    }

    @Override
    public final PersistentListBase append(Object element) {
        // Below 32 elements a copy one slot longer stays array-backed. Otherwise the current array
        // becomes the trie's leaf and the new element starts a fresh tail, so a full 32-element
        // list grows to 33.
        if(elements.length < 32) {
            Object[] result = Arrays.copyOf(elements, elements.length + 1);
            result[elements.length] = element;
            return new PersistentArrayList(result);
        }
        Object[] tail = new Object[32];
        tail[0] = element;
        return new TrieBackedList(elements, tail, elements.length + 1, 0);
    }

    @Override
    public final PersistentListBase appendAll(Collection extraElements) {
        // The result stays array-backed only when the total fits in 32 slots; for example, 30 plus
        // 3 goes through the builder instead.
        if(elements.length + extraElements.size() <= 32) {
            int i = elements.length;
            Object[] result = Arrays.copyOf(elements, elements.length + extraElements.size());
            Iterator iterator = extraElements.iterator();
            while(iterator.hasNext()) {
                result[i++] = iterator.next();
            }
            return new PersistentArrayList(result);
        }
        PersistentBuilder builder = builder();
        builder.addAll(extraElements);
        return builder.build();
    }

    @Override
    public final PersistentListBase insertAt(int index, Object element) {
        ComposeHelpers.checkPosition(index, elements.length);
        // Inserting at the end position is an append, so it shares the overflow handling there.
        if(index == elements.length) {return append(element);}
        else if(elements.length < 32) {
            Object[] result = new Object[elements.length + 1];
            ArrayOps.copyIntoDefault(0, index, 6, elements, result);
            // Elements from index onward are shifted one slot right, leaving index free for the
            // new element.
            ArrayOps.copyInto(index + 1, index, elements.length, elements, result);
            result[index] = element;
            return new PersistentArrayList(result);
        } else {
            // With a full array the copy keeps 32 slots, so shifting pushes the old last element
            // out; it is saved into the new tail, and the size becomes 33.
            Object[] result = Arrays.copyOf(elements, elements.length);
            ArrayOps.copyInto(index + 1, index, elements.length - 1, elements, result);
            result[index] = element;
            Object[] tail = new Object[32];
            tail[0] = elements[31];
            return new TrieBackedList(result, tail, elements.length + 1, 0);
        }
    }

    @Override
    public final PersistentListBase removeAt(int index) {
        ComposeHelpers.checkIndex(index, elements.length);
        // Removing the only element returns the shared EMPTY list rather than a zero-length copy.
        if(elements.length == 1) {return EMPTY;}
        Object[] result = Arrays.copyOf(elements, elements.length - 1);
        // Elements after index shift one slot left into the shortened copy.
        ArrayOps.copyInto(index, index + 1, elements.length, elements, result);
        return new PersistentArrayList(result);
    }

    @Override
    public final PersistentListBase removeAll(ElementPredicate predicate) {
        Object[] elements = this.elements;
        Object[] result = elements;
        // j marks whether a match has been seen. The copy is made at the first match, and putIndex
        // starts at that match's position, so later kept elements overwrite from there. Example:
        // removing b from [a,b,c,d] copies at i=1, writes c at 1 and d at 2, and keeps the first 3
        // slots, giving [a,c,d].
        int putIndex = elements.length, j = 0;
        for(int i = 0; i < elements.length; i++) {
            Object element = elements[i];
            if((Boolean) predicate.invoke(element)) {
                if(j == 0) {
                    result = Arrays.copyOf(elements, elements.length);
                    j = 1;
                    putIndex = i;
                }
            } else if(j != 0) {
                result[putIndex++] = element;
            }
        }

        // With no match putIndex stays at the full length and the same instance is returned; if
        // every element matched, EMPTY is returned.
        if(putIndex == elements.length) return this;
        if(putIndex == 0) return EMPTY;
        return new PersistentArrayList(ArrayOps.copyOfRange(result, 0, putIndex));
    }

    @Override
    public final int indexOf(Object element) {
        return ArrayOps.indexOf(elements, element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        // The search runs from the end; null is matched by identity, and any other element by
        // equals.
        if(element == null) {
            for(int i = elements.length - 1; i >= 0; i--) { if(elements[i] == null) return i; }
        } else {
            for(int i = elements.length - 1; i >= 0; i--) {
                if(element.equals(elements[i])) return i;
            }
        }
        return -1;
    }

    /**
     * The builder starts from this array as its content, with this list as the source.
     */
    @Override
    public final PersistentBuilder builder() { return new PersistentBuilder(this, null, elements, 0); }

    @Override
    public final ListIterator listIterator(int index) {
        ComposeHelpers.checkPosition(index, elements.length);
        return new ArrayElementIterator(elements, index, elements.length);
    }

    public static final PersistentArrayList EMPTY = new PersistentArrayList(new Object[0]);
}

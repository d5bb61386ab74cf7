/*
 * Lazily yields the elements of a source iterator that pass a test chosen by mode: a predicate in
 * mode 0, membership in the group's second collection in mode 1, or inequality to the group's
 * single element in mode 2. Modes 1 and 2 walk the group's first collection. hasNext searches for
 * the next match and buffers it, recording the outcome in state. next hands out the buffer and
 * resets state so the following hasNext searches again.
 */
package unnamed;

import java.util.Iterator;

public final class FilteredIterator extends ReadOnlyIterator2 {
    // 1 = element ready, 2 = needs computing, 3 = exhausted, 4 = computing
    public int state = 2;
    public Iterator source;
    public Object predicate;
    public Object nextElement;
    public int mode;

    public FilteredIterator(Iterator sourceIterator, ItemPredicate itemPredicate) {
        this();
        this.mode = 0;
        this.source = sourceIterator;
        this.predicate = itemPredicate;
    }

    public FilteredIterator(SourceGroup sourceGroup) {
        this();
        this.mode = 1;
        this.predicate = sourceGroup;
        this.source = sourceGroup.first.iterator();
    }

    /**
     * The byte argument only tells this overload apart from the mode 1 constructor. Its value is
     * ignored.
     */
    public FilteredIterator(SourceGroup sourceGroup, byte unused) {
        this();
        this.mode = 2;
        this.predicate = sourceGroup;
        this.source = sourceGroup.first.iterator();
    }

    @Override
    public final boolean hasNext() {
        // Fails when called while a search is running, which can only happen if the test itself
        // calls back into this iterator.
        StateChecks.checkState(state != 4);
        // A resolved 0 returns true because an element is already buffered, and 2 returns false.
        // Anything else starts a search.
        int resolveState = MessageBuilder.resolve(state);

        if (resolveState != 0) {
            if (resolveState == 2) {
                return false;
            }
            // The state is marked as computing before the search so that re-entry is caught by the
            // check above.
            state = 4;
            Object found = null;
            Object predicate = this.predicate;
            Iterator iterator = this.source;

            switch (mode) {
                case 0:
                    while (true) {
                        if (!iterator.hasNext()) {
                            state = 3;
                            break;
                        }
                        Object next = iterator.next();
                        if (((ItemPredicate) predicate).apply(next)) {
                            found = next;
                            break;
                        }
                    }
                    break;

                case 1:
                    while (true) {
                        if (!iterator.hasNext()) {
                            state = 3;
                            break;
                        }
                        Object next = iterator.next();
                        // Keeps elements of first that second contains, in first's order and with
                        // duplicates kept.
                        if (((SourceGroup) predicate).second.contains(next)) {
                            found = next;
                            break;
                        }
                    }
                    break;

                default:
                    while (true) {
                        if (!iterator.hasNext()) {
                            state = 3;
                            break;
                        }
                        Object next = iterator.next();
                        // Skips every element equal to the group's element. For example, first [1,
                        // 2, 3, 2] with element 2 yields 1 and then 3.
                        if (!((ItemValue) ((SourceGroup) predicate).second).element.equals(next)) {
                            found = next;
                            break;
                        }
                    }
                    break;
            }
            nextElement = found;

            if (state == 3) {
                return false;
            }
            state = 1;
            return true;
        }
        return true;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            UnreachableUtil.unreachable();
            return null;
        } else {
            // Resetting to 2 makes the next hasNext search again, and clearing the buffer drops
            // this iterator's reference to the returned element.
            state = 2;
            Object next = nextElement;
            nextElement = null;
            return next;
        }
    }

    public FilteredIterator() {
    }
}

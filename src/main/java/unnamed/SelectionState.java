/*
 * Holds a collection of selectable entries and a flag choosing which side of each entry to search.
 * It also holds five LibraryHandle fields, each built from a StateSource over this object with
 * indexes 0 to 4. selectItemFor finds the first entry whose chosen side lists the key and launches
 * a coroutine step for that entry on the main dispatcher's scope.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;

public final class SelectionState {
    public final Collection items;
    public final boolean useLeftSide;
    public final LibraryHandle stateOne = new LibraryHandle(new StateSource(this, 0));
    public final LibraryHandle stateTwo = new LibraryHandle(new StateSource(this, 1));
    public final LibraryHandle stateThree = new LibraryHandle(new StateSource(this, 2));
    public final LibraryHandle stateFour = new LibraryHandle(new StateSource(this, 3));
    public final LibraryHandle stateFive = new LibraryHandle(new StateSource(this, 4));

    public SelectionState(Collection collection, boolean useLeftSide) {
        this.items = collection;
        this.useLeftSide = useLeftSide;
    }

    public final void selectItemFor(Invokable key) {
        if (TypefaceCompatBase.isDebugLoggable("CXCP")) {
            key.toString();
        }
        Iterator it = this.items.iterator();
        Object found;
        EntrySide side;
        // Linear search; found stays null when no entry matches, and the step then receives null.
        do {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            SelectableEntry entry = (SelectableEntry) found;
            if (this.useLeftSide) {
                side = entry.leftSide;
            } else {
                side = entry.rightSide;
            }
        } while (!side.members().contains(key));
        SelectableEntry selectableEntry = (SelectableEntry) found;
        CompositionDefaults dispatcher = DispatcherHolder.DEFAULT;
        // The launch happens even when no entry matched.
        FloatUtils.launch(StreamUtilsKt.scopeOf(MainDispatcherLoader.INSTANCE.dispatcher), null, null, new CoroutineStep(selectableEntry != null ? selectableEntry.leftSide : null, null, 9), 3);
    }
}

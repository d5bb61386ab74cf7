/*
 * Keeps a growable list of pointer nodes, passes each event to all of them, and drops nodes whose
 * pointer set has become empty. Dispatching and pruning are separate calls, so a caller dispatches
 * first and then calls removeFinished.
 */
package unnamed;

public class ItemDispatcher {
    public final IdList removalQueue;
    public final ObjectVector items;

    public ItemDispatcher() {
        super();
        this.items = new ObjectVector(new PointerNode[16]);
        this.removalQueue = new IdList(10);
    }

    public boolean dispatch(ChangeMap changes, LayoutCoords coordinates, ImageSource event, boolean inTarget) {
        ObjectVector items = this.items;
        Object[] content = items.content;
        int size = items.size;
        boolean dispatched = false;
        int index;
        // There is no short-circuit: every node receives the event even after an earlier node
        // handled it, and the result is true if any node returned true.
        for(index = 0; index < size; ++index) {
            boolean handled = ((PointerNode)content[index]).dispatch(changes, coordinates, event, inTarget);
            if(dispatched || handled) {
                dispatched = true;
            }
            else {
                dispatched = false;
            }
        }

        return dispatched;
    }

    public void removeFinished(ImageSource event) {
        ObjectVector items = this.items;
        int index = items.size;
        // Walks from the last index downward, so the shift caused by removeAt never skips a node
        // that has not been checked yet.
        while(true) {
            --index;
            if(-1 >= index) {
                break;
            }

            if(((PointerNode)items.content[index]).pointers.size == 0) {
                items.removeAt(index);
            }
        }
    }
}

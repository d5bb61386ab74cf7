/*
 * Passes one edit notification to every listener in the array, in array order; an empty array does
 * nothing.
 */
package unnamed;

public final class CompositeListener implements EditListener {
    public final EditListener[] listeners;

    public CompositeListener(EditListener[] listeners) {
        this.listeners = listeners;
    }

    @Override
    public final void notifyEdit(EditBuffer buffer) {
        for (EditListener listener : this.listeners) {
            listener.notifyEdit(buffer);
        }
    }
}

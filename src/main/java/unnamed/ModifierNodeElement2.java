/*
 * Modifier element that creates a FilteredEventHandler holding its NodeCallback, and on update
 * swaps that callback into the existing handler and invalidates it. Equality compares the callback
 * by identity and hashCode uses the callback's own hash, so elements holding the same callback
 * instance are equal and hash alike.
 */
package unnamed;

public final class ModifierNodeElement2
extends ModifierNodeElement {
    public final NodeCallback value;

    public ModifierNodeElement2(NodeCallback value) {
        this.value = value;
    }

    @Override
    public final BaseHandler create() {
        FilteredEventHandler filteredEventHandler = new FilteredEventHandler();
        filteredEventHandler.callback = this.value;
        return filteredEventHandler;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ModifierNodeElement2 && this.value == ((ModifierNodeElement2)object).value) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final void update(BaseHandler baseHandler) {
        FilteredEventHandler filteredEventHandler = (FilteredEventHandler)baseHandler;
        filteredEventHandler.callback = this.value;
        NodeUpdates.invalidate(filteredEventHandler);
    }
}

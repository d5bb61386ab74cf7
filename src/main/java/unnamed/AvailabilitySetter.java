/*
 * Callback that writes a filter selection into a shared SettableState when invoked. Variant 0
 * works with the CANNOT_FIND choice and any other variant with CAN_FIND. Each call stores the
 * matching name, or null when the captured availability already equals it, then returns
 * Unit.INSTANCE.
 */
package unnamed;

public final class AvailabilitySetter implements ValueProducer {
    public final int variant;
    public final FindResult availability;
    public final SettableState state;

    @Override
    public final Object invoke() {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        String str = null;
        SettableState mutableState = this.state;
        FindResult findResult = this.availability;
        switch (i) {
            case 0:
                // Toggles the filter: selects it unless it is already selected
                if (findResult != FindResult.CANNOT_FIND) {
                    str = "CANNOT_FIND";
                }
                mutableState.setValue(str);
                break;
            default:
                // Same toggle for CAN_FIND: null is stored when that result is already the current
                // one.
                if (findResult != FindResult.CAN_FIND) {
                    str = "CAN_FIND";
                }
                mutableState.setValue(str);
                break;
        }
        return unit;
    }

    public AvailabilitySetter(FindResult availability, SettableState state, int i) {
        this.variant = i;
        this.availability = availability;
        this.state = state;
    }
}

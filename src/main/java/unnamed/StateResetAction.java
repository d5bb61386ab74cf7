/*
 * Applies a deferred state update selected by kind. Most kinds write false, true or null into a
 * StateCell and return the unit result, a few also log an info line, and kind 25 instead returns
 * the cell's current value.
 */
package unnamed;

public final class StateResetAction implements ValueProducer {
    public final int kind;
    public final StateCell state;

    public StateResetAction(int kind, StateCell state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        UnitResult unit = UnitResult.INSTANCE;
        StateCell state = this.state;
        // Cases group by the value written: false for 0, 3, 4, 6, 7, 13, 14, 16, 17, 18, 20, 22,
        // 24, 26 and 28; true for 8 to 12, 19, 21 and 23; null for 1, 2, 5, 15, 27 and any
        // unlisted kind.
        switch (kind) {
            case 0:
                state.setValue(false);
                return unit;
            case 1:
                state.setValue(null);
                // Kind 1 clears the cell to null and also logs that the region overlay permission
                // guide was dismissed.
                VendorSettingsHelper.logInfo("RecordingStartFlow", "regionOverlayPermissionGuide: dismissed");
                return unit;
            case 2:
                state.setValue(null);
                return unit;
            case 3:
                state.setValue(false);
                return unit;
            case 4:
                state.setValue(false);
                return unit;
            case 5:
                state.setValue(null);
                return unit;
            case 6:
                state.setValue(false);
                return unit;
            case 7:
                state.setValue(false);
                return unit;
            case 8:
                state.setValue(true);
                return unit;
            case 9:
                state.setValue(true);
                return unit;
            case 10:
                state.setValue(true);
                return unit;
            case 11:
                state.setValue(true);
                return unit;
            case 12:
                state.setValue(true);
                return unit;
            case 13:
                state.setValue(false);
                return unit;
            case 14:
                state.setValue(false);
                return unit;
            case 15:
                state.setValue(null);
                return unit;
            case 16:
                state.setValue(false);
                // Kinds 16 and 17 both set false and differ only in the logged message: dismissed,
                // versus settings opened with a retry on the next action.
                VendorSettingsHelper.logInfo("SettingsRoute", "overlayPermissionGuide: ".concat("dismissed"));
                return unit;
            case 17:
                state.setValue(false);
                VendorSettingsHelper.logInfo("SettingsRoute", "overlayPermissionGuide: ".concat("settings opened; retry on next action"));
                return unit;
            case 18:
                state.setValue(false);
                return unit;
            case 19:
                state.setValue(true);
                return unit;
            case 20:
                state.setValue(false);
                return unit;
            case 21:
                state.setValue(true);
                return unit;
            case 22:
                state.setValue(false);
                return unit;
            case 23:
                state.setValue(true);
                return unit;
            case 24:
                state.setValue(false);
                return unit;
            case 25:
                // Kind 25 writes nothing: it returns the cell's value cast to Value rather than
                // the unit result, and content that is not a Value throws ClassCastException.
                return (Value) state.getValue();
            case 26:
                state.setValue(false);
                return unit;
            case 27:
                state.setValue(null);
                return unit;
            case 28:
                state.setValue(false);
                return unit;
            default:
                // Every kind above 28, and any negative kind, ends up here and clears the cell to
                // null.
                state.setValue(null);
                return unit;
        }
    }
}

/*
 * Callback action for settings: kind selects how the current value of the ql3 state is read and
 * handed to callback, and every case returns j66.a. Kinds 0 to 4 pass pc4.x of the state, 5 to 7
 * an unboxed boolean, 8 a List, and any other kind a WatermarkConfig copy.
 */
package unnamed;

import java.util.List;

public final class SettingsUpdateAction implements n62 {
    public final int kind;
    public final p62 callback;
    public final ql3 valueState;

    public SettingsUpdateAction(p62 callback, ql3 valueState, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        j66 unit = j66.a;
        ql3 mutableState = this.valueState;
        p62 callback = this.callback;
        switch (kind) {
            case 0:
                // Kinds 0 to 4 are identical; the state is read through pc4.x rather than
                // getValue.
                callback.invoke(pc4.x(mutableState));
                return unit;
            case 1:
                callback.invoke(pc4.x(mutableState));
                return unit;
            case 2:
                callback.invoke(pc4.x(mutableState));
                return unit;
            case 3:
                callback.invoke(pc4.x(mutableState));
                return unit;
            case 4:
                callback.invoke(pc4.x(mutableState));
                return unit;
            case 5:
                // Kinds 5 to 7 need a non-null Boolean in the state; unboxing null throws
                // NullPointerException.
                boolean enabled = (boolean)(Boolean)mutableState.getValue();
                callback.invoke(enabled);
                return unit;
            case 6:
                boolean checked = (boolean)(Boolean)mutableState.getValue();
                callback.invoke(checked);
                return unit;
            case 7:
                boolean selected = (boolean)(Boolean)mutableState.getValue();
                callback.invoke(selected);
                return unit;
            case 8:
                callback.invoke((List)mutableState.getValue());
                return unit;
            default:
                // Hand back the current config with its text trimmed.
                WatermarkConfig config = (WatermarkConfig)mutableState.getValue();
                String text = ((WatermarkConfig)mutableState.getValue()).text;
                config = WatermarkConfig.copy(config, false, kl5.N0(text).toString(), 0, 0, 0, false, 0, 0, 0, 0, 1021);
                // Only the copy goes to callback; the state itself is not written here.
                callback.invoke(config);
                return unit;
        }
    }
}

/*
 * Deferred action that holds six untyped captured arguments and an integer kind choosing what
 * invoke runs. Kind 0 refreshes a saved-value holder with a new registry, key, saver, value and
 * inputs, and re-registers it when the registry or key changed. Kind 1 hands a record and four
 * collections to a change reporter. Any other kind pauses a player and passes a quality request,
 * built from three state holders, to a callback. What each argument is, and the cast it gets,
 * depends on kind, so callers must supply them in the order each branch reads them.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class DeferredAction3 implements ValueProducer {
    /**
     * Selects the branch in invoke; only 0 and 1 are matched, and every other value takes the
     * player branch.
     */
    public final int kind;

    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;

    public DeferredAction3(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;

        // Hoist all captures
        Object arg1 = this.arg1;
        Object arg2 = this.arg2;
        Object arg3 = this.arg3;
        Object arg4 = this.arg4;
        Object arg5 = this.arg5;
        Object arg6 = this.arg6;

        switch (kind) {
            case 0: {
                SavedValueHolder k = (SavedValueHolder) arg1;
                StateSaver dSource = (StateSaver) arg2;
                ValueRegistry nValueSources = (ValueRegistry) arg3;
                String nKey = (String) arg4;
                Object nInitialValue = (Object) arg5;
                Object[] nArgs = (Object[]) arg6;

                // Only a change of registry or key forces re-registration; saver, value and inputs
                // are overwritten without setting this flag.
                boolean changed = false;
                if (!(k.registry == nValueSources)) {
                    k.registry = nValueSources;
                    changed = true;
                }

                if (!MediaHelpers.objectsEqual(k.key, nKey)) {
                    k.key = nKey;
                    changed = true;
                }

                k.saver = dSource;
                k.value = nInitialValue;
                k.inputs = nArgs;

                ValueEntry casEntry = k.entry;
                // Re-registration happens only when an entry already exists. The old entry is
                // unregistered and cleared before register is called, so a holder without an entry
                // just takes the new fields.
                if (casEntry != null && changed) {
                    ((Clock) casEntry).unregister();
                    k.entry = null;
                    k.register();
                }
                return unit;
            }
            case 1: {
                ChangeReporter reporter = (ChangeReporter) arg1;
                ConnectionRecord connectionRecord = (ConnectionRecord) arg2;
                ArrayList oldValues = (ArrayList) arg3;
                LinkedHashMap addedValues = (LinkedHashMap) arg4;
                List removedValues = (List) arg5;
                ArrayList changedValues = (ArrayList) arg6;

                // Returns the reporter's result rather than the unit value the other two branches
                // return.
                return reporter.report(connectionRecord, oldValues, addedValues,
                        removedValues, changedValues);
            }
            default: {
                ExoPlayer player = (ExoPlayer) arg1;
                Callback callback = (Callback) arg2;
                ItemHolder itemHolder = (ItemHolder) arg3;

                StateHolder2 configViewToShow = (MutableValueState) arg4;
                StateHolder2 qualityToShow = (MutableValueState) arg5;
                StateHolder2 selectedQuality = (MutableValueState) arg6;

                ((PlayerBase) player).pause();

                // The player is paused before the callback gets the request. configViewToShow is
                // read twice, once for first and once for second, and the last request argument is
                // always null.
                callback.invoke(new QualityRequest(
                        itemHolder.id,
                        itemHolder.name,
                        ((ConfigView) configViewToShow.getValue()).first,
                        ((ConfigView) configViewToShow.getValue()).second,
                        (QualityPreset) qualityToShow.getValue(),
                        (QualityChoice) selectedQuality.getValue(),
                        null
                ));
                return unit;
            }
        }
    }
}

/*
 * Composable body that takes a modifier, a boolean, the composer and change flags, then renders
 * VideoMergeScreenContent.optionList from the delegate's current list plus the captured values,
 * labels, size labels and callbacks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ListContentLambda
implements Combiner {
    public final ArrayList $values;
    public final Map $labels;
    public final ActionHandler $sizeLabels;
    public final Callback $onSelect;
    public final StateHolder $values$delegate;
    public final Callback $onDismiss;

    public ListContentLambda(ArrayList $values, Map $labels, ActionHandler $sizeLabels, Callback $onSelect, StateHolder $values$delegate, Callback $onDismiss) {
        this.$values = $values;
        this.$labels = $labels;
        this.$sizeLabels = $sizeLabels;
        this.$onSelect = $onSelect;
        this.$values$delegate = $values$delegate;
        this.$onDismiss = $onDismiss;
    }

    @Override
    public final Object combine(Object object, Object object2, Object object3, Object object4) {
        LayoutModifier modifier = (LayoutModifier) object;
        boolean bl = (Boolean) object2;
        UiComposer composer = (UiComposer) object3;
        int $changed = (Integer) object4;
        int n;
        // With the bits under mask 6 clear, the composer is asked whether the modifier changed and
        // 4 or 2 is recorded; the boolean gets 32 or 16 the same way under mask 0x30.
        if (($changed & 6) == 0) {
            n = (composer.changed(modifier) ? 4 : 2) | $changed;
        } else {
            n = $changed;
        }
        if (($changed & 0x30) == 0) {
            n |= composer.changed(bl) ? 32 : 16;
        }
        // Example: with $changed = 0x80 and neither argument changed, n = 0x92, so n & 0x93 equals
        // 146 and the second argument is false.
        if (composer.shouldCompose(n & 1, (n & 0x93) != 146)) {
            StateHolder valuesDelegate = this.$values$delegate;
            List list = (List) valuesDelegate.getValue();
            boolean bl2 = composer.changed(valuesDelegate);
            Object object7 = composer.rememberedValue();
            // A new setter lambda is built only when the delegate changed or nothing is stored
            // yet; otherwise optionList gets the remembered instance.
            if (bl2 || object7 == ComposerCompanion.empty) {
                object7 = new StateSetterAction2(21, valuesDelegate);
                composer.updateRemembered(object7);
            }
            Callback onValuesChange = (Callback) object7;
            // The shifts move the modifier's bits from mask 0xE to 0xE000000 and the boolean's
            // bits from mask 0x70 to 0xE000.
            VideoMergeScreenContent.optionList(list, this.$values, this.$labels, this.$sizeLabels, bl, this.$onSelect, onValuesChange, this.$onDismiss, modifier, composer, n << 9 & 0xE000 | n << 24 & 0xE000000);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}

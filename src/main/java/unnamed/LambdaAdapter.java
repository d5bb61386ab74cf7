/*
 * Holds two object captures and one long capture. When invoked with a composer and a changed-flags
 * value, it re-runs one of four composable calls, chosen by the stored selector. Each branch casts
 * the captures to the types that call expects, passes the long through, and returns the shared
 * j66.a singleton.
 */
package unnamed;

// Restart lambda that re-invokes one of four composables, selected by arity
public final class LambdaAdapter implements d72 {
    public final int arity;
    public final long capture3;
    public final Object capture1;
    public final Object capture2;

    /**
     * Both constructors store the same three captures and the selector; they differ only in
     * parameter order and the static type of the second capture. paramSize is not stored.
     */
    public LambdaAdapter(Object capture1, ph3 capture2, long capture3, int paramSize, int arity) {
        this.arity = arity;
        this.capture1 = capture1;
        this.capture2 = capture2;
        this.capture3 = capture3;
    }

    public LambdaAdapter(long capture3, Object capture1, ItemModelHolder capture2, int paramSize, int arity) {
        this.arity = arity;
        this.capture3 = capture3;
        this.capture1 = capture1;
        this.capture2 = capture2;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Values 0, 1 and 2 each pick one call. Any other value falls to the default branch, so a
        // selector of 3 (or anything larger) renders DurationPicker.
        int method = this.arity;
        j66 singleton = j66.a;
        Object second = this.capture2;
        // Captures are read once before the switch. If the selector does not match the types the
        // captures were built with, the branch's cast throws ClassCastException.
        Object first = this.capture1;
        switch(method) {
            case 0: {
                qs3 state = (qs3) first;
                ph3 modifier = (ph3) second;
                i82 composer = (i82) composerObject;
                ((Integer) changedObject).getClass();
                // The incoming changed value is only null-checked by the getClass call above it. A
                // fresh mask from FlagUtils.defaultMask is passed down instead of that value.
                int baseMask = FlagUtils.defaultMask(1);
                zb.a(state, modifier, this.capture3, composer, baseMask);
                return singleton;
            }
            case 1: {
                ContentHolder holder = (ContentHolder) first;
                d72 content = (d72) second;
                i82 composer = (i82) composerObject;
                ((Integer) changedObject).getClass();
                // This branch seeds the mask with 49, while the other three use 1.
                int baseMask = FlagUtils.defaultMask(49);
                SectionKt.render(this.capture3, holder, content, composer, baseMask);
                return singleton;
            }
            case 2: {
                String text = (String) first;
                ph3 modifier = (ph3) second;
                i82 composer = (i82) composerObject;
                ((Integer) changedObject).getClass();
                int baseMask = FlagUtils.defaultMask(1);
                MembershipPageKt.PlanCompareItem(text, modifier, this.capture3, composer, baseMask);
                return singleton;
            }
            default: {
                Callback callback = (Callback) first;
                ValueProducer producer = (ValueProducer) second;
                i82 composer = (i82) composerObject;
                ((Integer) changedObject).getClass();
                int baseMask = FlagUtils.defaultMask(1);
                MediaUiKt.DurationPicker(this.capture3, callback, producer, composer, baseMask);
                return singleton;
            }
        }
    }
}

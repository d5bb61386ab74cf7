/*
 * Deferred call to one of two composables, chosen by the constructor. The label constructor sets
 * kind 0 and later calls ComposeMutation.labeledRow. The options constructor sets kind 1 and later
 * calls Tab.compose. payload holds the label or the ActionOptions to match.
 */
package unnamed;

public final class ParagraphContent implements Function2 {
    public final int kind;
    public final ValueProducer content;
    public final boolean enabled;
    public final int flags;
    public final Modifier modifier;
    public final Object payload;
    public final int timeoutMillis;
    public final long tpInches;

    public ParagraphContent(ValueProducer content, Modifier modifier, boolean z, long tpInches, ActionOptions options, int flags, int timeoutMillis) {
        this.kind = 1;
        this.content = content;
        this.modifier = modifier;
        this.enabled = z;
        this.tpInches = tpInches;
        this.payload = options;
        this.flags = flags;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Unit unit;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) object;
                ((Number) object2).intValue();
                int updatedFlags = ChangedFlags.update(this.flags | 1);
                ComposeMutation.labeledRow((String) this.payload, this.content, this.modifier, this.enabled, this.tpInches, composer, updatedFlags, this.timeoutMillis);
                unit = Unit.INSTANCE;
                return unit;
            default:
                Composer composer2 = (Composer) object;
                ((Number) object2).intValue();
                int updatedFlags2 = ChangedFlags.update(this.flags | 1);
                // The cast of payload to ActionOptions holds because the options constructor is
                // the only one that sets kind to something other than 0.
                Tab.compose(this.content, this.modifier, this.enabled, this.tpInches, (ActionOptions) this.payload, composer2, updatedFlags2, this.timeoutMillis);
                unit = Unit.INSTANCE;
                return unit;
        }
    }

    public ParagraphContent(String label, ValueProducer content, Modifier modifier, boolean z, long tpInches, int flags, int timeoutMillis) {
        this.kind = 0;
        this.payload = label;
        this.content = content;
        this.modifier = modifier;
        this.enabled = z;
        this.tpInches = tpInches;
        this.flags = flags;
        this.timeoutMillis = timeoutMillis;
    }
}

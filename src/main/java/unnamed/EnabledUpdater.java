/*
 * Callback that calls f on the received state with true only when the stored flag is false and the
 * provider currently returns true.
 */
package unnamed;

public final class EnabledUpdater extends is2 implements Callback {
    public final boolean enabled;
    public final ValueProducer enabledProvider;

    public EnabledUpdater(ValueProducer enabledProvider, boolean enabled) {
        super(1);
        this.enabled = enabled;
        this.enabledProvider = enabledProvider;
    }

    @Override // unnamed.Callback
    public final Object invoke(Object state) {
        ((wt4) state).f(!enabled && ((Boolean) enabledProvider.invoke()).booleanValue());
        return j66.a;
    }
}

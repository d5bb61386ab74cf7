/*
 * Exposes a lazily produced value as a state getter, returning it whatever state is passed.
 */
package unnamed;

public final class LazyValueProvider implements StateGetter {
    public final LazyValue lazyValue;

    public LazyValueProvider(ValueProducer producer) {
        this.lazyValue = UiHelpersKt.createDefaultState(producer);
    }

    @Override
    public final Object get(ContentState state) {
        return lazyValue.getValue();
    }
}

/*
 * Shared stateless ChannelSource whose invoke ignores both arguments and returns Unit.INSTANCE.
 */
package unnamed;

public final class UnitFunction implements ChannelSource {
    public static final UnitFunction INSTANCE = new UnitFunction();

    @Override
    public final Object invoke(Object value, Continuation continuation) {
        return Unit.INSTANCE;
    }
}

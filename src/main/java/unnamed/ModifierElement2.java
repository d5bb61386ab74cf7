package unnamed;

/**
 * Modifier of one element: test runs the predicate on it, and foldIn applies the operation once to
 * initial and it.
 */
public interface ModifierElement2 extends UiModifier {
    @Override
    public default boolean test(Callback predicate) {
        return ((Boolean) predicate.invoke(this)).booleanValue();
    }

    @Override
    public default Object foldIn(Callback2 operation, Object initial) {
        return operation.invoke(initial, this);
    }
}

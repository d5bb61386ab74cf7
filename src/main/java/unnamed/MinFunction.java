package unnamed;

public final class MinFunction extends FunctionReferenceBase implements Function2 {
    public static final MinFunction INSTANCE = new MinFunction(2, MathFunctions.class, "min", "min(II)I", 1);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments must be Numbers and are narrowed with intValue, so 2.9 and 3 give 2.
        return Integer.valueOf(Math.min(((Number) obj).intValue(), ((Number) obj2).intValue()));
    }

    public MinFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}

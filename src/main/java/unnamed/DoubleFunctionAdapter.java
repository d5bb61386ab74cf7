/*
 * Adapts a Callback into a DoubleUnaryOperator. Each double is boxed, passed to the callback, and
 * the Number it returns is unboxed back to a double.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;

public final class DoubleFunctionAdapter implements DoubleUnaryOperator {
    public final int kind;
    public final Callback function;

    public DoubleFunctionAdapter(int i, Callback callback) {
        this.kind = i;
        this.function = callback;
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final double applyAsDouble(double d) {
        // Both cases make the same call, so kind has no effect on the result. A null or non-Number
        // return throws.
        switch (this.kind) {
            case 0:
                return ((Number) this.function.invoke(Double.valueOf(d))).doubleValue();
            default:
                return ((Number) this.function.invoke(Double.valueOf(d))).doubleValue();
        }
    }
}

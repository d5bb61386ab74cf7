/*
 * Serves as a three-argument f72 callback with two behaviours chosen by kind. Kind 0 measures a
 * child with the incoming constraints and lays it out through a SortedOp holding the Sorter in
 * arg; any other kind returns arg as a Value between an e0 and q(false) call on its i82 argument.
 */
package unnamed;

public final class LayoutLambda extends is2 implements f72 {
    public final int kind;
    public final Object arg;

    public LayoutLambda(int kind, Object arg) {
        super(3);
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object a(Object first, Object second, Object third) {
        switch (kind) {
            case 0: {
                // Measures the content with the incoming constraints and places it at its own size.
                g83 measureScope = (g83) first;
                m34 layoutInfo = ((z73) second).x(((at0) third).a);
                int width = layoutInfo.a;
                int height = layoutInfo.b_3;
                SortedOp layoutScope = new SortedOp(6, layoutInfo, (Sorter) arg);
                return measureScope.J(width, height, fo1.a, layoutScope);
            }
            default: {
                // The first and third arguments are unused here; only the i82 in second is
                // touched.
                i82 composer = (i82) second;
                composer.e0(955869654);
                Value value = (Value) arg;
                composer.q(false);
                return value;
            }
        }
    }
}

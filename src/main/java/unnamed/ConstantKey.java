/*
 * Every ConstantKey equals every other ConstantKey, and all share hash code 1.
 */
package unnamed;

public final class ConstantKey {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof ConstantKey;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(1);
    }
}

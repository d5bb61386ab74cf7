/*
 * Wraps an integer pointer icon type as a value. An instance equals only another PointerIcon with
 * the same type, and its hash code is the type itself.
 */
package unnamed;

public final class PointerIcon implements PointerIconBase {
    public final int type;

    public PointerIcon(int i) {
        this.type = i;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            Class<?> cls = other != null ? other.getClass() : null;
            if (PointerIcon.class.equals(cls)) {
                return this.type == ((PointerIcon) other).type;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.type;
    }

    @Override
    public final String toString() {
        // Prints as AndroidPointerIcon(type=N); for example, type 1000 gives
        // AndroidPointerIcon(type=1000).
        return Hash.appendAndBuild(new StringBuilder("AndroidPointerIcon(type="), this.type, ')');
    }
}

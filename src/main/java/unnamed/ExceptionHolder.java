/*
 * Holds a throwable with a handled flag stored as a volatile int, 1 or 0 from the constructor. The
 * static block looks up that field's memory offset through Unsafe and keeps it in handledOffset,
 * so the flag can be read or changed by offset.
 */
package unnamed;

public class ExceptionHolder {
    public static final long handledOffset;
    private volatile int _handled$volatile;
    public final Throwable exception;

    public ExceptionHolder(Throwable exception, boolean handled) {
        this.exception = exception;
        this._handled$volatile = handled ? 1 : 0;
    }

    @Override
    public final String toString() {
        return this.getClass().getSimpleName() + '[' + exception + ']';
    }

    static {
        try {
            handledOffset = UnsafeAccess.UNSAFE.objectFieldOffset(ExceptionHolder.class.getDeclaredField("_handled$volatile"));
        } catch (Throwable thrown) {
            // sneakyThrow rethrows a lookup failure unchecked through an erased generic cast; the
            // leading throw satisfies the language's definite-assignment rule for the final field.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

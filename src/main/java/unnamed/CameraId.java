/*
 * Value object around a camera id string: equality and hash follow the string, which lets
 * SwitchedLambda compare ids inside sets. Static helpers report blank ids and build the prefixed
 * form that toString returns.
 */
package unnamed;

public final class CameraId {

    public final String value;

    public CameraId(String value) {
        this.value = value;
    }

    public static void requireNonBlank(String str) {
        // A null id throws here, before the blank check runs.
        str.getClass();
        if (!StringHelpers.isBlank(str)) {
            return;
        }
        ErrorReporter.reportError("CameraId cannot be null or blank!");
    }

    public static String withPrefix(String str) {
        return MessageBuilder.concat("CameraId-", str);
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof CameraId) && MediaHelpers.objectsEqual(this.value, ((CameraId) obj).value)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return withPrefix(this.value);
    }
}

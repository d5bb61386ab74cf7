/*
 * Value type wrapping an input path: equality and hash code rest only on the path string, so
 * instances with equal paths compare equal, and toString yields Finalizing(inputPath=...).
 */
package unnamed;

public final class FinalizingInput implements InputSource {
    public final String inputPath;

    public FinalizingInput(String inputPath) {
        this.inputPath = inputPath;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FinalizingInput) {
                FinalizingInput f = (FinalizingInput) other;
                if (this.inputPath.equals(f.inputPath)) return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException when inputPath is null, as equals does too.
        return this.inputPath.hashCode();
    }

    @Override
    public final String toString() {
        return TextHelpers.concat3("Finalizing(inputPath=", this.inputPath, ")");
    }
}

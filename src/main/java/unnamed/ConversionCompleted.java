/*
 * Immutable conversion state that carries one input path and the list of output paths, with value
 * equality over both.
 */
package unnamed;

import java.util.List;

public final class ConversionCompleted implements ConversionState {

    public final String inputPath;
    public final List outputPaths;

    public ConversionCompleted(String inputPath, List outputPaths) {
        // getClass() throws NullPointerException for a null inputPath; outputPaths gets no such
        // check, so equals and hashCode need a non-null list.
        inputPath.getClass();
        this.inputPath = inputPath;
        this.outputPaths = outputPaths;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ConversionCompleted) {
            ConversionCompleted completed = (ConversionCompleted) obj;
            return MediaHelpers.objectsEqual(this.inputPath, completed.inputPath) && this.outputPaths.equals(completed.outputPaths);
        }
        return false;
    }

    public final int hashCode() {
        // Example: an input hash of 2 and an outputs hash of 5 give 5 + 2 * 31 = 67.
        return this.outputPaths.hashCode() + (this.inputPath.hashCode() * 31);
    }

    public final String toString() {
        return "Completed(inputPath=" + this.inputPath + ", outputPaths=" + this.outputPaths + ")";
    }
}

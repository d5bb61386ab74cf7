/*
 * ID3v2 frame with id MLLT holding an MPEG location lookup table. It stores the reference spacing
 * in bytes, the bit widths for byte and millisecond deviations, and the two deviation arrays.
 * Equality and hashing cover all five fields.
 */
package unnamed;

import java.util.Arrays;

public final class MpegLocationLookupTableFrame extends TaggedFrame {

    public final int bytesBetweenReference;
    public final int bitsForBytesDeviation;
    public final int bitsForMillisecondsDeviation;
    public final int[] bytesDeviations;
    public final int[] millisecondsDeviations;

    public MpegLocationLookupTableFrame(
            int bytesBetweenReference,
            int bitsForBytesDeviation,
            int bitsForMillisecondsDeviation,
            int[] bytesDeviations,
            int[] millisecondsDeviations) {
        super("MLLT");
        this.bytesBetweenReference = bytesBetweenReference;
        this.bitsForBytesDeviation = bitsForBytesDeviation;
        this.bitsForMillisecondsDeviation = bitsForMillisecondsDeviation;
        this.bytesDeviations = bytesDeviations;
        this.millisecondsDeviations = millisecondsDeviations;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Requires exactly this class, so subclass instances never compare equal, and the arrays
        // are compared by content, not reference.
        if (obj == null || MpegLocationLookupTableFrame.class != obj.getClass()) return false;
        MpegLocationLookupTableFrame that = (MpegLocationLookupTableFrame) obj;
        return bytesBetweenReference == that.bytesBetweenReference
                && bitsForBytesDeviation == that.bitsForBytesDeviation
                && bitsForMillisecondsDeviation == that.bitsForMillisecondsDeviation
                && Arrays.equals(bytesDeviations, that.bytesDeviations)
                && Arrays.equals(millisecondsDeviations, that.millisecondsDeviations);
    }

    @Override
    public final int hashCode() {
        // Starts at 17 and folds in each field with a factor of 31, using content hashes for the
        // arrays, so frames that are equal share a hash.
        int result = 17;
        result = 31 * result + bytesBetweenReference;
        result = 31 * result + bitsForBytesDeviation;
        result = 31 * result + bitsForMillisecondsDeviation;
        result = 31 * result + Arrays.hashCode(bytesDeviations);
        result = 31 * result + Arrays.hashCode(millisecondsDeviations);
        return result;
    }
}

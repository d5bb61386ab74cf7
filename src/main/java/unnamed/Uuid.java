/*
 * An immutable 128-bit identifier kept as two longs, with value equality, unsigned ordering and a
 * hyphenated hex string.
 */
package unnamed;

import java.io.Serializable;

public final class Uuid implements Comparable, Serializable {
    public static final Uuid NIL = new Uuid(0L, 0L);
    public final long mostSignificantBits;
    public final long leastSignificantBits;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj || ((obj instanceof Uuid) && this.mostSignificantBits == ((Uuid) obj).mostSignificantBits && this.leastSignificantBits == ((Uuid) obj).leastSignificantBits)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds both halves with XOR before hashing. Swapping the halves gives the same hash,
        // while equals still tells the two apart.
        return Long.hashCode(this.mostSignificantBits ^ this.leastSignificantBits);
    }

    @Override
    public final String toString() {
        // Builds 36 bytes: hex groups of 8, 4, 4, 4 and 12 characters at offsets 0, 9, 14, 19 and
        // 24, with byte 45, an ASCII hyphen, at 8, 13, 18 and 23. The first three groups come from
        // the high long and the last two from the low long.
        byte[] bytes = new byte[36];
        HexUtils.writeHexDigits(this.mostSignificantBits, bytes, 0, 0, 4);
        bytes[8] = 45;
        HexUtils.writeHexDigits(this.mostSignificantBits, bytes, 9, 4, 6);
        bytes[13] = 45;
        HexUtils.writeHexDigits(this.mostSignificantBits, bytes, 14, 6, 8);
        bytes[18] = 45;
        HexUtils.writeHexDigits(this.leastSignificantBits, bytes, 19, 0, 2);
        bytes[23] = 45;
        HexUtils.writeHexDigits(this.leastSignificantBits, bytes, 24, 2, 8);
        return new String(bytes, Charsets.charset);
    }

    public Uuid(long mostSignificantBits, long leastSignificantBits) {
        this.mostSignificantBits = mostSignificantBits;
        this.leastSignificantBits = leastSignificantBits;
    }

    @Override
    public final int compareTo(Object obj) {
        Uuid uuid = (Uuid) obj;
        // A null argument throws NullPointerException here.
        uuid.getClass();
        long otherMost = uuid.mostSignificantBits;
        long thisMost = this.mostSignificantBits;
        // unsigned comparison of the high bits first, then the low bits
        if (thisMost != otherMost) {
            // Flipping the sign bit makes a signed comparison act unsigned. For example, -1L
            // becomes Long.MAX_VALUE and 1L becomes Long.MIN_VALUE+1, so -1L sorts after 1L.
            return Long.compare(thisMost ^ Long.MIN_VALUE, otherMost ^ Long.MIN_VALUE);
        }
        long otherLeast = uuid.leastSignificantBits;
        return Long.compare(this.leastSignificantBits ^ Long.MIN_VALUE, otherLeast ^ Long.MIN_VALUE);
    }
}

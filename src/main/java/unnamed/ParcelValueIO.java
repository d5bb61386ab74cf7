/*
 * Reads and writes values through the wrapped Parcel, which must be assigned before any call.
 * writeColor and readColor form a pair: a tag byte naming the unit type, then the float value only
 * when that type is not zero.
 */
package unnamed;

import android.os.Parcel;

public final class ParcelValueIO {

    public Parcel parcel;

    public long readPackedLong() {
        int i = ColorMath.VERSION;
        long readLong = this.parcel.readLong();
        // For example, low bits of 5 are returned unchanged, while low bits of 20 come back as 21
        // with the higher bits kept.
        long j = 63 & readLong;
        // Low six bits of 16 or more are bumped up by one
        if (j < 16) {
            return readLong;
        }
        return (~63 & readLong) | (j + 1);
    }

    public long readColor() {
        Parcel parcel = this.parcel;
        byte readByte = parcel.readByte();
        long j = 0;
        // Any tag other than 1 or 2, including 0, leaves the type at zero and returns
        // TextUnit.unspecified without reading a float, which mirrors writeColor's early return.
        if (readByte == 1) {
            j = 4294967296L;
        } else if (readByte == 2) {
            j = 8589934592L;
        }
        if (TextUnitType.isSameRaw(j, 0L)) {
            return TextUnit.unspecified;
        }
        return ImportContent.createColor(parcel.readFloat(), j);
    }

    public void writeByte(byte b) {
        this.parcel.writeByte(b);
    }

    public void writeFloat(float f) {
        this.parcel.writeFloat(f);
    }

    public void writeColor(long j) {
        long unitType = TextUnit.getUnitType(j);
        // Unit types 0, 4294967296 and 8589934592 map to tags 0, 1 and 2, and any other type is
        // written as tag 0.
        writeByte(TextUnitType.isSameRaw(unitType, 0L) ? (byte) 0 : TextUnitType.isSameRaw(unitType, 4294967296L) ? (byte) 1 : TextUnitType.isSameRaw(unitType, 8589934592L) ? (byte) 2 : 0);
        if (TextUnitType.isSameRaw(TextUnit.getUnitType(j), 0L)) {
            return;
        }
        writeFloat(TextUnit.getFloatValue(j));
    }
}

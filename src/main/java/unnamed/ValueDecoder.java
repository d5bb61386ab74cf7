/*
 * Recursively decodes tagged values from a byte buffer, where a tag byte picks a number, boolean,
 * string, date or container. Containers call readValue again for each element, and strings are
 * read through readString. The byte position advances as each item is read, so values must be read
 * in the order they were written.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Reads type-tagged values (numbers, booleans, strings, maps, lists and dates)
 * from a byte buffer.
 */
public final class ValueDecoder extends ObjectWrapper {

    public long count;
    public long[] offsets;
    public long[] longValues;

    public ValueDecoder(Object decoder) {
        super(decoder);
    }

    /**
     * Layout is an int length followed by that many bytes; the start is noted before skip moves
     * the position, so a length of 3 at position 10 reads bytes 10 to 12 and leaves the position
     * at 13.
     */
    public static String readString(ByteBufferRef bb) {
        int len = bb.readInt();
        int offset = bb.position;
        bb.skip(len);
        return new String(bb.data, offset, len);
    }

    public static HashMap readStringMap(ByteBufferRef bb) {
        // The count is an unsigned short, so a map holds at most 65535 entries.
        int count = bb.readUnsignedShort();
        HashMap map = new HashMap(count);

        for (int i = 0; i < count; i++) {
            String key = readString(bb);
            int valueType = bb.readByte();
            Serializable value = readValue(bb, valueType);
            // A value with an unknown tag is left out, but its key has already been read; if a key
            // appears twice, the later value wins.
            if (value != null) {
                map.put(key, value);
            }
        }

        return map;
    }

    // Tag byte -> value kind:
    //   0 Double, 1 Boolean, 2 String, 3 map ended by a tag of 9,
    //   8 map preceded by its entry count, 10 List, 11 Date
    //
    // Unknown tags yield null.
    public static Serializable readValue(ByteBufferRef bb, int tag) {
        switch (tag) {
            case 0: return Double.longBitsToDouble(bb.readLong());
            case 1: return bb.readByte() == 1;
            case 2: return readString(bb);
            case 3: {
                HashMap map = new HashMap();

                // This loop stops only when it reads tag 9, and a key string is read before every
                // tag, including the ending one.
                while (true) {
                    String key = readString(bb);
                    int valueTag = bb.readByte();

                    if (valueTag == 9) {
                        return map;
                    }

                    Serializable value = readValue(bb, valueTag);
                    if (value != null) {
                        map.put(key, value);
                    }
                }
            }
            case 8: return readStringMap(bb);
            case 10: {
                int count = bb.readUnsignedShort();
                ArrayList list = new ArrayList(count);

                for (int i = 0; i < count; i++) {
                    int subTag = bb.readByte();
                    Serializable value = readValue(bb, subTag);
                    if (value != null) {
                        list.add(value);
                    }
                }

                return list;
            }
            case 11: {
                // The date is stored as a double of milliseconds, which is cut to a long, and two
                // further bytes after it are skipped.
                Date date = new Date((long) Double.longBitsToDouble(bb.readLong()));
                bb.skip(2);
                return date;
            }
        }
        // An unknown tag reads nothing past the tag itself, so a following value may be misread.
        return null;
    }
}

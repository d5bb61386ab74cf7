/*
 * Decodes 2-bit run-length coded bitmap rows into an int pixel array using a four-entry palette.
 * decodeRuns reads variable-length codes from a ChainCursor and takes the color index from the low
 * two bits and the run length from the rest. It fills pixels row by row, moving down two rows each
 * time and aligning the cursor to a byte at the end of every row. colorAt and withAlpha are
 * standalone helpers; the remaining fields are not touched by the methods shown.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Arrays;

public final class RleBitmapDecoder {
    public boolean hasAlpha;
    public boolean visible;
    public int[] colorTable;
    public int x;
    public int y;
    public Rect bounds;
    public long startTime = -9223372036854775807L;
    public long endTime = -9223372036854775807L;
    /**
     * decodeRuns indexes this with a 2-bit color index, so all four entries must hold colors
     * before decoding.
     */
    public final int[] palette = new int[4];
    public int firstOffset = -1;
    public int secondOffset = -1;

    public static int colorAt(int[] colors, int index) {
        if (index >= 0 && index < colors.length) {
            return colors[index];
        }
        // An index outside the array falls back to entry 0; an empty array throws.
        return colors[0];
    }

    // Replaces the top byte of the color with the 4-bit alpha scaled to 0..255.
    public static int withAlpha(int color, int alpha) {
        // For example alpha 8 gives 8 * 17 = 136 in the top byte. Operator precedence groups this
        // as (color & 0xffffff) | ((alpha * 17) << 24).
        return color & 0xffffff | alpha * 17 << 24;
    }

    // Decodes every other row (interlaced) of 2-bit run-length coded pixels.
    public final void decodeRuns(ChainCursor cursor, boolean flipped, Rect clip, int[] pixels) {
        int clipWidth = clip.width();
        int clipHeight = clip.height();
        // When flipped is true decoding starts at row 0, otherwise at row 1; either way only rows
        // of that parity are written.
        int y = flipped ? 0 : 1;
        int rowOffset = y * clipWidth;

        while (true) {
            int x = 0;

            while (true) {
                int runLength;
                int colorIndex;
                int nibbles = 1;
                int value = 0;

                // The threshold nibbles grows 1, 4, 16, 64, 256, so a code is one to four nibbles
                // long. For example a first nibble of 5 reaches the threshold 4 at once, giving
                // color index 1 and a run of 1 pixel.
                while (true) {
                    if (value >= nibbles || nibbles > 64) {
                        colorIndex = value & 0x03;
                        // A value below 4 is possible only after four nibbles, when nibbles
                        // exceeds 64, and it means fill to the end of the row.
                        runLength = value < 4 ? clipWidth : (value >> 2);
                        break;
                    }

                    // When the stream has fewer than four bits left, decoding stops and any
                    // unwritten pixels keep their previous contents.
                    if (cursor.remainingBits() < 4) {
                        colorIndex = -1;
                        runLength = 0;
                        break;
                    }

                    value = (value << 4) | cursor.readBits(4);
                    nibbles <<= 2;
                }

                if (colorIndex < 0) {
                    return;
                }

                // Runs are clamped to what remains of the row, so a long run never spills into the
                // next row.
                int remaining = clipWidth - x;
                int draw = Math.min(runLength, remaining);

                if (draw > 0) {
                    Arrays.fill(pixels, rowOffset, rowOffset + draw, palette[colorIndex]);
                    rowOffset += draw;
                    x += draw;
                }

                if (x >= clipWidth) {
                    break;
                }
            }

            y += 2;
            if (y >= clipHeight) {
                return;
            }
            rowOffset = y * clipWidth;
            // Each row's codes start on a byte boundary in the stream.
            cursor.alignToByte();
        }
    }
}

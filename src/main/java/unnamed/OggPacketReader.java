/*
 * Reassembles Ogg packets from pages read from an ExtractorInput into one growing buffer.
 * readPacket resumes at the saved segment index in the current page; when that index is -1, it
 * finds and parses the next page first. It keeps appending lace groups until a group ends a
 * packet. readLacingValue sums consecutive lace values and leaves the number of laces it used in
 * lacingIndex, which readPacket uses to advance through the page.
 */
package unnamed;

import java.io.EOFException;

public final class OggPacketReader {
    /**
     * Number of laces consumed by the most recent readLacingValue call, set as a side result.
     */
    public int lacingIndex;
    /**
     * Set once a complete packet is in the buffer, which ends the read loop; the next call clears
     * the buffer first.
     */
    public boolean pageContinues;
    public final OggPageHeader pageHeader = new OggPageHeader();
    /**
     * Grows through ensureCapacity whenever a packet needs more room than the array holds.
     */
    public final ByteBufferRef packetBuffer = new ByteBufferRef(new byte[65025], 0);
    /**
     * -1 means a new page must be read; otherwise this is the next unread segment of the current
     * page.
     */
    public int packetSegmentIndex = -1;

    public final boolean readPacket(ExtractorInput input) throws EOFException, ParserException {
        OggPageHeader oggPageHeader;
        Preconditions.checkArgument(input != null);
        boolean continuedPacket = this.pageContinues;
        ByteBufferRef byteBufferRef = this.packetBuffer;
        // The packet returned by the previous call is discarded here, so callers must use the
        // buffer before calling again.
        if (continuedPacket) {
            this.pageContinues = false;
            byteBufferRef.reset(0);
        }
        while (!this.pageContinues) {
            int i = this.packetSegmentIndex;
            OggPageHeader oggPageHeader2 = this.pageHeader;
            if (i < 0) {
                // Returns false when no further page can be found or its header cannot be parsed.
                if (!oggPageHeader2.skipToNextPage(input, -1L) || !oggPageHeader2.populate(input, true)) {
                    return false;
                }
                int i2 = oggPageHeader2.headerSize;
                // On a page whose type has bit 0 set while the buffer is empty, the leading
                // segments belong to an earlier packet that is not held. Their bytes are skipped
                // together with the header, and reading starts after them.
                if ((oggPageHeader2.type & 1) != 1 || byteBufferRef.limit != 0) {
                    oggPageHeader = oggPageHeader2;
                    i = 0;
                } else {
                    // i2 grows by that earlier packet's byte length, and i becomes the number of
                    // laces it spans.
                    i2 += readLacingValue(0);
                    i = this.lacingIndex;
                    oggPageHeader = oggPageHeader2;
                }
                try {
                    // The segment index is stored only after the skip succeeds; an EOF returns
                    // false.
                    input.skipFully(i2);
                    this.packetSegmentIndex = i;
                } catch (EOFException unused) {
                    return false;
                }
            } else {
                oggPageHeader = oggPageHeader2;
            }
            // Reads one lace group starting at segment i, and i3 becomes the segment after it. For
            // example, laces 255, 255, 10 at i = 0 give 520 bytes and i3 = 3.
            int iReadLacingValue = readLacingValue(i);
            int i3 = i + this.lacingIndex;
            // A zero-length group adds no bytes and leaves the completion flag unchanged.
            if (iReadLacingValue > 0) {
                byteBufferRef.ensureCapacity(byteBufferRef.limit + iReadLacingValue);
                try {
                    input.readFully(byteBufferRef.data, byteBufferRef.limit, iReadLacingValue);
                    byteBufferRef.setLimit(byteBufferRef.limit + iReadLacingValue);
                    // The packet is complete when the group's last lace is below 255. A final 255
                    // means the group ran to the page end, so the loop goes on to another page.
                    this.pageContinues = oggPageHeader.laces[i3 + (-1)] != 255;
                } catch (EOFException unused2) {
                    return false;
                }
            }
            // Reaching the segment count resets the index to -1, so the next iteration loads a new
            // page.
            if (i3 == oggPageHeader.pageSegmentCount) {
                i3 = -1;
            }
            this.packetSegmentIndex = i3;
        }
        return true;
    }

    /**
     * Starting at segment offset, adds lace values until one is below 255 or the page's segments
     * run out. For example, laces 255, 100 return 355 with lacingIndex set to 2.
     */
    public final int readLacingValue(int offset) {
        this.lacingIndex = 0;
        int value = 0;
        // a lace value of 255 means the packet continues into the next segment
        while (offset + this.lacingIndex < this.pageHeader.pageSegmentCount) {
            int[] iArr = this.pageHeader.laces;
            int i = this.lacingIndex;
            int i2 = i + 1;
            this.lacingIndex = i2;
            int i3 = iArr[offset + i];
            value += i3;
            if (i3 != 255) {
                break;
            }
        }
        return value;
    }
}

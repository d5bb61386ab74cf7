/*
 * Builds and serves one list, which is either a checked table of recording limits or caption track
 * formats parsed from a descriptor payload. As a CueTimeline it exposes a single event at time 0.
 * Before that time nothing is active, and from it on the whole list is returned. The no-argument
 * constructor pairs two parallel int arrays into RecordingLimit entries and falls back to an empty
 * list when the table breaks its rules. parseCaptions walks tag-length records and turns a caption
 * service descriptor into one TrackFormat per service.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class CaptionSampleSource implements CueTimeline {

    /**
     * Shared by all timeline queries and used as parseCaptions' default result; a rejected limit
     * table leaves it as the empty list.
     */
    public final List cues;

    @Override
    public int getNextEventIndex(long timeUs) {
        if (timeUs < 0L) {
            return 0;
        }

        return -1;
    }

    @Override
    public long getEventTime(int index) {
        // Only index 0 exists because getEventCount is 1; any other index fails the argument
        // check.
        Checks.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public List getCues(long timeUs) {
        // Cues become active at time 0 and stay active for all later times.
        if (timeUs >= 0L) {
            return this.cues;
        }

        return Collections.emptyList();
    }

    @Override
    public int getEventCount() {
        return 1;
    }

    public CaptionSampleSource() {
        // Entry i pairs keys[i] with values[i], and iteration runs over the keys' indices, so
        // values must be at least as long as keys or the lookup throws.
        int[] keys = FloatUtils.LIMIT_KEYS;
        int[] values = FloatUtils.LIMIT_VALUES;
        IndexRange indices = ArrayUtils.indices(keys);
        ArrayList list = new ArrayList<>(Action.sizeOrDefault(indices, 10));
        Iterator iterator = indices.iterator();
        while (true) {
            IndexIterator indexIterator = (IndexIterator) iterator;
            if (!indexIterator.hasMore) {
                break;
            }
            int index = indexIterator.nextInt();
            list.add(new RecordingLimit(keys[index], values[index]));
        }

        List empty = EmptyListHolder.INSTANCE;

        // Thresholds must be positive or -1 (unlimited), -1 only in the last entry,
        // and the positive ones strictly increasing.
        boolean thresholdsValid = true;
        for (int i = 0; i < list.size(); i++) {
            int threshold = ((RecordingLimit) list.get(i)).threshold;
            if (threshold <= 0 && threshold != -1) {
                thresholdsValid = false;
                break;
            }
        }

        if (thresholdsValid) {
            // The last entry is dropped from this check, so -1 is allowed only there: [10, 20, -1]
            // passes while [10, -1, 20] fails.
            List head = CollectionUtils.dropLast(list);
            for (Object entry : head) {
                if (((RecordingLimit) entry).threshold == -1) {
                    thresholdsValid = false;
                    break;
                }
            }
        }

        if (thresholdsValid) {
            ArrayList positive = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                int threshold = ((RecordingLimit) list.get(i)).threshold;
                if (threshold > 0) {
                    positive.add(threshold);
                }
            }

            // Consecutive positive thresholds are paired, e.g. [10, 20, 30] gives (10,20) and
            // (20,30); zero or one positive threshold gives no pairs and passes.
            Iterator positiveIterator = positive.iterator();
            Collection pairs;
            if (!positiveIterator.hasNext()) {
                pairs = empty;
            } else {
                ArrayList pairList = new ArrayList<>();
                pairs = pairList;
                Object previous = positiveIterator.next();
                while (positiveIterator.hasNext()) {
                    Object current = positiveIterator.next();
                    pairList.add(new RatioButton(previous, current));
                    previous = current;
                }
            }

            for (Object entry : pairs) {
                RatioButton pair = (RatioButton) entry;
                if (((Number) pair.first).intValue() >= ((Number) pair.second).intValue()) {
                    thresholdsValid = false;
                    break;
                }
            }
        }

        // Limits may be -1 or any non-negative value; anything below -1 rejects the whole table.
        boolean limitsValid = true;
        for (int i = 0; i < list.size(); i++) {
            if (((RecordingLimit) list.get(i)).limit < -1) {
                limitsValid = false;
                break;
            }
        }

        if (!thresholdsValid || !limitsValid) {
            list = null;
        }

        // A rejected table becomes the empty list, so callers get no limits rather than a partial
        // set; the warning also fires when the arrays are simply empty.
        this.cues = list != null ? list : empty;
        if (this.cues.isEmpty()) {
            AppLog.warn("RecordingLimitConfig", "local recording limit configuration is invalid; using unlimited");
        }
    }

    /**
     * Reads one-byte tag and one-byte length records until no bytes remain. Each caption service
     * descriptor replaces the result with a fresh list, so the last one wins; with none, this.cues
     * is returned.
     */
    public List parseCaptions(PayloadHolder payload) {
        ByteBufferRef buffer = new ByteBufferRef((byte[]) payload.data);
        List result = this.cues;
        while (buffer.bytesLeft() > 0) {
            int tag = buffer.readUnsignedByte();
            int length = buffer.readUnsignedByte();
            int end = buffer.position + length;
            // Caption service descriptor
            if (tag == 134) {
                ArrayList formats = new ArrayList<>();
                result = formats;
                // Only the low five bits hold the service count, e.g. 0xE2 gives 2 services.
                int serviceCount = buffer.readUnsignedByte() & 0x1f;
                for (int index = 0; index < serviceCount; index++) {
                    String language = buffer.readString(3, StandardCharsets.UTF_8);
                    int serviceFlags = buffer.readUnsignedByte();
                    // Bit 7 marks a CEA-708 service whose channel is the low six bits, e.g. 0x85
                    // gives channel 5; otherwise it is a CEA-608 service on channel 1.
                    boolean isCea708 = (serviceFlags & 0x80) != 0;
                    int channel;
                    String mimeType;
                    if (isCea708) {
                        channel = serviceFlags & 0x3f;
                        mimeType = "application/cea-708";
                    } else {
                        mimeType = "application/cea-608";
                        channel = 1;
                    }
                    // Each service entry spans six bytes: three of language, the service flag
                    // byte, this flags byte and one skipped byte.
                    byte flags = (byte) buffer.readUnsignedByte();
                    buffer.skipBytes(1);
                    List initializationData;
                    if (isCea708) {
                        // For CEA-708, bit 6 of the second flags byte becomes a single-byte
                        // initialization value, 1 when set and 0 otherwise; CEA-608 services carry
                        // none.
                        boolean hasFlag = (flags & 0x40) != 0;
                        byte[] defaultBytes = ByteArrays.DEFAULT;
                        initializationData = Collections.singletonList(hasFlag ? new byte[]{1} : new byte[]{0});
                    } else {
                        initializationData = null;
                    }
                    TrackFormatBuilder builder = new TrackFormatBuilder();
                    builder.sampleMimeType = MimeTypeUtils.normalize(mimeType);
                    builder.language = language;
                    builder.accessibilityChannel = channel;
                    builder.initializationData = initializationData;
                    formats.add(new TrackFormat(builder));
                }
            }
            // Jumping to the recorded end skips unknown descriptors and any bytes beyond the
            // parsed services, keeping the next tag aligned.
            buffer.setPosition(end);
        }
        return result;
    }

    /**
     * Uses the given list directly as the cues, with no validation.
     */
    public CaptionSampleSource(List cues) {
        this.cues = cues;
    }
}

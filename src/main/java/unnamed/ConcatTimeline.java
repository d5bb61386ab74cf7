/*
 * Joins a list of Segments into one timeline. Each segment is a window, and each of its periods,
 * or one period when it lists none, gets a global period index. The constructor fills
 * firstPeriodIndex, periodToWindow and uidToPeriod once, and every lookup goes through them. For
 * segments with 2, 0 and 3 periods, firstPeriodIndex is [0, 2, 3] and periodToWindow is [0, 0, 1,
 * 2, 2, 2].
 */
package unnamed;

import android.util.Pair;

import java.util.AbstractCollection;
import java.util.HashMap;
import java.util.List;

public final class ConcatTimeline extends BaseTimeline {
    public final ImmutableSequence periods;
    /**
     * Global index of each window's first period; subtracting it from a global index gives the
     * index inside the segment.
     */
    public final int[] firstPeriodIndex;
    /**
     * Maps each global period index back to its window; its length is the period count.
     */
    public final int[] periodToWindow;

    /**
     * Maps a period uid to its global index; when two periods share a uid, the later index
     * overwrites the earlier one.
     */
    public final HashMap uidToPeriod;

    public ConcatTimeline(List list) {
        int i = 0;
        int size = list.size();
        this.periods = ImmutableSequence.copyFrom(list);
        this.firstPeriodIndex = new int[size];
        int i2 = 0;
        int i3 = 0;
        for (int i4 = 0; i4 < size; i4++) {
            Segment segment = (Segment) list.get(i4);
            int[] iArr = this.firstPeriodIndex;
            iArr[i4] = i3;
            ImmutableSequence immutableList = segment.periods;
            // A segment with no periods still counts as one, so every window owns at least one
            // period.
            i3 += immutableList.isEmpty() ? 1 : immutableList.size();
        }
        this.periodToWindow = new int[i3];
        this.uidToPeriod = new HashMap();
        while (i < size) {
            Segment segment2 = (Segment) list.get(i);
            ImmutableSequence immutableList2 = segment2.periods;
            int size2 = immutableList2.isEmpty() ? 1 : immutableList2.size();
            for (int i5 = 0; i5 < size2; i5++) {
                int[] iArr2 = this.periodToWindow;
                this.uidToPeriod.put(segment2.getUid(i5), Integer.valueOf(i2));
                iArr2[i2] = i;
                i2++;
            }
            i++;
        }
    }

    @Override
    public final int getIndexOfPeriod(Object obj) {
        Integer num = (Integer) this.uidToPeriod.get(obj);
        // An unknown uid gives -1 rather than throwing.
        if (num == null) {
            return -1;
        }
        return num.intValue();
    }

    @Override
    public final TimelinePeriod getPeriod(int i, TimelinePeriod period, boolean z) {
        int i2 = this.periodToWindow[i];
        // With the arrays above, global index 4 maps to window 2 and local index 4 - 3 = 1.
        int i3 = i - this.firstPeriodIndex[i2];
        Segment segment = (Segment) this.periods.get(i2);
        ImmutableSequence immutableList = segment.periods;
        if (immutableList.isEmpty()) {
            Object obj = segment.uid;
            long j = segment.durationUs;
            // For a segment without periods, the single period uses the segment uid for both ids,
            // a length of durationUs plus positionInFirstPeriodUs, and an offset of minus
            // positionInFirstPeriodUs.
            period.set(obj, obj, i2, j + segment.positionInFirstPeriodUs, -segment.positionInFirstPeriodUs, AdState.NONE, segment.isPlaceholder);
        } else {
            SettingsSnapshot settingsSnapshot = (SettingsSnapshot) immutableList.get(i3);
            Object obj2 = settingsSnapshot.value;
            // The second id passed to set pairs the segment uid with the period's own value.
            period.set(obj2, Pair.create(segment.uid, obj2), i2, settingsSnapshot.version, segment.offsets[i3], settingsSnapshot.source, settingsSnapshot.enabled);
        }
        return period;
    }

    @Override
    public final TimelinePeriod getPeriodByUid(Object obj, TimelinePeriod period) {
        Integer num = (Integer) this.uidToPeriod.get(obj);
        // Throws NullPointerException for a uid not in the map, unlike getIndexOfPeriod.
        num.getClass();
        getPeriod(num.intValue(), period, true);
        return period;
    }

    @Override
    public final int getPeriodCount() {
        return this.periodToWindow.length;
    }

    @Override
    public final Object getUidOfPeriod(int i) {
        int i2 = this.periodToWindow[i];
        return ((Segment) this.periods.get(i2)).getUid(i - this.firstPeriodIndex[i2]);
    }

    @Override
    public final TimelineWindow getWindow(int i, TimelineWindow window, long j) {
        Segment segment = (Segment) this.periods.get(i);
        int i2 = this.firstPeriodIndex[i];
        AbstractCollection abstractCollection = segment.periods;
        int size = abstractCollection.isEmpty() ? 1 : abstractCollection.size();
        // The window spans global periods from its first index to first index plus count minus
        // one; window 2 above spans 3 to 5.
        window.set(segment.uid, segment.mediaItem, segment.manifest, segment.presentationStartTimeMs, segment.windowStartTimeMs, segment.elapsedRealtimeEpochOffsetMs, segment.isSeekable, segment.isDynamic, segment.liveConfiguration, segment.defaultPositionUs, segment.durationUs, i2, i2 + size - 1, segment.positionInFirstPeriodUs);
        window.isPlaceholder = segment.isPlaceholder;
        return window;
    }

    @Override
    public final int getWindowCount() {
        return this.periods.size();
    }
}

/*
 * Fans media callbacks out to one shared SampleTimeline and to per-track timelines, and forwards
 * packets to a TrackSink. trackers maps a TrackKey to a map from TrackIndex to SampleTimeline.
 * onFrame records each sample entry into the timeline for its track and index, while
 * onTrackFlushed and onStreamEnd advance every timeline of a track to a given time. close shuts
 * the sink, then the shared timeline, then every per-track timeline.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class SampleTrackerSet implements AutoCloseable, SampleSink {
    public final MetadataSource metadataSource;
    public final TrackSink sink;
    public final SampleTimeline timeline;
    /**
     * TrackKey to a Map of TrackIndex to SampleTimeline, as read by the callbacks below.
     */
    public final LinkedHashMap trackers;
    /**
     * Samples looked up from metadataSource for each key of trackers; every FrameState built in
     * onFrame receives this set.
     */
    public final Set trackerSet;

    public SampleTrackerSet(MetadataSource metadataSource, TrackSink trackSink) {
        this.metadataSource = metadataSource;
        this.sink = trackSink;
        this.timeline = new SampleTimeline(TimelineDefaults.DEFAULT);
        ArrayHashMap arrayHashMap = metadataSource.tracks;
        // Sized from the metadata's track count so the map need not grow.
        LinkedHashMap mapLinkedHashMap = new LinkedHashMap(MapCapacity.capacityFor(arrayHashMap.count));
        for (Object element : arrayHashMap.entrySet()) {
            Map.Entry entry = (Map.Entry) element;
            entry.getKey();
            int trackId = ((TrackKey) entry.getKey()).id;
            TrackConfig config = (TrackConfig) entry.getValue();
            Sample orNull = metadataSource.sampleFor(trackId);
            if (orNull == null) {
                ErrorReporter.throwIllegalStateMessage("Required value was null.");
                throw null;
            }
            metadataSource.trackFor(trackId).getClass();
            throw null;
        }
        this.trackers = mapLinkedHashMap;
        Iterable iterable = (Iterable) mapLinkedHashMap.keySet();
        ArrayList arrayList = new ArrayList(Action.sizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            // Any tracker key without a sample is reported through ErrorReporter instead of being
            // dropped.
            Sample orNull2 = this.metadataSource.sampleFor(((TrackKey) it.next()).id);
            if (orNull2 != null) {
                arrayList.add(orNull2);
            } else {
                ErrorReporter.throwIllegalStateMessage("Required value was null.");
                throw null;
            }
        }
        this.trackerSet = CollectionUtils.toSet(arrayList);
    }

    @Override
    public final void onTrackFlushed(MediaFrame frame, long time, int trackId, int index) {
        // Unknown track ids are ignored; a known track needs a metadata track and an entry for
        // index, otherwise an error is reported.
        Map map = (Map) this.trackers.get(new TrackKey(trackId));
        if (map != null) {
            if (this.metadataSource.trackFor(trackId) == null) {
                ErrorReporter.throwIllegalStateMessage("Required value was null.");
                return;
            }
            if (!map.containsKey(new TrackIndex(index))) {
                ErrorReporter.throwIllegalStateMessage("Check failed.");
                return;
            }
            // Advances every index of the track, not only the flushed one.
            for (SampleTimeline trackTimeline : (Collection<SampleTimeline>) map.values()) {
                trackTimeline.advance(time);
            }
        }
    }

    @Override
    public final void close() {
        this.sink.close();
        this.timeline.close();
        Iterator it = this.trackers.values().iterator();
        while (it.hasNext()) {
            for (SampleTimeline sampleTimeline : (Collection<SampleTimeline>) ((Map) it.next()).values()) {
                sampleTimeline.close();
            }
        }
    }

    @Override
    public final void onFrame(MediaFrame frame, long start, long end) {
        FrameState frameState = new FrameState(frame, start, end, this.trackerSet);
        SampleTimeline sampleTimeline = this.timeline;
        sampleTimeline.record(start, end, start, frameState.recorder);
        EntryList entryList = frameState.entries;
        int size = entryList.count();
        // Each entry must have a timeline under its track id and index; a missing one is reported
        // through ErrorReporter.
        for (int i = 0; i < size; i++) {
            SampleEntry sampleEntry = (SampleEntry) entryList.get(i);
            Object trackMap = this.trackers.get(new TrackKey(sampleEntry.trackId));
            if (trackMap != null) {
                Map map = (Map) trackMap;
                Object timelineEntry = map.get(new TrackIndex(sampleEntry.index));
                if (timelineEntry != null) {
                    SampleTimeline sampleTimeline2 = (SampleTimeline) timelineEntry;
                    sampleTimeline2.record(start, end, end, sampleEntry);
                    // A timeline whose track this frame does not carry is advanced to the frame
                    // state's time, so it keeps pace with frames that skip it.
                    if (!frame.getTracks().keySet().contains(new TrackKey(sampleEntry.trackId))) {
                        sampleTimeline2.advance(frameState.time);
                    }
                } else {
                    ErrorReporter.throwIllegalStateMessage("Required value was null.");
                    return;
                }
            } else {
                ErrorReporter.throwIllegalStateMessage("Required value was null.");
                return;
            }
        }
        ScopeCloser scopeCloser = new ScopeCloser(frameState);
        // Dropped frames still update the timelines but write no packet; releaseAll runs in either
        // case.
        if (!frame.isDropped()) {
            this.sink.write(frame.getPacket());
        }
        scopeCloser.releaseAll();
    }

    @Override
    public final void onStreamEnd(MediaFrame frame, long time, StreamInfo stream) {
        EventBuffer eventBuffer = new EventBuffer(10);
        // A fresh EventBuffer is appended at time to the shared timeline; unless the stream is
        // finished, the timelines of the frame's tracks are also advanced to time.
        this.timeline.append(time, eventBuffer);
        if (!stream.isFinished()) {
            for (TrackKey trackKey : (Set<TrackKey>) frame.getTracks().keySet()) {
                Map map = (Map) this.trackers.get(trackKey);
                if (map != null) {
                    for (SampleTimeline trackTimeline : (Collection<SampleTimeline>) map.values()) {
                        trackTimeline.advance(time);
                    }
                }
            }
        }
    }

    @Override
    public final void onLog(MediaFrame frame, long time, LogRecord record) {
        this.timeline.append(time, record);
    }

    @Override
    public final void onPacket(Packet packet) {
        // Passes the packet straight to the sink without touching any timeline.
        this.sink.write(packet);
    }
}

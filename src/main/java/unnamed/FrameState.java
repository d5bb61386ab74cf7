/*
 * Builds the bookkeeping for one camera frame: a fresh frame id, the timestamp and duration, and a
 * FrameEntry for each output of every session track that appears in the given descriptor set. The
 * raw entries go through finalizeAudioTypes. The distinct output ids among the result size a
 * second lookup table. Status starts as STARTED, and listeners start in an empty
 * CopyOnWriteArrayList.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FrameState {
    public static final IdCounter ID_GENERATOR;
    public final FrameRecorder recorder;
    public final long duration;
    public final EntryList entries;
    public final CopyOnWriteArrayList listeners;
    public final LookupTable lookup;
    public final StatusFlow status;
    public final long timestamp;
    public final long frameId;

    public FrameState(CameraSession cameraSession, long j, long j2, Set set) {
        cameraSession.getClass();
        this.timestamp = j;
        this.duration = j2;
        // incrementAndGet on the shared counter, which starts at 0, gives the first frame id 1 and
        // each later frame the next value.
        this.frameId = IdCounter.valueUpdater.incrementAndGet(ID_GENERATOR);
        this.recorder = new FrameRecorder(this);
        EntryList entryListCreateIntArrayList = Action.createIntArrayList();
        // For each session track, a linear search picks the first descriptor with the same id. A
        // track with no matching descriptor adds no entries, and any later descriptors with that
        // id are ignored.
        for (Object trackKey : cameraSession.trackIds().keySet()) {
            int trackValue = ((TrackId) trackKey).value;
            Iterator iterator = ((Iterable) set).iterator();
            Object obj;
            while (true) {
                if (!iterator.hasNext()) {
                    obj = null;
                    break;
                } else {
                    obj = iterator.next();
                    if (((TrackDescriptor) obj).id == trackValue) {
                        break;
                    }
                }
            }
            TrackDescriptor trackDescriptor = (TrackDescriptor) obj;
            if (trackDescriptor != null) {
                ArrayList list = trackDescriptor.members;
                // All entries of one track share a single lookup sized by that track's output
                // count. For example, a track with three outputs adds three entries that all hold
                // the same lookup.
                LookupTable lookupTableCreateLookup = StateFactory.createLookup(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    entryListCreateIntArrayList.add(new FrameEntry(this, trackValue, ((OutputSpec) list.get(i)).outputType, lookupTableCreateLookup));
                }
            }
        }
        EntryList entryListFinalizeAudioTypes = Action.finalizeAudioTypes(entryListCreateIntArrayList);
        this.entries = entryListFinalizeAudioTypes;
        this.status = StateFactory.createStatus(FrameStatus.STARTED);
        ArrayList arrayList = new ArrayList(Action.sizeOrDefault(entryListFinalizeAudioTypes, 10));
        EntryListIterator entryListIterator = (EntryListIterator) entryListFinalizeAudioTypes.listIterator(0);
        while (entryListIterator.hasNext()) {
            arrayList.add(new TrackId(((FrameEntry) entryListIterator.next()).outputId));
        }
        // Duplicates are removed before counting, so two entries with the same outputId count
        // once. For example, outputs 1, 1 and 2 size the table at 2.
        this.lookup = StateFactory.createLookup(CollectionUtils.asSet(CollectionUtils.distinct(arrayList)).size());
        this.listeners = new CopyOnWriteArrayList();
    }

    @Override
    public final String toString() {
        // Gives text such as Frame-FrameId(value=7)(1000@33) for id 7, timestamp 1000 and duration
        // 33.
        return "Frame-" + String.valueOf("FrameId(value=" + this.frameId + ")") + "(" + this.timestamp + "@" + this.duration + ")";
    }

    static {
        IdCounter idCounter = new IdCounter();
        idCounter.value = 0L;
        ID_GENERATOR = idCounter;
    }
}

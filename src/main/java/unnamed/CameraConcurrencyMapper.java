/*
 * Keeps a list of the backend's concurrent camera groups, filtered to groups whose IDs are all in
 * a given available-ID list and whose first two cameras pass a capability check, plus a map from
 * each paired camera ID to its partner IDs. onCameraIdsAvailable builds both results in local
 * collections, then replaces the shared fields in one step under lock. setConfig stores the config
 * under the same lock, then reads the backend's current camera IDs and reruns that mapping. A
 * query failure for one group only skips that group; any other exception leaves the stored state
 * untouched and surfaces as an unchecked CameraInitException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class CameraConcurrencyMapper implements CameraIdsObserver {
    public final CameraBackendFactory cameraInfo;
    /**
     * Holds the kept groups, each a Set of CameraId. It is written only under lock, and each write
     * replaces the whole content.
     */
    public final ArrayList concurrentGroups;
    public int cycleCount;
    public boolean configured;
    public CameraConfig activeConfig;
    /**
     * Guards concurrentGroups, cameraIdPairs and activeConfig.
     */
    public final Object lock = new Object();
    /**
     * Maps a camera ID string to the list of ID strings it was paired with. A camera in several
     * kept groups collects one partner per group.
     */
    private final Map cameraIdPairs = new LinkedHashMap();

    public CameraConcurrencyMapper(MutexHolder mutexHolder, CameraBackendFactory cameraBackendFactory) {
        this.cameraInfo = cameraBackendFactory;
        this.concurrentGroups = new ArrayList();
    }

    @Override
    public final void onCameraIdsAvailable(List cameraIdStrings) {
        // Results go into local collections first, so a failure part way through never leaves
        // half-built state in the fields.
        Set set = new LinkedHashSet();
        Map map = new LinkedHashMap();
        try {
            Set concurrentGroups = CameraBackendFactory.getConcurrentGroups(this.cameraInfo);
            if (concurrentGroups == null) {
                // A null answer counts as no groups, so the loop runs zero times and the stored
                // state ends up cleared.
                concurrentGroups = EmptySet.INSTANCE;
            }
            Iterator it = concurrentGroups.iterator();
            while (it.hasNext()) {
                Set set2 = (Set) it.next();
                Iterable iterable = (Iterable) set2;
                ArrayList arrayList = new ArrayList(Action.sizeOrDefault(iterable, 10));
                Iterator it2 = iterable.iterator();
                while (it2.hasNext()) {
                    arrayList.add(((CameraId) it2.next()).value);
                }
                Set groupIds = CollectionUtils.toSet(arrayList);
                // A group is kept only if every one of its IDs is available. For example, group
                // {"0","2"} checked against ["0","1"] is skipped, and only the warn-level branch
                // runs.
                if (!cameraIdStrings.containsAll(groupIds)) {
                    if (Logging.isWarnLoggable()) {
                        groupIds.toString();
                        cameraIdStrings.toString();
                    }
                } else {
                    List group = CollectionUtils.toList((Iterable) set2);
                    // Groups of fewer than two cameras are dropped. Only the first two members, in
                    // the set's iteration order, are checked and paired, although the whole group
                    // is kept.
                    if (group.size() >= 2) {
                        String cameraId1 = ((CameraId) group.get(0)).value;
                        String cameraId2 = ((CameraId) group.get(1)).value;
                        try {
                            // If either capability query throws CameraQueryException, only this
                            // group is skipped and the loop moves on to the next group.
                            if (Action.hasCameraCapability(this.cameraInfo, cameraId1) && Action.hasCameraCapability(this.cameraInfo, cameraId2)) {
                                set.add(set2);
                                // The pairing is recorded in both directions: group {"0","1"}
                                // gives "0"→["1"] and "1"→["0"].
                                if (!map.containsKey(cameraId1)) {
                                    map.put(cameraId1, new ArrayList());
                                }
                                Object cid = map.get(cameraId1);
                                // getClass() throws NullPointerException if the entry is null; the
                                // entry was just created if absent.
                                cid.getClass();
                                ((List) cid).add(cameraId2);
                                if (!map.containsKey(cameraId2)) {
                                    map.put(cameraId2, new ArrayList());
                                }
                                Object cid2 = map.get(cameraId2);
                                cid2.getClass();
                                ((List) cid2).add(cameraId1);
                            }
                        } catch (CameraQueryException e) {
                            if (Logging.isWarnLoggable()) {
                                Objects.toString(set2);
                                e.getMessage();
                            }
                        }
                    }
                }
            }
        } catch (Exception e2) {
            // sneakyThrow never returns. The throw keyword only satisfies the compiler, and the
            // wrapped exception propagates without a checked-exception declaration.
            throw sneakyThrow(new CameraInitException("Failed to retrieve concurrent camera id info for camera-pipe.", e2));
        }
        // Stores the kept groups and the id pairing under the lock.
        synchronized (lock) {
            // Clear-then-add replaces rather than merges, so groups from an earlier call that are
            // no longer valid disappear.
            this.concurrentGroups.clear();
            this.concurrentGroups.addAll(set);
            cameraIdPairs.clear();
            cameraIdPairs.putAll(map);
        }
    }

    public final void setConfig(CameraConfig config) {
        // Fails with NullPointerException on a null config before the lock is taken.
        config.getClass();
        synchronized (lock) {
            activeConfig = config;
        }
        // The config and the camera mapping are updated in two separate locked steps, so a reader
        // can see the new config with the old groups in between.
        List cameraIds = CameraBackendFactory.getCameraIds(cameraInfo);
        if (cameraIds != null) {
            ArrayList result = new ArrayList(Action.sizeOrDefault(cameraIds, 10));
            Iterator it = cameraIds.iterator();
            while (it.hasNext()) {
                result.add(((CameraId) it.next()).value);
            }
            onCameraIdsAvailable(result);
            return;
        }
        // With no ID list every non-empty group fails the availability check, so the stored groups
        // and pairs are cleared.
        onCameraIdsAvailable(EmptyList.INSTANCE);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

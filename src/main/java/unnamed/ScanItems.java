/*
 * Immutable snapshot of a ready scan: the active and trashed video lists, the trash retention
 * time, the recording storage and a refreshing flag. It offers a masked copy helper, and its
 * equality and hash are based on these values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ScanItems implements ScanResult {
    public final List videos;
    public final List trashedVideos;
    public final long trashRetentionMs;
    public final StorageItem recordingStorage;
    public final boolean isRefreshing;

    public ScanItems(List videos, List trashedVideos, long j, StorageItem recordingStorage, boolean z) {
        // Only trashedVideos is checked here, and a null value throws NullPointerException.
        trashedVideos.getClass();
        this.videos = videos;
        this.trashedVideos = trashedVideos;
        this.trashRetentionMs = j;
        this.recordingStorage = recordingStorage;
        this.isRefreshing = z;
    }

    /**
     * Each set bit in i keeps the current field and each clear bit takes the passed value: 1 is
     * videos, 2 the trashed list, 8 storage and 16 refreshing. trashRetentionMs is always copied
     * from the original. Example: i = 24 replaces both lists and keeps the storage and the flag.
     */
    public static ScanItems copy(ScanItems scanItems, ArrayList arrayList, ArrayList arrayList2, StorageItem storageItem, boolean z, int i) {
        boolean z2 = z;
        List videos = (i & 1) != 0 ? scanItems.videos : arrayList;
        List trashedVideos = (i & 2) != 0 ? scanItems.trashedVideos : arrayList2;
        long trashRetentionMs = scanItems.trashRetentionMs;
        StorageItem recordingStorage = (i & 8) != 0 ? scanItems.recordingStorage : storageItem;
        if ((i & 16) != 0) {
            z2 = scanItems.isRefreshing;
        }
        videos.getClass();
        trashedVideos.getClass();
        return new ScanItems(videos, trashedVideos, trashRetentionMs, recordingStorage, z2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScanItems)) {
            return false;
        }
        ScanItems scanItems = (ScanItems) obj;
        if (!MediaHelpers.objectsEqual(this.videos, scanItems.videos) || !MediaHelpers.objectsEqual(this.trashedVideos, scanItems.trashedVideos) || this.trashRetentionMs != scanItems.trashRetentionMs || !MediaHelpers.objectsEqual(this.recordingStorage, scanItems.recordingStorage) || this.isRefreshing != scanItems.isRefreshing) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are combined with multiplier 31 in the same order that equals compares them. A
        // null storage contributes 0.
        int hashCode = this.videos.hashCode();
        int mixLong = MessageBuilder.mixLong((this.trashedVideos.hashCode() + (hashCode * 31)) * 31, this.trashRetentionMs, 31);
        StorageItem storageItem = this.recordingStorage;
        return Boolean.hashCode(this.isRefreshing) + ((mixLong + (storageItem == null ? 0 : storageItem.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        // The text is labelled Ready rather than with the class name.
        return "Ready(videos=" + this.videos + ", trashedVideos=" + this.trashedVideos + ", trashRetentionMs=" + this.trashRetentionMs + ", recordingStorage=" + this.recordingStorage + ", isRefreshing=" + this.isRefreshing + ")";
    }
}

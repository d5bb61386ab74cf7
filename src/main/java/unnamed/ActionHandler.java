/*
 * Holds two maps, one keyed by path and one by key, as a value whose equality, hash and text form
 * all depend on both maps.
 */
package unnamed;

import java.util.Map;

public final class ActionHandler {
    public final Map thumbnailsByPath;
    public final Map framesByKey;

    /**
     * Stores the given maps by reference, so later changes to them show through this object.
     */
    public ActionHandler(Map thumbnailsByPath, Map framesByKey) {
        this.thumbnailsByPath = thumbnailsByPath;
        this.framesByKey = framesByKey;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof ActionHandler)) {
            return false;
        }

        ActionHandler handler = (ActionHandler)other;
        if(!MediaHelpers.objectsEqual(this.thumbnailsByPath, handler.thumbnailsByPath)) {
            return false;
        }

        if(!MediaHelpers.objectsEqual(this.framesByKey, handler.framesByKey)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Weights the path map's hash by 31 before adding the key map's hash, following the same
        // field order that equals checks.
        int result = this.thumbnailsByPath.hashCode() * 31;
        return this.framesByKey.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "VideoThumbnailState(thumbnailsByPath=" + this.thumbnailsByPath + ", framesByKey=" + this.framesByKey + ")";
    }

    /**
     * Starts with both fields set to the shared empty map instance.
     */
    public ActionHandler() {
        this(EmptyMap.INSTANCE, EmptyMap.INSTANCE);
    }
}

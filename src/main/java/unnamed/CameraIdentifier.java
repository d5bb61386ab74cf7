/*
 * Value type for a non-empty list of camera id strings plus an optional compatibility id, compared
 * and hashed by both.
 */
package unnamed;

import java.util.ArrayList;

public final class CameraIdentifier {
    public final ArrayList cameraIds;
    public final CompatId compatId;

    public CameraIdentifier(ArrayList arrayList, CompatId compatId) {
        this.cameraIds = arrayList;
        this.compatId = compatId;
        // Emptiness is checked only after both fields are assigned, and an empty list is rejected
        // through require.
        SerialDescriptors.require("Camera ID set cannot be empty.", !arrayList.isEmpty());
    }

    public final String getInternalId2() {
        ArrayList arrayList = this.cameraIds;
        // Only a list of exactly one id may be read as a single id, and first() then returns that
        // element cast to String.
        SerialDescriptors.check("getInternalId() is only available for single-camera identifiers.", arrayList.size() == 1);
        return (String) Collections.first(arrayList);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof CameraIdentifier) && this.cameraIds.equals(((CameraIdentifier) obj).cameraIds) && MediaHelpers.objectsEqual(this.compatId, ((CameraIdentifier) obj).compatId);
        }
        return true;
    }

    public final int hashCode() {
        // Uses the usual 31-multiplier hash, with a null compatId counting as 0; for example, a
        // list hash of 1 and a null compatId give 31.
        int iHashCode = this.cameraIds.hashCode() * 31;
        CompatId compatId = this.compatId;
        return iHashCode + (compatId != null ? compatId.hashCode() : 0);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CameraIdentifier{cameraIds=");
        sb.append(Collections.join(this.cameraIds, ",", null, null, null, 62));
        CompatId compatId = this.compatId;
        return TextHelpers.appendCharAndBuild(sb, compatId != null ? ", compatId=" + compatId : "", '}');
    }
}

/*
 * Immutable value holder for one computed camera use-case arrangement: the app's use cases, the
 * camera use cases split into lists to attach, keep and detach, an optional stream sharing and
 * extensions placeholder, a config map and primary and secondary stream spec results. Only the
 * constructor validates input, and equals, hashCode and toString each cover all ten fields in
 * declaration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

public final class CalculatedUseCaseInfo {
    public final LinkedHashSet appUseCases;
    public final ArrayList cameraUseCases;
    public final ArrayList cameraUseCasesToAttach;
    public final ArrayList cameraUseCasesToKeep;
    public final ArrayList cameraUseCasesToDetach;
    public final StreamSharing streamSharing;
    public final ExtensionsPlaceholder placeholderForExtensions;
    public final HashMap useCaseConfigs;
    public final StreamSpecResult primaryStreamSpecResult;
    public final StreamSpecResult secondaryStreamSpecResult;

    public CalculatedUseCaseInfo(LinkedHashSet appUseCases, ArrayList cameraUseCases, ArrayList cameraUseCasesToAttach, ArrayList cameraUseCasesToKeep, ArrayList cameraUseCasesToDetach, StreamSharing streamSharing, ExtensionsPlaceholder placeholderForExtensions, HashMap useCaseConfigs, StreamSpecResult primaryStreamSpecResult, StreamSpecResult secondaryStreamSpecResult) {
        // Only primaryStreamSpecResult is rejected when null; streamSharing,
        // placeholderForExtensions and secondaryStreamSpecResult may be null, while the
        // collections and map must be non-null because equals and hashCode call methods on them
        // directly.
        if (primaryStreamSpecResult == null) {
            throw new NullPointerException();
        }
        // Collections are stored by reference, so later changes to the caller's lists or map show
        // through this object and change its hash.
        this.appUseCases = appUseCases;
        this.cameraUseCases = cameraUseCases;
        this.cameraUseCasesToAttach = cameraUseCasesToAttach;
        this.cameraUseCasesToKeep = cameraUseCasesToKeep;
        this.cameraUseCasesToDetach = cameraUseCasesToDetach;
        this.streamSharing = streamSharing;
        this.placeholderForExtensions = placeholderForExtensions;
        this.useCaseConfigs = useCaseConfigs;
        this.primaryStreamSpecResult = primaryStreamSpecResult;
        this.secondaryStreamSpecResult = secondaryStreamSpecResult;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Since the class is final, this instanceof test accepts only CalculatedUseCaseInfo
        // objects.
        if (!(obj instanceof CalculatedUseCaseInfo)) {
            return false;
        }
        CalculatedUseCaseInfo calculatedUseCaseInfo = (CalculatedUseCaseInfo) obj;
        // The nullable fields and the two stream spec results go through
        // MediaHelpers.objectsEqual; the collections use their own equals, so order matters for
        // the four ArrayLists while the set and map compare by content.
        if (this.appUseCases.equals(calculatedUseCaseInfo.appUseCases) && this.cameraUseCases.equals(calculatedUseCaseInfo.cameraUseCases) && this.cameraUseCasesToAttach.equals(calculatedUseCaseInfo.cameraUseCasesToAttach) && this.cameraUseCasesToKeep.equals(calculatedUseCaseInfo.cameraUseCasesToKeep) && this.cameraUseCasesToDetach.equals(calculatedUseCaseInfo.cameraUseCasesToDetach) && MediaHelpers.objectsEqual(this.streamSharing, calculatedUseCaseInfo.streamSharing) && MediaHelpers.objectsEqual(this.placeholderForExtensions, calculatedUseCaseInfo.placeholderForExtensions) && this.useCaseConfigs.equals(calculatedUseCaseInfo.useCaseConfigs) && MediaHelpers.objectsEqual(this.primaryStreamSpecResult, calculatedUseCaseInfo.primaryStreamSpecResult) && MediaHelpers.objectsEqual(this.secondaryStreamSpecResult, calculatedUseCaseInfo.secondaryStreamSpecResult)) {
            return true;
        }
        return false;
    }

    /**
     * Uses the same fields as equals with multiplier 31; a null streamSharing, placeholder or
     * secondary result adds 0, so instances with those fields null still hash consistently.
     */
    public final int hashCode() {
        int hash = this.appUseCases.hashCode() * 31;
        int hash1 = (this.cameraUseCases.hashCode() + hash) * 31;
        int hash2 = (this.cameraUseCasesToAttach.hashCode() + hash1) * 31;
        int hash3 = (this.cameraUseCasesToKeep.hashCode() + hash2) * 31;
        int hash4 = (this.cameraUseCasesToDetach.hashCode() + hash3) * 31;
        StreamSharing streamSharing = this.streamSharing;
        int hash5 = (hash4 + (streamSharing == null ? 0 : streamSharing.hashCode())) * 31;
        ExtensionsPlaceholder placeholder = this.placeholderForExtensions;
        int hash6 = (hash5 + (placeholder == null ? 0 : placeholder.hashCode())) * 31;
        int hash7 = (this.useCaseConfigs.hashCode() + hash6) * 31;
        int hash8 = (this.primaryStreamSpecResult.hashCode() + hash7) * 31;
        StreamSpecResult secondary = this.secondaryStreamSpecResult;
        return hash8 + (secondary != null ? secondary.hashCode() : 0);
    }

    /**
     * Fields are joined by string concatenation, so a null field prints as "null".
     */
    public final String toString() {
        return "CalculatedUseCaseInfo(appUseCases=" + this.appUseCases + ", cameraUseCases=" + this.cameraUseCases + ", cameraUseCasesToAttach=" + this.cameraUseCasesToAttach + ", cameraUseCasesToKeep=" + this.cameraUseCasesToKeep + ", cameraUseCasesToDetach=" + this.cameraUseCasesToDetach + ", streamSharing=" + this.streamSharing + ", placeholderForExtensions=" + this.placeholderForExtensions + ", useCaseConfigs=" + this.useCaseConfigs + ", primaryStreamSpecResult=" + this.primaryStreamSpecResult + ", secondaryStreamSpecResult=" + this.secondaryStreamSpecResult + ")";
    }
}

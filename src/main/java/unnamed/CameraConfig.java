/*
 * Value object holding the camera setup: the application context, thread configuration and interop
 * configuration passed in, plus a metadata holder, a backend holder and a flag set that each
 * instance creates for itself. equals compares the two holders by reference, so two separately
 * constructed instances never compare equal. hashCode mixes five of the fields, and toString
 * prints a fixed Config(...) form.
 */
package unnamed;

import android.content.Context;

public final class CameraConfig {
    public final Context appContext;
    public final Provider2 threadConfig;
    public final MultiRoleHolder cameraMetadataConfig;
    public final TaggedValueHolder cameraBackendConfig;
    public final InteropConfig cameraInteropConfig;
    public final FlagSet flags;
    public CameraConfig(Context appContext, Provider2 threadConfig, InteropConfig cameraInteropConfig) {
        MultiRoleHolder cameraMetadataConfig = new MultiRoleHolder(14);
        TaggedValueHolder cameraBackendConfig = new TaggedValueHolder(17);
        FlagSet flags = new FlagSet();
        this.appContext = appContext;
        this.threadConfig = threadConfig;
        this.cameraMetadataConfig = cameraMetadataConfig;
        this.cameraBackendConfig = cameraBackendConfig;
        this.cameraInteropConfig = cameraInteropConfig;
        this.flags = flags;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraConfig)) {
            return false;
        }
        CameraConfig other = (CameraConfig) obj;
        return this.appContext.equals(other.appContext) && this.threadConfig.equals(other.threadConfig) && this.cameraMetadataConfig == other.cameraMetadataConfig && this.cameraBackendConfig == other.cameraBackendConfig && this.cameraInteropConfig.equals(other.cameraInteropConfig) && this.flags.equals(other.flags);
    }
    @Override
    public final int hashCode() {
        // Each field hash is added after multiplying the running total by 31. The final multiply
        // by 961 (31 × 31) comes before Hash.combine, and flags never enter the hash, which still
        // agrees with equals because equals checks a superset of these fields.
        return Hash.combine(((((((((this.appContext.hashCode() * 31) + this.threadConfig.hashCode()) * 31) + this.cameraMetadataConfig.hashCode()) * 31) + this.cameraBackendConfig.hashCode()) * 31) + this.cameraInteropConfig.hashCode()) * 961, 31, false);
    }
    @Override
    public final String toString() {
        // imageSources and platformApiCompat always print as null; neither is a field of this
        // class.
        return "Config(appContext=" + this.appContext + ", threadConfig=" + this.threadConfig + ", cameraMetadataConfig=" + this.cameraMetadataConfig + ", cameraBackendConfig=" + this.cameraBackendConfig + ", cameraInteropConfig=" + this.cameraInteropConfig + ", imageSources=null, flags=" + this.flags + ", platformApiCompat=null)";
    }
}

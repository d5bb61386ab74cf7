/*
 * DRM settings copied from a builder: the scheme UUID, an optional license URI, key request
 * parameters, three session flags, keepalive settings and an optional key set id. The constructor
 * checks the builder's invariants before copying anything. equals and hashCode cover the same
 * eight fields, and both compare the key set id by content.
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

public final class DrmConfiguration {
    public final UUID uuid;
    public final Uri licenseUri;
    public final ImmutableMap keyRequestParams;
    public final boolean multiSession;
    public final boolean forceDefaultLicenseUri;
    public final boolean playClearContentWithoutKey;
    public final KeepaliveConfig sessionKeepalive;
    public final byte[] keySetId;
    /**
     * The keys are the base-36 strings of 0 through 7, which for these values are simply "0" to
     * "7".
     */
    public static final String KEY_UUID = Integer.toString(0, 36);
    public static final String KEY_LICENSE_URI = Integer.toString(1, 36);
    public static final String KEY_KEY_REQUEST_PARAMS = Integer.toString(2, 36);
    public static final String KEY_MULTI_SESSION = Integer.toString(3, 36);
    public static final String KEY_PLAY_CLEAR = Integer.toString(4, 36);
    public static final String KEY_FORCE_DEFAULT_URI = Integer.toString(5, 36);
    public static final String KEY_SESSION_KEEPALIVE = Integer.toString(6, 36);
    public static final String KEY_KEY_SET_ID = Integer.toString(7, 36);
    public DrmConfiguration(DrmConfigurationBuilder builder) {
        // Forcing the default license URI requires a URI to be set; otherwise the precondition
        // check fails before any field is assigned.
        Preconditions.checkArgument(!builder.forceDefaultLicenseUri || (Uri) builder.licenseUri != null);
        UUID uuid = (UUID) builder.uuid;
        // A null UUID fails here with NullPointerException.
        uuid.getClass();
        this.uuid = uuid;
        this.licenseUri = (Uri) builder.licenseUri;
        this.keyRequestParams = (ImmutableMap) builder.keyRequestParams;
        this.multiSession = builder.multiSession;
        this.forceDefaultLicenseUri = builder.forceDefaultLicenseUri;
        this.playClearContentWithoutKey = builder.playClearContentWithoutKey;
        this.sessionKeepalive = (KeepaliveConfig) builder.sessionKeepalive;
        byte[] builderKeySetId = (byte[]) builder.keySetId;
        // The key set id is copied, so later writes to the builder's array do not reach this
        // object; null stays null.
        this.keySetId = builderKeySetId != null ? Arrays.copyOf(builderKeySetId, builderKeySetId.length) : null;
    }
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DrmConfiguration)) {
            return false;
        }
        DrmConfiguration that = (DrmConfiguration) o;
        return this.uuid.equals(that.uuid) && Objects.equals(this.licenseUri, that.licenseUri) && Objects.equals(this.keyRequestParams, that.keyRequestParams) && this.multiSession == that.multiSession && this.forceDefaultLicenseUri == that.forceDefaultLicenseUri && this.playClearContentWithoutKey == that.playClearContentWithoutKey && this.sessionKeepalive.equals(that.sessionKeepalive) && Arrays.equals(this.keySetId, that.keySetId);
    }
    @Override
    public final int hashCode() {
        int result = this.uuid.hashCode() * 31;
        Uri uri = this.licenseUri;
        // A null license URI contributes 0.
        int withUri = result + (uri != null ? uri.hashCode() : 0);
        // keyRequestParams and sessionKeepalive are dereferenced directly here, so hashing needs
        // both to be non-null.
        int i = ((((((withUri * 31) + this.keyRequestParams.hashCode()) * 31) + (this.multiSession ? 1 : 0)) * 31) + (this.forceDefaultLicenseUri ? 1 : 0)) * 31;
        // Arrays.hashCode hashes the key set id by content and gives 0 for null, matching
        // Arrays.equals in equals.
        return ((((i + (this.playClearContentWithoutKey ? 1 : 0)) * 31) + this.sessionKeepalive.hashCode()) * 31) + Arrays.hashCode(this.keySetId);
    }
}

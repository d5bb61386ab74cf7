/*
 * Holds the properties of one media item and compares and hashes them by value. The mime type, DRM
 * config, ads config and key may be null. The static FIELD_ constants give each property a short
 * key string.
 */
package unnamed;

import android.net.Uri;

import java.util.List;
import java.util.Objects;

public final class MediaItemSpec {
    public static final String FIELD_URI;
    public static final String FIELD_MIME_TYPE;
    public static final String FIELD_DRM_CONFIG;
    public static final String FIELD_ADS_CONFIG;
    public static final String FIELD_TRACKS;
    public static final String FIELD_KEY;
    public static final String FIELD_STREAM_KEYS;
    public static final String FIELD_START_POSITION_US;
    public final AdsConfig adsConfig;
    public final DrmConfiguration drmConfig;
    public final String mimeType;
    public final ImmutableList streamKeys;
    public final long startPositionUs;
    public final List tracks;
    public final String key;
    public final Uri uri;

    static {
        String tag = SeekUtils.TAG;
        // Integer.toString in radix 36 turns the indices 0 through 7 into the one-character
        // strings "0" through "7".
        FIELD_URI = Integer.toString(0, 36);
        FIELD_MIME_TYPE = Integer.toString(1, 36);
        FIELD_DRM_CONFIG = Integer.toString(2, 36);
        FIELD_ADS_CONFIG = Integer.toString(3, 36);
        FIELD_TRACKS = Integer.toString(4, 36);
        FIELD_KEY = Integer.toString(5, 36);
        FIELD_STREAM_KEYS = Integer.toString(6, 36);
        FIELD_START_POSITION_US = Integer.toString(7, 36);
    }

    public MediaItemSpec(Uri uri, String str, DrmConfiguration drmConfiguration, AdsConfig adsConfig, List list, String key, ImmutableList immutableList, long j) {
        this.uri = uri;
        // The mime type is stored after TokenizationMethod.normalize, so equals compares
        // normalized values.
        this.mimeType = TokenizationMethod.normalize(str);
        this.drmConfig = drmConfiguration;
        this.adsConfig = adsConfig;
        this.tracks = list;
        this.key = key;
        this.streamKeys = immutableList;
        ListBuilder builder = ImmutableList.builder();
        // Every element of the stream-key list must be a Track. Each one is copied field by field
        // into a TrackBuilder and added as a BuiltTrack.
        for (int i = 0; i < immutableList.size(); i++) {
            Track track = (Track) immutableList.get(i);
            TrackBuilder trackBuilder = new TrackBuilder();
            trackBuilder.id = track.id;
            trackBuilder.mimeType = track.mimeType;
            trackBuilder.roleFlags = track.roleFlags;
            trackBuilder.label = track.label;
            trackBuilder.language = track.language;
            trackBuilder.selectionFlags = track.selectionFlags;
            trackBuilder.extraId = track.extraId;
            builder.add(new BuiltTrack(trackBuilder));
        }
        builder.finish();
        this.startPositionUs = j;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MediaItemSpec) {
                MediaItemSpec mediaItemSpec = (MediaItemSpec) obj;
                // equals is called on uri, tracks and streamKeys directly, so these must be
                // non-null. The other reference fields go through Objects.equals, which accepts
                // null.
                if (this.uri.equals(mediaItemSpec.uri) && Objects.equals(this.mimeType, mediaItemSpec.mimeType) && Objects.equals(this.drmConfig, mediaItemSpec.drmConfig) && Objects.equals(this.adsConfig, mediaItemSpec.adsConfig) && this.tracks.equals(mediaItemSpec.tracks) && Objects.equals(this.key, mediaItemSpec.key) && this.streamKeys.equals(mediaItemSpec.streamKeys) && this.startPositionUs == mediaItemSpec.startPositionUs) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int uriHash = this.uri.hashCode() * 31;
        String str = this.mimeType;
        // Each nullable field adds 0 when null, and the running total is multiplied by 31 before
        // the next field.
        int mimeHash = (uriHash + (str == null ? 0 : str.hashCode())) * 31;
        DrmConfiguration drmConfiguration = this.drmConfig;
        int drmHash = (mimeHash + (drmConfiguration == null ? 0 : drmConfiguration.hashCode())) * 31;
        AdsConfig adsConfig = this.adsConfig;
        String key = this.key;
        // The int cast keeps only the low 32 bits of startPositionUs, so 4294967297 contributes 1.
        return ((this.streamKeys.hashCode() + ((((this.tracks.hashCode() + ((drmHash + (adsConfig != null ? adsConfig.hashCode() : 0)) * 31)) * 31) + (key != null ? key.hashCode() : 0)) * 31)) * 31 * 31) + ((int) this.startPositionUs);
    }
}

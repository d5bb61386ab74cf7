/*
 * Static helpers that forward their arguments to the Android media-metrics builders
 * EditingEndedEvent.Builder and MediaItemInfo.Builder, and to the camera2 OutputConfiguration and
 * SessionConfiguration constructors. Each makes a single call with its arguments unchanged and
 * adds no state or checks. The markOperation methods each add one fixed operation-type value to an
 * editing-ended event. Those values are distinct powers of two, so each occupies its own bit.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.media.metrics.EditingEndedEvent;
import android.media.metrics.MediaItemInfo;
import android.util.Size;

import java.util.List;

public abstract class MediaEventHelper {
    public static void markOperationAudioMix(EditingEndedEvent.Builder builder) {
        builder.addOperationType(32L);
    }

    public static void markOperationCut(EditingEndedEvent.Builder builder) {
        builder.addOperationType(1L);
    }

    public static void markOperationSpeedChange(EditingEndedEvent.Builder builder) {
        builder.addOperationType(16L);
    }

    /**
     * Format and size go straight into the OutputConfiguration constructor with no validation
     * here.
     */
    public static OutputConfiguration createOutputConfiguration(int format, Size size) {
        return new OutputConfiguration(format, size);
    }

    public static SessionConfiguration createSessionConfiguration(int sessionType, List<OutputConfiguration> outputConfigurations) {
        return new SessionConfiguration(sessionType, outputConfigurations);
    }

    public static EditingEndedEvent.Builder setFullProgress(EditingEndedEvent.Builder builder) {
        // Unlike setFinalProgress, this fixes the percentage at 100 and returns the builder so
        // calls can be chained.
        return builder.setFinalProgressPercent(100.0f);
    }

    public static void markOperationCrop(EditingEndedEvent.Builder builder) {
        builder.addOperationType(8L);
    }

    /**
     * The percentage is passed through as given; no range check is made here.
     */
    public static void setFinalProgress(EditingEndedEvent.Builder builder, float progressPercent) {
        builder.setFinalProgressPercent(progressPercent);
    }

    public static void addInputItemInfo(EditingEndedEvent.Builder builder, MediaItemInfo mediaItemInfo) {
        builder.addInputMediaItemInfo(mediaItemInfo);
    }

    public static void setVideoDataSpace(MediaItemInfo.Builder builder, int videoDataSpace) {
        builder.setVideoDataSpace(videoDataSpace);
    }

    /**
     * The duration is in milliseconds, as the builder method's name states.
     */
    public static void setClipDuration(MediaItemInfo.Builder builder, long clipDurationMillis) {
        builder.setClipDurationMillis(clipDurationMillis);
    }

    public static void markOperationTrim(EditingEndedEvent.Builder builder) {
        builder.addOperationType(4L);
    }

    public static void setOutputItemInfo(EditingEndedEvent.Builder builder, MediaItemInfo mediaItemInfo) {
        builder.setOutputMediaItemInfo(mediaItemInfo);
    }

    public static void addDataType(MediaItemInfo.Builder builder, long dataType) {
        builder.addDataType(dataType);
    }

    public static void markOperationFilter(EditingEndedEvent.Builder builder) {
        builder.addOperationType(128L);
    }

    public static void markOperationTransition(EditingEndedEvent.Builder builder) {
        builder.addOperationType(2L);
    }
}

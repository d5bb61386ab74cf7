/*
 * Static one-line wrappers around Android audio, tracing, view and graphics methods, each passing
 * its arguments to a single platform call. The platform methods used here need API level 29 or
 * above.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.media.AudioAttributes;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.ImageWriter;
import android.os.Trace;
import android.view.Surface;
import android.view.View;

public abstract class PlatformAudioVideoApi {

    public static void setOffloadedPlayback(AudioTrack.Builder builder, boolean z) {
        builder.setOffloadedPlayback(z);
    }

    public static void muteHapticChannels(AudioAttributes.Builder builder) {
        builder.setHapticChannelsMuted(true);
    }

    public static void setPlaybackCaptureConfig(AudioRecord.Builder builder, AudioPlaybackCaptureConfiguration audioPlaybackCaptureConfiguration) {
        builder.setAudioPlaybackCaptureConfig(audioPlaybackCaptureConfiguration);
    }

    public static void disableForceDark(View view) {
        // Always disallows force dark; this class offers no way to allow it again.
        view.setForceDarkAllowed(false);
    }

    public static void setTraceCounter(long j, String str) {
        // Trace.setCounter takes the name first, so the two arguments swap places here.
        Trace.setCounter(str, j);
    }

    public static BlendModeColorFilter createBlendModeFilter(int color, BlendMode blendMode) {
        return new BlendModeColorFilter(color, blendMode);
    }

    public static void allowAllCapture(AudioAttributes.Builder builder) {
        // Passes capture policy value 1 whatever the caller wants.
        builder.setAllowedCapturePolicy(1);
    }

    // Creates a writer holding at most one image in the given format.
    public static ImageWriter createYuvImageWriter(int format, Surface surface) {
        return ImageWriter.newInstance(surface, 1, format);
    }

    public static void doNothing() {
    }
}

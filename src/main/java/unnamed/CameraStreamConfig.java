/*
 * Holds one camera output stream's settings: size, pixel format, camera id, mirror mode, dynamic
 * range, use case, use hint and sensor pixel modes. It renders them as a single readable line.
 */
package unnamed;

import android.util.Size;

import java.util.List;

public abstract class CameraStreamConfig {
    public final Size size;
    public final int format;
    public final String camera;
    public final StreamMirrorMode mirrorMode;
    public final StreamDynamicRange dynamicRangeProfile;
    public final StreamUseCaseType streamUseCase;
    public final StreamUseHintType streamUseHint;
    /**
     * Raw List with no element type fixed here; toString prints it through the list's own
     * toString.
     */
    public final List sensorPixelModes;

    /**
     * Each argument is assigned directly with no checks, so the list stays the caller's object.
     */
    public CameraStreamConfig(Size size, int format, String camera, StreamMirrorMode mirrorMode, StreamDynamicRange dynamicRangeProfile, StreamUseCaseType streamUseCase, StreamUseHintType streamUseHint, List sensorPixelModes) {
        this.size = size;
        this.format = format;
        this.camera = camera;
        this.mirrorMode = mirrorMode;
        this.dynamicRangeProfile = dynamicRangeProfile;
        this.streamUseCase = streamUseCase;
        this.streamUseHint = streamUseHint;
        this.sensorPixelModes = sensorPixelModes;
    }

    /**
     * The format is printed by name through ImageFormats. A non-null camera id goes through
     * CameraIdFormat.withPrefix, and a null id prints as the text null. timestampBase is always
     * printed as null because no field holds it.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Config(size=");
        sb.append(this.size);
        sb.append(", format=");
        sb.append(ImageFormats.toName(this.format));
        sb.append(", camera=");
        String str = this.camera;
        sb.append(str == null ? "null" : CameraIdFormat.withPrefix(str));
        sb.append(", mirrorMode=");
        sb.append(this.mirrorMode);
        sb.append(", timestampBase=null, dynamicRangeProfile=");
        sb.append(this.dynamicRangeProfile);
        sb.append(", streamUseCase=");
        sb.append(this.streamUseCase);
        sb.append(", streamUseHint=");
        sb.append(this.streamUseHint);
        sb.append(", sensorPixelModes=");
        sb.append(this.sensorPixelModes);
        sb.append(')');
        return sb.toString();
    }
}

/*
 * Mutable bag of capture parameters whose public fields start at zero, false or null until a
 * caller sets them.
 */
package unnamed;

public final class CaptureSettings {
    public int exposure;
    public boolean flagEnabled;
    public int focus;
    public int primaryMode;
    public LifecycleState previewSize;
    public LifecycleState captureSize;
    public int sensitivity;
    public int zoom;
}

/*
 * Value object describing an output Surface with its size, rotation and mirroring; the constructor
 * accepts only right-angle rotations, and equals and hashCode cover all five fields.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceOutputConfig {
    public final Surface surface;
    public final int width;
    public final int height;
    public final int orientationDegrees;
    public final boolean mirrored;

    public SurfaceOutputConfig(Surface outputSurface, int width, int height, int orientationDegrees, boolean mirrored) {
        // orientationDegrees must be 0, 90, 180 or 270; a value such as 45 fails the check handed
        // to ArgumentChecks.n.
        ArgumentChecks.n("orientationDegrees must be 0, 90, 180, or 270", orientationDegrees == 0 || orientationDegrees == 90 || orientationDegrees == 180 || orientationDegrees == 270);
        this.surface = outputSurface;
        this.width = width;
        this.height = height;
        this.orientationDegrees = orientationDegrees;
        this.mirrored = mirrored;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // surface is compared last here and hashed first below, each time through its own methods,
        // so both need a non-null surface.
        if ((other instanceof SurfaceOutputConfig) && this.width == ((SurfaceOutputConfig) other).width && this.height == ((SurfaceOutputConfig) other).height && this.orientationDegrees == ((SurfaceOutputConfig) other).orientationDegrees && this.mirrored == ((SurfaceOutputConfig) other).mirrored && this.surface.equals(((SurfaceOutputConfig) other).surface)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (((((((this.surface.hashCode() * 31) + this.width) * 31) + this.height) * 31) + this.orientationDegrees) * 31) + (this.mirrored ? 1 : 0);
    }
}

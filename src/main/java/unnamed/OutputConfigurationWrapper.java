/*
 * Wraps one camera2 OutputConfiguration and captures its surface at construction. i returns the
 * wrapped object only when asked for the OutputConfiguration class, and null for any other type.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.os.Build;
import android.view.Surface;

public final class OutputConfigurationWrapper implements v66 {
    public final OutputConfiguration configuration;
    public final Surface surface;

    public OutputConfigurationWrapper(OutputConfiguration configuration) {
        this.configuration = configuration;
        surface = configuration.getSurface();
    }

    public final void addSurface(Surface surface) {
        surface.getClass();
        int sdk = Build.VERSION.SDK_INT;
        // On API 26 and up, the surface is added directly. Below that it is not added, and a
        // message naming the API level goes to i62.j.
        if (sdk >= 26) {
            if (sdk >= 26) {
                configuration.addSurface(surface);
            }
            return;
        }
        i62.j(MessageOutlines.withNumber(sdk, "addSurface is not supported on API ", " (requires API 26)"));
    }

    @Override
    public final Object i(ej0 type) {
        if (type.equals(vp4.a(OutputConfiguration.class))) {
            return configuration;
        }
        return null;
    }

    @Override
    public final String toString() {
        return configuration.toString();
    }
}

/*
 * Extends the base session configuration. When an ImageCapturePixelHDRPlusQuirk is found and a ZSL
 * mode is requested, it turns that mode into a CONTROL_ENABLE_ZSL capture option, then adds the
 * collected options as action 20.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.compat.quirk.ImageCapturePixelHDRPlusQuirk;

public final class PixelHdrPlusZslQuirkOption extends SessionConfigurator {
    public static final PixelHdrPlusZslQuirkOption INSTANCE = new PixelHdrPlusZslQuirkOption();

    public PixelHdrPlusZslQuirkOption() {
    }

    @Override
    public final void applyOptions(ConfigOptions config, ConfigBuilder builder) {
        super.applyOptions(config, builder);
        MutableOptions options = MutableOptions.create();
        // With the HDR+ quirk present, map the requested ZSL mode onto CONTROL_ENABLE_ZSL
        if (((ImageCapturePixelHDRPlusQuirk) bc1.a().b(ImageCapturePixelHDRPlusQuirk.class)) != null && config.containsOption(ConfigOptions.ZSL_MODE_OPTION)) {
            int zslMode = ((Integer) config.retrieveOption(ConfigOptions.ZSL_MODE_OPTION)).intValue();
            // Mode 0 enables ZSL and mode 1 disables it; any other value adds nothing.
            if (zslMode == 0) {
                options.insertOption(CaptureKeyOptions.fromKey(CaptureRequest.CONTROL_ENABLE_ZSL), Boolean.TRUE);
            } else if (zslMode == 1) {
                options.insertOption(CaptureKeyOptions.fromKey(CaptureRequest.CONTROL_ENABLE_ZSL), Boolean.FALSE);
            }
        }
        // The action is added even when options stayed empty, so it is present whether or not the
        // quirk applies.
        builder.addOption(new OptionsAction(20, qv3.c(options)));
    }
}

/*
 * Thin static wrappers around camera and view-translation platform constructors and getters,
 * reordering arguments for callers where needed.
 */
package unnamed;

import android.hardware.camera2.CameraExtensionSession;
import android.hardware.camera2.params.ExtensionSessionConfiguration;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.MultiResolutionStreamInfo;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationResponse;

import java.util.ArrayList;

public abstract class CameraConfigFactory {
    /**
     * Passes all four arguments to the platform constructor in the same order.
     */
    public static ExtensionSessionConfiguration createExtensionSessionConfiguration(
            int extension,
            ArrayList outputConfiguration,
            CameraExecutor executor,
            CameraExtensionSession.StateCallback cb) {
        return new ExtensionSessionConfiguration(extension, outputConfiguration, executor, cb);
    }

    /**
     * Callers pass the format first, while the platform constructor takes the outputs list first.
     */
    public static InputConfiguration createInputConfiguration(int format, ArrayList outputs) {
        return new InputConfiguration(outputs, format);
    }

    /**
     * Reorders the arguments to width, height, then physical camera ID, as the constructor
     * expects.
     */
    public static MultiResolutionStreamInfo createMultiResolutionStreamInfo(String physicalCameraId, int width, int height) {
        return new MultiResolutionStreamInfo(width, height, physicalCameraId);
    }

    /**
     * Returns the response value stored under the key "android:text".
     */
    public static TranslationResponseValue getTranslationText(ViewTranslationResponse viewTranslationResponse) {
        return viewTranslationResponse.getValue("android:text");
    }

    public static void noOp() {
    }
}

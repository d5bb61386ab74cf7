/*
 * Static color helpers: one turns CIE XYZ values into a packed sRGB color, and the other
 * composites one ARGB color over another. The compositing method computes the combined alpha once,
 * then calls the per-channel helper three times with it, so each channel is weighted by both
 * source alphas.
 */
package unnamed;

import android.graphics.Color;

public abstract class ColorUtils {
    public static final int defaultColor;

    static {
        defaultColor = 0;
        new ThreadLocal<>();
    }

    // Converts CIE XYZ to linear sRGB, then applies the sRGB gamma curve.
    public static int xyzToColor(double x, double y, double z) {
        // Dividing by 100 maps XYZ values on a 0 to 100 scale to 0 to 1, so Y = 100 gives full
        // brightness.
        double linearRed = (-0.4986 * z + (-1.5372 * y + 3.2406 * x)) / 100.0;
        double linearGreen = (0.0415 * z + (1.8758 * y + -0.9689 * x)) / 100.0;
        double linearBlue = (1.057 * z + (-0.204 * y + 0.0557 * x)) / 100.0;
        // Values at or below the threshold use the linear segment, and larger values use the power
        // curve.
        double red = linearRed > 0.0031308 ? Math.pow(linearRed, 0.4166666666666667) * 1.055 - 0.055 : linearRed * 12.92;
        double green = linearGreen > 0.0031308 ? Math.pow(linearGreen, 0.4166666666666667) * 1.055 - 0.055 : linearGreen * 12.92;
        double blue = linearBlue > 0.0031308 ? Math.pow(linearBlue, 0.4166666666666667) * 1.055 - 0.055 : linearBlue * 12.92;
        int redValue = (int)Math.round(red * 255.0);
        // Each rounded channel is clamped to 0..255, because XYZ inputs outside the sRGB gamut can
        // give negative or above-one channels.
        int clampedRed = redValue < 0 ? 0 : Math.min(redValue, 255);
        int greenValue = (int)Math.round(green * 255.0);
        int clampedGreen = greenValue < 0 ? 0 : Math.min(greenValue, 255);
        int blueValue = (int)Math.round(blue * 255.0);
        return Color.rgb(clampedRed, clampedGreen, blueValue >= 0 ? Math.min(blueValue, 255) : 0);
    }

    public static int blendColors(int foreground, int background) {
        int backgroundAlpha = Color.alpha(background);
        int foregroundAlpha = Color.alpha(foreground);
        // This is the usual over-operator coverage. For foreground alpha 128 on background alpha
        // 255, the result is 255 - 127*0/255 = 255, so an opaque background stays opaque.
        int alpha = 255 - (255 - foregroundAlpha) * (255 - backgroundAlpha) / 255;
        return Color.argb(alpha, blendChannel(Color.red(foreground), foregroundAlpha, Color.red(background), backgroundAlpha, alpha),
                blendChannel(Color.green(foreground), foregroundAlpha, Color.green(background), backgroundAlpha, alpha),
                blendChannel(Color.blue(foreground), foregroundAlpha, Color.blue(background), backgroundAlpha, alpha));
    }

    public static int blendChannel(int foregroundChannel, int foregroundAlpha, int backgroundChannel, int backgroundAlpha, int alpha) {
        // Zero combined alpha returns 0 and skips the division by zero below.
        if(alpha == 0) {
            return 0;
        }

        // Example: foreground red 255 at alpha 128 over background red 0 at alpha 255, with
        // combined alpha 255, gives (127*0 + 255*255*128)/(255*255) = 128.
        return ((255 - foregroundAlpha) * (backgroundChannel * backgroundAlpha) + foregroundChannel * 255 * foregroundAlpha) / (alpha * 255);
    }
}

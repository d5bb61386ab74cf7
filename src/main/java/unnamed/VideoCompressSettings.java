/*
 * Composable content for video compression controls, built entirely from the stored values. It
 * shows a resolution label, then a slider area whose content is a ResolutionPicker over the
 * resolutions and bitrate options. Below that come a bitrate label in megabits per second and a
 * stepped slider over positions in bitrateOptions. Slider changes go through a remembered
 * ResolutionOptions callback that holds onBitrateChange and the option list.
 */
package unnamed;

import com.garlerix.screen.record.R;

import java.util.Arrays;
import java.util.List;

public final class VideoCompressSettings implements ComposeContentFunction {

    public final int resolution;
    public final int bitrate;
    public final int sliderValue;
    public final List bitrateOptions;
    public final boolean enabled;
    public final o04 onBitrateChange;
    public final List resolutions;
    public final int selectedResolution;
    public final o04 onResolutionChange;
    public final int minValue;
    public final int maxValue;

    public VideoCompressSettings(int resolution, int bitrate, int sliderValue, List bitrateOptions, boolean enabled, o04 onBitrateChange, List resolutions, int selectedResolution, o04 onResolutionChange, int minValue, int maxValue) {
        this.resolution = resolution;
        this.bitrate = bitrate;
        this.sliderValue = sliderValue;
        this.bitrateOptions = bitrateOptions;
        this.enabled = enabled;
        this.onBitrateChange = onBitrateChange;
        this.resolutions = resolutions;
        this.selectedResolution = selectedResolution;
        this.onResolutionChange = onResolutionChange;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public final Object render(Object obj, Object obj2, Object obj3) {
        RenderScope renderScope = (RenderScope) obj;
        i82 composer = (i82) obj2;
        int i = (Integer) obj3;
        renderScope.getClass();
        // Masking with 17 covers bit 1 and the composer slot. A value of 16 means unchanged, and
        // then V may skip to composer.Y().
        if (composer.V(i & 1, (i & 17) != 16)) {
            String strStringResource = StringResources.formattedStringResource(R.string.video_compress_resolution, new Object[]{this.resolution}, composer);
            iw5 textStyle = gd6.t;
            pl1 compositionLocal = LocalColors.key;
            int i2 = 0;
            mv5.c(strStringResource, null, ((jl0) composer.j(compositionLocal)).s, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
            // The ResolutionPicker lambda receives both change callbacks, the min and max values
            // and the bitrate options, so picking a resolution can also affect the bitrate.
            FontFileLoader.rangeSlider(Size2.weight(Dimens.fillMax, 1.0f), 0.0f, ComposeMutation.lambda(-1613528836, new ResolutionPicker(this.resolutions, this.selectedResolution, this.enabled, this.onResolutionChange, this.onBitrateChange, this.minValue, this.maxValue, this.bitrateOptions), composer), composer, 390);
            // Bits are divided by 1e6 and shown to one decimal, so 2500000 gives "2.5 Mbps".
            // String.format uses the default locale, so the decimal separator can differ.
            mv5.c(StringResources.formattedStringResource(R.string.video_compress_bitrate, new Object[]{String.format("%.1f Mbps", Arrays.copyOf(new Object[]{Double.valueOf(this.bitrate / 1000000.0d)}, 1))}, composer), null, ((jl0) composer.j(compositionLocal)).s, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
            // The slider position is sliderValue as a float, taken as an index into
            // bitrateOptions.
            float f = this.sliderValue;
            ph3 modifierTestTag = Toggle.testTag(Dimens.fillMax, "video_compression_bitrate");
            // The range ends at size - 1, but never below 1. Five options give 0 to 4; one option
            // or an empty list gives 0 to 1.
            float fMax = Math.max(this.bitrateOptions.size() - 1, 1);
            ak0 floatRange = new ak0(0.0f, fMax);
            // Size minus 2, clamped at 0, is passed after the range. Five options give 3, while
            // zero, one or two options give 0.
            int size = this.bitrateOptions.size() - 2;
            if (size >= 0) {
                i2 = size;
            }
            boolean sliderEnabled = !this.enabled && this.bitrateOptions.size() > 1;
            SliderColorSet sliderColors = SliderStyles.sliderColors(composer);
            // A single | instead of || makes both composer checks run every time, so each keeps
            // its slot. The callback is rebuilt when either changes.
            boolean zChanged = composer.f(this.onBitrateChange) | composer.h(this.bitrateOptions);
            Object objRememberedValue = composer.Q();
            if (zChanged || objRememberedValue == Remember.empty) {
                objRememberedValue = new ResolutionOptions(19, this.bitrateOptions, this.onBitrateChange);
                composer.n0(objRememberedValue);
            }
            no.b(f, (Callback) objRememberedValue, modifierTestTag, sliderEnabled, floatRange, i2, null, sliderColors, gd6.q, 0.0f, 0.0f, null, composer, 384, 0, 3648);
        } else {
            composer.Y();
        }
        // j66.a is returned whether the body ran or was skipped.
        return j66.a;
    }
}

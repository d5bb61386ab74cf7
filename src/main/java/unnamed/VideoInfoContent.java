/*
 * Draws one of three small composable blocks, chosen by variant. Variants 0 and 1 show an icon
 * next to a text label, each in its own layout. Variant 2 shows rows of video facts. Variants 0
 * and 1 take a string payload and an icon resource. Variant 2 takes a VideoDetails payload and a
 * bitrate, and it is what the two-argument constructor builds. Each call returns the same unit
 * value.
 */
package unnamed;

import com.garlerix.screen.record.R;

import java.util.Arrays;

public final class VideoInfoContent implements ComposeContentFunction {

    /**
     * 0 and 1 pick the two icon-and-text layouts; any other value takes the video-details branch.
     */
    public final int variant;

    // Icon resource for variants 0 and 1, bitrate in bits per second for variant 2
    public final int iconResOrBitrate;

    /**
     * A String for variants 0 and 1, or VideoDetails for the default branch. invoke casts it
     * according to the variant.
     */
    public final Object payload;

    public VideoInfoContent(VideoDetails videoDetails, int bitrate) {
        this.variant = 2;
        this.payload = videoDetails;
        this.iconResOrBitrate = bitrate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i2 = this.variant;
        j66 unit = j66.a;
        switch (i2) {
            case 0: {
                String str2 = (String) this.payload;
                i82 composer = (i82) obj2;
                int intValue = ((Integer) obj3).intValue();
                if (composer.V(intValue & 1, (intValue & 17) != 16)) {
                    ThemedTextKt.ThemedTextImpl(Assertions.loadIcon(this.iconResOrBitrate, 0, composer), null, ed5.j(Dimens.INSTANCE, 18.0f), 0L, composer, 440, 8);
                    // Variant 0 pads the text away from the icon and styles it with the host's
                    // body style. Variant 1 instead places a spacer between them and uses the
                    // caption style.
                    ph3 paddedModifier = RecordingComposables.paddingOfDefault(Dimens.INSTANCE, 6.0f, 0.0f, 0.0f, 0.0f, 14);
                    ScreenHost host = (ScreenHost) composer.j(Ambient.KEY);
                    iw5 textStyle2 = host.bodyStyle;
                    mv5.c(str2, paddedModifier, 0L, 0L, Color2.emphasis, null, 0L, null, null, 0L, 2, false, 1, 0, textStyle2, composer, 1572912, 24960, 110524);
                } else {
                    composer.Y();
                }
                return unit;
            }
            case 1: {
                String str4 = (String) this.payload;
                i82 composer2 = (i82) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                if (composer2.V(intValue2 & 1, (intValue2 & 17) != 16)) {
                    ThemedTextKt.ThemedTextImpl(Assertions.loadIcon(this.iconResOrBitrate, 0, composer2), null, ed5.j(Dimens.INSTANCE, 18.0f), 0L, composer2, 440, 8);
                    Remember.spacer(ed5.k(Dimens.INSTANCE, 8.0f, 1.0f), composer2, 6);
                    mv5.c(str4, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, Palette.captionStyle, composer2, 0, 0, 131070);
                    return unit;
                }
                composer2.Y();
                return unit;
            }
            default: {
                VideoDetails details = (VideoDetails) this.payload;
                i82 composer3 = (i82) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                if (composer3.V(intValue3 & 1, (intValue3 & 17) != 16)) {
                    // The resolution is shown as width × height, for example 1920 × 1080.
                    String resolutionLabel = Strings.resolve(R.string.video_resolution, composer3);
                    StringBuilder sb = new StringBuilder();
                    sb.append(details.width);
                    sb.append(" \u00d7 ");
                    sb.append(details.height);
                    FlagUtils.infoRow(resolutionLabel, sb.toString(), null, null, null, composer3, 0, 28);
                    FlagUtils.infoRow(Strings.resolve(R.string.video_original_size, composer3), VideoViewModel.formatFileSize(details.fileSize), null, null, null, composer3, 0, 28);
                    int i6 = this.iconResOrBitrate;
                    // The bitrate is divided by 1,000,000 and shown with one decimal, so 8,500,000
                    // becomes "8.5 Mbps". String.format without a locale uses the default one, so
                    // the decimal separator follows the device.
                    Object[] objArr = {Double.valueOf(((double) i6) / 1000000.0d)};
                    FlagUtils.infoRow(Strings.resolve(R.string.video_bitrate_title, composer3), String.format("%.1f Mbps", Arrays.copyOf(objArr, 1)), null, null, null, composer3, 0, 28);
                    FlagUtils.infoRow(Strings.resolve(R.string.video_duration, composer3), VideoViewModel.formatDuration(details.duration), null, null, null, composer3, 0, 28);
                } else {
                    composer3.Y();
                }
                return unit;
            }
        }
    }

    /**
     * The variant is taken as given. Any value other than 0 or 1 reaches the default branch, which
     * casts the payload to VideoDetails.
     */
    public VideoInfoContent(String str, int iconRes, int variant) {
        this.variant = variant;
        this.iconResOrBitrate = iconRes;
        this.payload = str;
    }
}

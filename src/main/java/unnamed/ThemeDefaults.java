/*
 * A composable container that wraps content together with a background lambda. It skips when
 * neither argument changed and registers a restart block so it can run again. The class also holds
 * a text style factory and three color constants.
 */
package unnamed;

public abstract class ThemeDefaults {
    public static final void ThemedContainer(final ValueProducer background, final ValueProducer content, Composer composer, final int i) {
        int i2;
        composer.startRestartGroup(1893323503);
        // Bits 1 and 2 of i2 record background (4 when changed, 2 when the same) and bits 4 and 5
        // record content (32 or 16), unless the caller already set them. For example, i = 0 with
        // only background changed gives 4|16 = 20, and 20&19 = 16, which is not 18, so the body
        // runs.
        if ((i & 6) == 0) {
            i2 = (composer.changed(background) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(content) ? 32 : 16;
        }
        if (!composer.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            composer.skipToGroupEnd();
        } else {
            // ((i2>>3)&14) shifts the content bits down for the container's first parameter, so i2
            // = 20 passes 2|384 = 386.
            ContainerComposables.container(content, null,
                    ComposeMutation.rememberLambda(1486052230, new ContentPairLambda(content, background, 4), composer),
                    composer, ((i2 >> 3) & 14) | 384, 2);
        }
        RecomposeScope u = composer.endRestartGroup();
        if (u != null) {
            // Stores a lambda holding the same background, content and i, so the scope can run
            // this function again later.
            u.block = new ThemedContainerLambda(background, content, i, 0);
        }
    }

    public static final TextStyleSpec styleOf(long size, FontWeightSpec fontWeight) {
        return new TextStyleSpec(0L, size, fontWeight, 0L, 0, 0L, new PlatformTextOptions(true), 16252921);
    }

    public static final long accentColor = BundleDecoder.toColorValue(4281940024L);
    public static final long blackColor = BundleDecoder.toColorValue(4278190080L);
    public static final long primaryColor = BundleDecoder.toColorValue(4278222043L);
}

/*
 * Builds the stream-configuration combinations for one preview size and one primary size. Each
 * Configs pairs a PRIV output at the preview size with a still output at the primary size, all
 * under the same use case co5.e.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ImageCodecs {
    public static final LazyValue lazyPrimary = new LazyValue(new ImageFactory(18));
    public static final LazyValue lazySecondary = new LazyValue(new ImageFactory(19));

    /**
     * Returns a new list of two Configs in fixed order: JPEG first, then JPEG_R. Both reuse the
     * sizes given.
     */
    public static ArrayList createImageFormatPairs(ImageSize preview, ImageSize primary) {
        ArrayList result = new ArrayList();

        Configs pair1 = new Configs();
        StreamUseCase useCase = co5.e;
        pair1.add(ControlShakeType.of(bo5.PRIV, preview, useCase));
        pair1.add(ControlShakeType.of(bo5.JPEG, primary, useCase));
        result.add(pair1);

        Configs pair2 = new Configs();
        pair2.add(ControlShakeType.of(bo5.PRIV, preview, useCase));
        pair2.add(ControlShakeType.of(bo5.JPEG_R, primary, useCase));
        result.add(pair2);

        return result;
    }
}

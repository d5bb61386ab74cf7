/*
 * Animates a colour during composition. It pairs the colour with a d46 converter built for its
 * colour space and hands both, with spec, to hh.c under the label ColorAnimation.
 */
package unnamed;

public abstract class ColorAnimationKt {
    static {
        ky.F(0.0F, 0.0F, null, 7);
    }

    public static final tj5 animateColor(long color, qi5 spec, i82 composer) {
        // The converter is remembered until the colour space changes.
        boolean changed = composer.f(yk0.e(color));
        Object cached = composer.Q();
        // tq0.a marks an empty slot, so the first composition also builds the converter.
        if (changed || cached == tq0.a) {
            ml0 colorSpace = yk0.e(color);
            qa toVector = qa.w;
            g8 fromVector = new g8(9, colorSpace);
            d46 converter = new d46(toVector, fromVector);
            composer.n0(converter);
            cached = converter;
        }
        d46 converter = (d46) cached;
        return hh.c(new yk0(color), converter, spec, null, "ColorAnimation", composer, 0, 8);
    }
}

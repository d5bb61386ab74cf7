/*
 * Builds scale modifiers: a default ScaleElement at factor 1.0, or a ScaleModifierElement appended
 * to an existing chain.
 */
package unnamed;

public final class ComposeModifiers {
    public static final ComposeModifiers INSTANCE = new ComposeModifiers();

    public static Modifier defaultModifier() {
        return new ScaleElement(1.0f, true);
    }

    public final Modifier applyTo(Modifier $this$applyTo, ScaleSpec scaleSpec) {
        return $this$applyTo.then(new ScaleModifierElement(scaleSpec));
    }
}

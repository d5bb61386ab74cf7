/*
 * Holds four shared ActionOptions, each built once during class initialisation from one
 * SpringPreset, the flag false and its own fixed integer.
 */
package unnamed;

public abstract class SpringConstants {
    public static final ActionOptions GentleSpring;
    public static final ActionOptions QuickSpring;
    public static final ActionOptions SoftSpring;
    public static final ActionOptions StandardSpring;

    static {
        // Each constant pairs one preset with a distinct number, and none depends on another.
        SpringPreset spec = SpringPreset.standard;
        StandardSpring = new ActionOptions(spec, false, -489887388);
        SpringPreset spec2 = SpringPreset.quick;
        QuickSpring = new ActionOptions(spec2, false, 1629163587);
        SpringPreset spec3 = SpringPreset.gentle;
        GentleSpring = new ActionOptions(spec3, false, -546752734);
        SpringPreset spec4 = SpringPreset.soft;
        SoftSpring = new ActionOptions(spec4, false, 1572298241);
    }
}

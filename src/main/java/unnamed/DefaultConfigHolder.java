/*
 * Holds one shared default ActionOptions built with SeekForward and false.
 */
package unnamed;

public abstract class DefaultConfigHolder {
    public static final ActionOptions defaultConfig = new ActionOptions(MediaControlComposables.SeekForward, false, -1548712596);
}

/*
 * Immutable grouping of three components, each set once by the constructor so they are passed
 * around together.
 */
package unnamed;

public final class ServiceBundle {
    public final PrimaryComponent primary;
    public final DelegatingListener secondary;
    public final TertiaryComponent tertiary;

    public ServiceBundle(PrimaryComponent primary, DelegatingListener secondary, TertiaryComponent tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }
}

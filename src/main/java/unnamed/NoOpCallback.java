/*
 * Subclass of VendorSettingsHelper whose dispose does nothing. INSTANCE is built once, when the
 * class is initialized.
 */
package unnamed;

public final class NoOpCallback extends VendorSettingsHelper {
    public static final NoOpCallback INSTANCE;

    static {
        NoOpCallback instance = new NoOpCallback();
        INSTANCE = instance;
    }

    public NoOpCallback() {
        super();
    }

    @Override
    public final void dispose() {
    }
}

/*
 * Holds three colour constants built from ARGB longs and resolves a PaymentViewModel for the
 * current composition from the nearest store owner.
 */
package unnamed;

public abstract class ViewModelLocator {
    public static final int NONE = 0b00000000000000000000000000000000;
    public static final long primaryColor = BundleDecoder.fromArgb(4294937406L);
    public static final long secondaryColor = BundleDecoder.fromArgb(4293548377L);
    public static final long tertiaryColor = BundleDecoder.fromArgb(4278698336L);

    public static final PaymentViewModel resolveViewModel(Composer $composer) {
        Object storeProvider = $composer.consume(StoreOwnerLocal.current);
        // With no store owner in scope, ErrorReporter.error is called with a message, and null is
        // returned if that call returns.
        if (storeProvider != null) {
            StoreOwner owner = (StoreOwner) storeProvider;
            ViewModelExtras factoryState = ExtrasProvider.resolveDelegateState(owner);
            // The view model is looked up by its Kotlin class with a null key, using extras taken
            // from the owner.
            return (PaymentViewModel) FlagUtils.getViewModel(ClassReflection.kotlinClass(PaymentViewModel.class), owner,
                    null, factoryState, $composer);
        }
        ErrorReporter.error("Required value was null.");
        return null;
    }
}

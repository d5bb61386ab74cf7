/*
 * Reports whether a platform feature is available, with kind set by the constructor used. Kind 0
 * comes from the reflective check on a class, kind 1 from the no-argument form and kind 2 from the
 * SslOptions form.
 */
package unnamed;

import android.os.Build;

public final class SslFeatureCheck implements FeatureCheck {

    public static final ViewCompositionStrategies STRATEGIES = new ViewCompositionStrategies(20);

    public final int kind;

    /**
     * Throws NoSuchMethodException unless cls declares setUseSessionTickets(boolean) itself and
     * has public, possibly inherited, setHostname(String), getAlpnSelectedProtocol() and
     * setAlpnProtocols(byte[]).
     */
    public SslFeatureCheck(Class cls) throws NoSuchMethodException {
        this.kind = 0;
        cls.getDeclaredMethod("setUseSessionTickets", boolean.class).getClass();
        cls.getMethod("setHostname", String.class);
        cls.getMethod("getAlpnSelectedProtocol", null);
        cls.getMethod("setAlpnProtocols", byte[].class);
    }

    @Override
    public final boolean isSupported() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                boolean supported = SslPlatform.supported;
                return SslPlatform.supported;
            }
            // Kind 1 needs a Dalvik VM on API 29 or later; kind 2 always answers true.
            case 1: {
                PlatformHolder platformHolder = PlatformHolder.INSTANCE;
                return MagicPosition.isDalvikVm() && Build.VERSION.SDK_INT >= 29;
            }
            default:
                return true;
        }
    }

    public SslFeatureCheck(SslOptions sslOptions) {
        this.kind = 2;
    }

    public SslFeatureCheck() {
        this.kind = 1;
    }
}

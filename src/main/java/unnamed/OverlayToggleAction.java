/*
 * Turns one of three overlay kinds on or off through the owning controller. The index picks the
 * key and the matching update variant.
 */
package unnamed;

public final class OverlayToggleAction implements ValueProducer {
    public final int index;
    public final OverlayController owner;
    public final boolean enabled;

    public OverlayToggleAction(OverlayController overlayController, boolean z, int i) {
        this.index = i;
        this.owner = overlayController;
        this.enabled = z;
    }

    @Override
    public final Object invoke() {
        // Index 0 maps to region_border with variant 5, and 1 to recording_pilot with variant 4.
        // Any other index maps to floating_controls with variant 1.
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        boolean z = this.enabled;
        OverlayController overlayController = this.owner;
        switch (i) {
            case 0:
                // getClass here fails fast with NullPointerException if the controller is null.
                overlayController.getClass();
                overlayController.update("region_border", z, new OverlayUpdate(overlayController, z, null, 5));
                return unit;
            case 1:
                overlayController.getClass();
                overlayController.update("recording_pilot", z, new OverlayUpdate(overlayController, z, null, 4));
                return unit;
            default:
                overlayController.getClass();
                overlayController.update("floating_controls", z, new OverlayUpdate(overlayController, z, null, 1));
                return unit;
        }
    }
}

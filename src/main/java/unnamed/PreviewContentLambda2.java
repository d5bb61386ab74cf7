/*
 * Composable content lambda that passes its eight captured values to UiHelpersKt.DropDownMenu, or
 * calls skipToGroupEnd when the composer declines to run it.
 */
package unnamed;

public final class PreviewContentLambda2 implements TwoArgFunction {
    public final MeasureTarget previewState;
    public final long streamConfig;
    public final UiModifier aspectRatio;
    public final StateHolder onUpdate;
    public final ActionOptions surfaceConfig;
    public final StreamConfig cameraRepo;
    public final CameraSettings cameraConfig;
    public final float frameRate;

    public PreviewContentLambda2(UiModifier aspectRatio, CameraSettings cameraConfig, StateHolder onUpdate, StreamConfig cameraRepo, MeasureTarget previewState, long streamConfig, float frameRate, ActionOptions surfaceConfig) {
        this.aspectRatio = aspectRatio;
        this.cameraConfig = cameraConfig;
        this.onUpdate = onUpdate;
        this.cameraRepo = cameraRepo;
        this.previewState = previewState;
        this.streamConfig = streamConfig;
        this.frameRate = frameRate;
        this.surfaceConfig = surfaceConfig;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int intValue = ((Number) obj2).intValue();
        // obj2 carries change flags: bit 0 goes to shouldExecute as it is, and the second argument
        // is false only when the low two bits equal 2.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            // The fields are passed in their own order, which differs from the constructor's
            // parameter order.
            UiHelpersKt.DropDownMenu(this.aspectRatio, this.cameraConfig, this.onUpdate, this.cameraRepo, this.previewState, this.streamConfig, this.frameRate, this.surfaceConfig, composer, 384);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}

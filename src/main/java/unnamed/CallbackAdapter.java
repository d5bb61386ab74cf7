/*
 * Adapts a one-argument callback onto a RecordingOverlayHost, with kind choosing the branch: kind
 * 0 stores a ToolState as the host's drawingConfig and forwards it to onShortcutRequest, and any
 * other kind stores a CameraConfig as cameraConfig and forwards it to onShortcutDismiss.
 */
package unnamed;

public final class CallbackAdapter implements Callback {
    public final int kind;
    public final RecordingOverlayHost owner;

    public CallbackAdapter(RecordingOverlayHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        RecordingOverlayHost host = this.owner;
        switch (n) {
            default: {
                CameraConfig cameraConfig = (CameraConfig) object;
                // The getClass() call acts as a null check, so a null argument throws before the
                // host is changed.
                cameraConfig.getClass();
                host.cameraConfig = cameraConfig;
                host.onShortcutDismiss.invoke(cameraConfig);
                return unit;
            }
            case 0:
        }
        ToolState toolState = (ToolState) object;
        toolState.getClass();
        host.drawingConfig = toolState;
        host.onShortcutRequest.invoke(toolState);
        return unit;
    }
}

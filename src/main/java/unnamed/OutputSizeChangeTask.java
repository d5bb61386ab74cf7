/*
 * Runnable that hands a new output width and height to one of three kinds of target, chosen by
 * kind. Kinds 0 and 1 forward the size to a listener reached through the target. Any other kind
 * stores the size into a record config and notifies that config's listeners only when a dimension
 * actually changed.
 */
package unnamed;

public final class OutputSizeChangeTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int width;
    public final int height;

    public OutputSizeChangeTask(Object target, int width, int height, int kind) {
        // kind decides how target is cast in run, so the pair must be given consistently or run
        // throws ClassCastException.
        this.kind = kind;
        this.target = target;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        int height = this.height;
        int width = this.width;
        Object target = this.target;

        switch (this.kind) {
            case 0:
                ((SurfaceSizeRelay) target).surface.listener.onOutputSizeChanged(width, height);
                return;
            case 1:
                ((OnSurfaceCreatedListener) ((SurfaceOutputRelay) target).next).sizeListener.onOutputSizeChanged(width, height);
                return;
            default:
                IRecordConfig iRecordConfig = (IRecordConfig) target;
                boolean widthChanged = iRecordConfig.width != width;
                iRecordConfig.width = width;
                boolean heightChanged = iRecordConfig.height != height;
                iRecordConfig.height = height;
                // Both fields are written before the check, so a change in one dimension alone
                // fires one notification. For example, 1280x720 to 1280x1080 sets only
                // heightChanged.
                if (widthChanged || heightChanged) {
                    iRecordConfig.invokeListeners();
                }
                return;
        }
    }
}

/*
 * Reacts to a media action result by handing it to the PreviewBinder and then, when it is a
 * matching gallery export, running the onDone action. The result is consumed before the check,
 * whatever its type. The mode decides what counts as a match: mode 0 needs a single
 * EXPORT_TO_GALLERY operation, and any other mode needs a BATCH_EXPORT_TO_GALLERY operation with a
 * positive count.
 */
package unnamed;

public final class GalleryExportHandler implements Callback3 {

    public final PreviewBinder exporter;
    public final Action onDone;
    public final int mode;

    public GalleryExportHandler(PreviewBinder previewBinder, Action action, int i) {
        this.mode = i;
        this.exporter = previewBinder;
        this.onDone = action;
    }

    @Override
    public final Object invoke(Object value) {
        int currentMode = this.mode;
        Unit unit = Unit.INSTANCE;
        Action action = this.onDone;
        PreviewBinder previewBinder = this.exporter;
        MediaActionResult result = (MediaActionResult) value;
        switch (currentMode) {
            case 0: {
                previewBinder.consumeMediaActionResult(result);
                if ((result instanceof FileOperationResult) && ((FileOperationResult) result).kind == FileOperation.EXPORT_TO_GALLERY) {
                    action.invoke();
                }
                return unit;
            }
            default: {
                previewBinder.consumeMediaActionResult(result);
                if (result instanceof FileOperationResult) {
                    FileOperationResult fileResult = (FileOperationResult) result;
                    // A batch result with count 0 is still consumed but does not trigger onDone.
                    if (fileResult.kind == FileOperation.BATCH_EXPORT_TO_GALLERY && fileResult.count > 0) {
                        action.invoke();
                    }
                }
                return unit;
            }
        }
    }
}

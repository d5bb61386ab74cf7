/*
 * Callback over a ScreenshotCompletionPreviewActivity whose mode picks one of two bodies. Mode 0
 * wraps a mode-1 instance of this same class with ComposeMutation.rememberComposable and passes it
 * to PreviewSurface.show. Any other mode reads the activity's location value and passes it to
 * gn2.e, together with callbacks bound to the activity's dismissPreview and viewScreenshot
 * methods. Both bodies cast their two arguments to a composer and an int flag word, and both
 * return j66.a.
 */
package unnamed;

import com.zenratia.irecordscreen.ui.tools.ScreenshotCompletionPreviewActivity;

public final class PreviewContentLambda implements d72 {
    /**
     * Zero selects the outer preview body; any other value selects the location-and-callbacks
     * body.
     */
    public final int mode;
    public final ScreenshotCompletionPreviewActivity activity;

    public PreviewContentLambda(ScreenshotCompletionPreviewActivity screenshotCompletionPreviewActivity, int i) {
        this.mode = i;
        this.activity = screenshotCompletionPreviewActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        j66 unit = j66.a;
        i82 composer = (i82) obj;
        int intValue = ((Integer) obj2).intValue();
        ScreenshotCompletionPreviewActivity screenshotCompletionPreviewActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = ScreenshotCompletionPreviewActivity.DEFAULT_VALUE;
                // The first argument is bit 0 of intValue, and the second is true unless the low
                // two bits equal 2. For example, 2 gives (0, false) and 3 gives (1, true). When V
                // returns false, only Y is called.
                if (composer.V(intValue & 1, (intValue & 3) != 2)) {
                    // The nested instance gets mode 1, so when invoked it runs the default branch
                    // below. The key 1662450698 and the values 48 and 1 are passed on as given.
                    PreviewSurface.show(false, ComposeMutation.rememberComposable(1662450698, new PreviewContentLambda(screenshotCompletionPreviewActivity, 1), composer), composer, 48, 1);
                } else {
                    composer.Y();
                }
                return unit;
            default:
                int i3 = ScreenshotCompletionPreviewActivity.DEFAULT_VALUE;
                if (composer.V(intValue & 1, (intValue & 3) != 2)) {
                    String str = (String) screenshotCompletionPreviewActivity.location.getValue();
                    boolean changedActivity = composer.h(screenshotCompletionPreviewActivity);
                    Object dismissValue = composer.Q();
                    CacheSentinel empty = ComposeDefaults.EMPTY;
                    // The dismiss lambda is rebuilt only when h reports a change for this activity
                    // or Q returned the EMPTY sentinel. Otherwise the stored value is reused, and
                    // a new one is handed to n0 so a later Q read can return it.
                    if (changedActivity || dismissValue == empty) {
                        SwitchedLambda dismissLambda = new SwitchedLambda(1, screenshotCompletionPreviewActivity, ScreenshotCompletionPreviewActivity.class, "dismissPreview", "dismissPreview(Z)V", 0, 15);
                        composer.n0(dismissLambda);
                        dismissValue = dismissLambda;
                    }
                    // The stored value must be both a TaskBase and a Callback; any other type
                    // throws ClassCastException here.
                    Callback dismissCallback = (Callback) (TaskBase) dismissValue;

                    boolean changedActivity1 = composer.h(screenshotCompletionPreviewActivity);
                    Object viewValue = composer.Q();
                    // This is the same rebuild-or-reuse check, done for the viewScreenshot binding
                    // after the dismiss one.
                    if (changedActivity1 || viewValue == empty) {
                        viewValue = new SwitchedLambda(1, screenshotCompletionPreviewActivity, ScreenshotCompletionPreviewActivity.class, "viewScreenshot", "viewScreenshot(Z)V", 0, 16);
                        composer.n0(viewValue);
                    }
                    gn2.e(str, dismissCallback, (Callback) (TaskBase) viewValue, composer, 0);
                } else {
                    composer.Y();
                }
                return unit;
        }
    }
}

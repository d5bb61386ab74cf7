/*
 * Holds two UI bodies for the in-app web screen in one class, picked by index. Index 0 wraps,
 * through ThemeContainer.wrap, a remembered holder of an index-1 instance for the same activity.
 * Index 1 reads the activity's page title, web view, progress, fullscreen flag and custom view and
 * passes them, with two remembered callbacks, to ComposeSharedHelpers.WebViewDialog. Both bodies
 * skip their group when composer.shouldRun declines, and both return UnitResult.INSTANCE.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import com.zenratia.irecordscreen.ui.web.InAppWebActivity;

public final class WebViewContentLambda implements Func2 {
    public final int index;
    public final InAppWebActivity activity;

    public WebViewContentLambda(InAppWebActivity inAppWebActivity, int i) {
        this.index = i;
        this.activity = inAppWebActivity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int index = this.index;
        UnitResult unit = UnitResult.INSTANCE;
        switch (index) {
            case 0: {
                UiComposer composer = (UiComposer) p1;
                int flags = (Integer) p2;
                int defaultValue = InAppWebActivity.DEFAULT_VALUE;
                // shouldRun receives bit 0 of flags and whether the low two bits differ from 2, so
                // flags = 2 gives shouldRun(0, false).
                if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
                    ThemeContainer.wrap(false, RecordingUtils.rememberCallbackHolder(552769159, new WebViewContentLambda(this.activity, 1), composer), composer, 48, 1);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            default: {
                UiComposer composer2 = (UiComposer) p1;
                int flags2 = (Integer) p2;
                int defaultValue2 = InAppWebActivity.DEFAULT_VALUE;
                if (composer2.shouldRun(flags2 & 1, (flags2 & 3) != 2)) {
                    InAppWebActivity inAppWebActivity = this.activity;
                    String title = inAppWebActivity.pageTitle;
                    WebView webView = inAppWebActivity.webView;
                    // An unset webView throws through throwUninitialized, and the following throw
                    // null only ends the path.
                    if (webView == null) {
                        MediaHelpers.throwUninitialized("webView");
                        throw null;
                    }
                    int progress = inAppWebActivity.stateHolder.getIntValue();
                    boolean fullscreen = (Boolean) inAppWebActivity.fullscreenState.getValue();
                    View customView = (View) inAppWebActivity.customViewHolder.getValue();
                    boolean changed = composer2.changed(inAppWebActivity);
                    Object remembered = composer2.rememberedValue();
                    ComposeNullMarker composeNullMarker = ComposerEmpties.EMPTY;
                    // The navigateBack task is rebuilt only when the activity changed or nothing
                    // was remembered yet (the EMPTY marker); otherwise the stored task is reused.
                    if (changed || remembered == composeNullMarker) {
                        DispatchTask navigateBack = new DispatchTask(0, inAppWebActivity, InAppWebActivity.class, "navigateBack", "navigateBack()V", 0, 18);
                        composer2.updateRememberedValue(navigateBack);
                        remembered = navigateBack;
                    }
                    Func0 onBack = (Func0) (TaskBase) remembered;
                    // The second callback follows the same pattern, and the two rememberedValue
                    // reads always happen in this fixed order.
                    boolean changed2 = composer2.changed(inAppWebActivity);
                    Object remembered2 = composer2.rememberedValue();
                    if (changed2 || remembered2 == composeNullMarker) {
                        remembered2 = new ActivityAction(17, inAppWebActivity);
                        composer2.updateRememberedValue(remembered2);
                    }
                    ComposeSharedHelpers.WebViewDialog(title, webView, progress, fullscreen, customView, onBack, (Func0) remembered2, composer2, 0);
                } else {
                    composer2.skipGroup();
                }
                return unit;
            }
        }
    }
}

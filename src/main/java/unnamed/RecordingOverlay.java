/*
 * Holds an overlay's application context, window manager, clock, preferences, settings, event bus
 * and UI state. hide removes the current overlay view, if there is one. It clears the fields
 * first, so repeated calls do nothing.
 */
package unnamed;

import android.content.Context;
import android.view.WindowManager;

public final class RecordingOverlay {

    public final Context appContext;

    public final WindowManager windowManager;

    public final OverlayClock clock;

    public final HttpClient preferences;

    public final MutableStateHolder enabledState;

    public final ToolState settings;

    public final ViewLifecycleOwner animationState;

    public boolean visible;

    public final EventBus eventBus;

    public ComposeHostView overlayView;

    public RecordingOverlay(Context context, ToolState settings, EventBus eventBus, OverlayClock clock, HttpClient preferences) {
        this.settings = settings;
        this.eventBus = eventBus;
        this.clock = clock;
        this.preferences = preferences;
        this.appContext = context.getApplicationContext();
        // The WindowManager is resolved from the application context, not from the context passed
        // in.
        this.windowManager = (WindowManager) appContext.getSystemService(WindowManager.class);
        this.animationState = new ViewLifecycleOwner();
        // The enabled state starts as true.
        this.enabledState = Assertions.stateOf(true);
    }

    public final void hide() {
        ComposeHostView composeHostView = this.overlayView;
        if (composeHostView == null) return;
        // The fields are cleared before removal, so a second or reentrant call returns early.
        this.overlayView = null;
        this.visible = false;
        this.animationState.clear();
        Object result = UnitValue.INSTANCE;
        try {
            // If removal throws, the failure is logged at level 5 and the view is still disposed
            // below.
            this.windowManager.removeViewImmediate(composeHostView);
        } catch (Throwable th) {
            result = new FailureResult2(th);
        }
        Throwable exceptionOrNull = LoadResult.exceptionOrNull(result);
        if (exceptionOrNull != null) {
            VendorSettingsHelper.log2(5, "DrawingOverlay",
                    "hide: remove view failed",
                    exceptionOrNull);
        }
        // dispose runs whether or not removal succeeded.
        composeHostView.dispose();
        VendorSettingsHelper.logInfo("DrawingOverlay", "hide: resources released");
    }
}

/*
 * Runnable that applies one of two deferred UI updates to a floating shortcut view, chosen by the
 * action code given at construction. Action 0 hides the main button and shows one side handle,
 * picked by which half of the work area the controls sit in. Any other action removes the menu.
 * Each view field is null-checked and skipped when absent.
 */
package unnamed;

import android.view.View;
import android.view.WindowManager;

public final class CompactViewVisibilityUpdater implements Runnable {
    public final int action;
    public final FloatingShortcutView shortcutView;

    public CompactViewVisibilityUpdater(FloatingShortcutView shortcutView, int action) {
        this.action = action;
        this.shortcutView = shortcutView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        FloatingShortcutView shortcutView = this.shortcutView;
        switch (action) {
            case 0:
                // Outside an active recording state, or in any display mode other than compact,
                // action 0 does nothing.
                if (FloatingShortcutView.isActiveState(shortcutView.recordingState) && shortcutView.displayMode == ToolStyle.COMPACT) {
                    View mainButton = shortcutView.mainButtonLayout;
                    if (mainButton != null) {
                        // 4 is View.INVISIBLE, so the button keeps its layout space while hidden.
                        mainButton.setVisibility(4);
                    }
                    WindowManager.LayoutParams layoutParams = shortcutView.controlsParams;
                    // Controls right of the work area's center show the stop handle, otherwise the pause handle.
                    boolean rightSide = (layoutParams != null ? layoutParams.x : 0) > shortcutView.getWorkArea().centerX();
                    View pauseHandle = shortcutView.pauseHandleLayout;
                    // 8 is View.GONE and 0 is View.VISIBLE, so exactly one handle is shown. A null
                    // controlsParams counts as x 0, which picks the pause handle whenever the work
                    // area's center is at or right of 0.
                    if (rightSide) {
                        if (pauseHandle != null) {
                            pauseHandle.setVisibility(8);
                        }
                        View stopHandle = shortcutView.stopHandleLayout;
                        if (stopHandle != null) {
                            stopHandle.setVisibility(0);
                        }
                    } else {
                        if (pauseHandle != null) {
                            pauseHandle.setVisibility(0);
                        }
                        View stopHandle = shortcutView.stopHandleLayout;
                        if (stopHandle != null) {
                            stopHandle.setVisibility(8);
                        }
                    }
                }
                return;
            default:
                shortcutView.removeMenu();
                return;
        }
    }
}

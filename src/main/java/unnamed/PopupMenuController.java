/*
 * Builds and shows a menu popup on demand. createPopup picks a cascading or a single-list popup by
 * screen size, copies this controller's settings into it, and caches it until dismiss clears the
 * cache. Settings changed after creation reach the popup only after the next rebuild.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.garlerix.screen.record.R;

public class PopupMenuController {
    public final Context context;
    public final MenuBuilder menu;
    public final boolean overflowOnly;
    /**
     * Passed to each popup as its dismiss listener.
     */
    public final PopupDismissListener touchInterceptor;
    public View anchorView;
    public MenuItemCallback adapter;
    public PopupWindow.OnDismissListener dismissListener;
    public MenuPopup popup;
    public boolean overlapAnchor;
    public int gravity;

    public final int popupMaxWidth;

    public PopupMenuController(Context context, MenuBuilder menu, View view, boolean overflowOnly, int popupMaxWidth, int popupStyleRes) {
        this.gravity = 8388611;
        this.touchInterceptor = new PopupDismissListener(this);
        this.context = context;
        this.menu = menu;
        this.anchorView = view;
        this.overflowOnly = overflowOnly;
        this.popupMaxWidth = popupMaxWidth;
    }

    public final MenuPopup createPopup() {
        MenuPopup popup;
        MenuPopup menuPopup = this.popup;
        if (menuPopup == null) {
            Context context = this.context;
            Display defaultDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
            Point point = new Point();
            defaultDisplay.getRealSize(point);
            // Uses the smaller side of the real display size, so rotation does not change the
            // choice; at or above the dimension resource, the cascading popup is used.
            if (Math.min(point.x, point.y) >= context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width)) {
                popup = new CascadingPopup(this.context, this.anchorView, this.popupMaxWidth, this.overflowOnly);
            } else {
                popup = new SingleMenuPopup(this.context, this.menu, this.anchorView, this.popupMaxWidth, this.overflowOnly);
            }
            menuPopup = popup;
            menuPopup.addMenu(this.menu);
            menuPopup.setOnDismissListener(this.touchInterceptor);
            menuPopup.setAnchorView(this.anchorView);
            menuPopup.setCallback(this.adapter);
            // overlapAnchor is passed on as the force-show-icon setting.
            menuPopup.setForceShowIcon(this.overlapAnchor);
            menuPopup.setGravity(this.gravity);
            this.popup = menuPopup;
        }
        return menuPopup;
    }

    public final boolean isShowing() {
        ShowablePopup showable = this.popup;
        return showable != null && showable.isShowing();
    }

    public void dismiss() {
        // Dropping the cached popup makes the next show build a fresh one with the current
        // settings.
        this.popup = null;
        PopupWindow.OnDismissListener onDismissListener = this.dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public final void showAt(int x, int y, boolean setForce, boolean overlap) {
        MenuPopup createPopup = createPopup();
        createPopup.setShowTitle(overlap);
        if (setForce) {
            // When gravity resolves to right for the anchor's layout direction, x is shifted left
            // by the anchor width.
            if ((Gravity.getAbsoluteGravity(this.gravity, this.anchorView.getLayoutDirection()) & 7) == 5) {
                x -= this.anchorView.getWidth();
            }
            createPopup.setHorizontalOffset(x);
            createPopup.setVerticalOffset(y);
            // The epicenter is a 48 dp square centered on (x, y). Example: density 2 gives a half
            // size of 48, so x 100, y 200 yields Rect(52, 152, 148, 248).
            int halfTouchSize = (int) ((this.context.getResources().getDisplayMetrics().density * 48.0f) / 2.0f);
            createPopup.epicenterBounds = new Rect(x - halfTouchSize, y - halfTouchSize, x + halfTouchSize, y + halfTouchSize);
        }
        createPopup.show();
    }
}

/*
 * Popup presenter for a menu model. It measures the item width once for each change of items,
 * shows the items in a list popup anchored to a view, and closes the menu when the popup is
 * dismissed. show makes this object the window's dismiss listener and the list's key listener, and
 * it registers global-layout and attach-state listeners on the anchor. onDismiss removes those
 * listeners and marks the instance dismissed. After that, isShowing stays false and show reports
 * an illegal state. Submenus open in a new PopupMenuController that shares the callback and takes
 * over the dismiss listener.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlerix.screen.record.R;

public final class StandardMenuPopup extends MenuPopupBase implements
        PopupWindow.OnDismissListener, View.OnKeyListener {
    /**
     * The larger of half the display width and the preference dialog width dimension. For example,
     * a 1080-pixel-wide display gives 540 unless the dimension is wider.
     */
    public final int popupMaxWidth;
    public final int defStyleAttr;
    public final Context context;
    public final MenuModel menu;
    public final MenuItemAdapter adapter;
    public final boolean overflowMode;
    public final MenuListPopup popupHelper;
    /**
     * True once contentWidth has been measured for the current items. onItemsChanged sets it back
     * to false so the next show measures again.
     */
    public boolean itemsChanged;
    /**
     * Observer that the global-layout listener was added to. null means none is registered.
     */
    public ViewTreeObserver viewTreeObserver;
    public PopupWindow.OnDismissListener dismissListener;
    /**
     * Copied from anchor in show. Listener cleanup and submenu placement use this copy, while
     * setAnchorView changes only anchor.
     */
    public View anchorView;
    public View anchor;
    public MenuItemCallback callback;
    /**
     * Set in onDismiss and never cleared in this class, so a dismissed instance cannot be shown
     * again.
     */
    public boolean dismissed;
    public boolean showTitle;
    public int contentWidth;
    public int gravity = 0;

    /**
     * Both listeners are kept as fields so onDismiss can remove the same instances that show
     * added.
     */
    public final GlobalLayoutHandler globalLayoutListener = new GlobalLayoutHandler(3, this);
    public final AttachStateHandler attachStateListener = new AttachStateHandler(2, this);

    public StandardMenuPopup(Context context, MenuModel menu,
            View anchor, int defStyleAttr, boolean overflowOnly) {
        this.context = context;
        this.menu = menu;
        this.overflowMode = overflowOnly;
        this.adapter = new MenuItemAdapter(menu,
                LayoutInflater.from(context), overflowOnly, R.layout.abc_popup_menu_item_layout);
        this.defStyleAttr = defStyleAttr;
        Resources res = context.getResources();
        this.popupMaxWidth = Math.max(res.getDisplayMetrics().widthPixels / 2,
                res.getDimensionPixelSize(R.dimen.abc_config_prefDialogWidth));
        this.anchor = anchor;
        popupHelper = new MenuListPopup(context, null, defStyleAttr);
        menu.addMenuPresenter(this, context);
    }

    @Override
    public final boolean isShowing() {
        // Also requires that this popup was not dismissed, so it reports false after onDismiss
        // even if the window object says otherwise.
        return !dismissed && popupHelper.popupWindow.isShowing();
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuModel subMenu) {
        // A submenu with no visible items is not opened, and false is returned.
        if (subMenu.hasVisibleItems()) {
            // Creates submenu popup
            PopupMenuController subPopup = new PopupMenuController(
                    context, subMenu, anchorView, overflowMode, defStyleAttr, 0 /*defStyleRes*/);
            // The submenu controller takes the same callback. If its popup already exists, that
            // popup gets the callback too.
            MenuItemCallback subCallback = subPopup.callback = callback;
            MenuPopupBase popup = subPopup.popup;
            if (popup != null) {
                popup.setCallback(subCallback);
            }

            // Set whether the submenu has icons.
            int size = subMenu.items.size();
            // Icons are forced on the submenu when any visible item has one. For example, one
            // visible item with an icon among five is enough.
            boolean hasIcons = false;
            for (int index = 0; index < size; index++) {
                MenuItem item = subMenu.getItem(index);
                if (item.isVisible() && item.getIcon() != null) {
                    hasIcons = true;
                    break;
                }
            }
            subPopup.forceShowIcon = hasIcons;
            MenuPopupBase iconPopup = subPopup.popup;
            if (iconPopup != null) {
                iconPopup.setForceShowIcon(hasIcons);
            }

            subPopup.dismissListener = dismissListener;
            // Hand the dismiss listener over to the submenu popup.
            dismissListener = null;
            // dismissListener was cleared just above, so if this close dismisses this popup,
            // onDismiss finds no listener to call.
            menu.close(false /*closeAllMenus*/);
            final MenuListPopup subPopupHelper = popupHelper;
            int horizontalOffset = subPopupHelper.horizontalOffset;
            // Offsets are read from this popup so the submenu opens at the same place.
            int verticalOffset = subPopupHelper.getVerticalOffset();

            // Gravity is resolved against the anchor's layout direction. When it resolves to
            // right, the submenu shifts by the anchor's width, so offset 0 with a 48-pixel anchor
            // becomes 48.
            if ((Gravity.getAbsoluteGravity(gravity, anchor.getLayoutDirection())
                    & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                horizontalOffset += anchor.getWidth();
            }

            // If the controller is not already showing, it is shown at the computed offsets.
            // Without an anchor view, false is returned and the callback is not told.
            if (!subPopup.isShowing()) {
                if (subPopup.anchorView == null) {
                    return false;
                }
                subPopup.showPopup(horizontalOffset, verticalOffset, true, true);
            }
            MenuItemCallback localCallback = callback;
            if (localCallback != null) {
                // The callback hears of the submenu only after it is showing.
                localCallback.isItemShown(subMenu);
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        // Close events for other menus are ignored. Only this popup's own menu dismisses it and
        // informs the callback.
        if (menu != this.menu) {
            return;
        }

        dismiss();
        MenuItemCallback localCallback = callback;
        if (localCallback != null) {
            localCallback.setItemShown(menu, allMenusAreClosing);
        }
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final void dismiss() {
        if (isShowing()) {
            popupHelper.dismiss();
        }
    }

    @Override
    public final void show() {
        if (isShowing()) {
            return;
        }
        // A dismissed instance, or one without an anchor, cannot be shown.
        if (dismissed || anchor == null) {
            ErrorReporter.throwIllegalStateMessage(
                    "StandardMenuPopup cannot be used without an anchor");
            return;
        }

        anchorView = anchor;
        final MenuListPopup popupHelper = this.popupHelper;
        final PopupWindow popupWindow = popupHelper.popupWindow;
        // This object receives window dismissals through onDismiss. Later it also gets list key
        // events through onKey.
        popupWindow.setOnDismissListener(this);
        popupHelper.listener = this;
        popupHelper.showOnAttach = true;
        popupWindow.setFocusable(true);

        final View anchor = this.anchorView;
        // The layout listener is added only when none is registered. The observer reference is
        // refreshed either way, so onDismiss works on the latest one.
        final boolean addGlobalListener = viewTreeObserver == null;
        viewTreeObserver = anchor.getViewTreeObserver(); // Refresh to latest
        if (addGlobalListener) {
            viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener);
        }
        anchor.addOnAttachStateChangeListener(attachStateListener);
        popupHelper.anchorView = anchor;
        popupHelper.gravity = gravity;

        // Width is measured at most once per change of items and capped at popupMaxWidth.
        if (!itemsChanged) {
            contentWidth = measureContentWidth(adapter, context, popupMaxWidth);
            itemsChanged = true;
        }
        popupHelper.setContentWidth(contentWidth);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        Rect bounds = epicenterBounds;
        // Copying the rect keeps later changes to the inherited epicenterBounds from affecting
        // this popup.
        popupHelper.epicenterBounds = bounds != null ? new Rect(bounds) : null;
        // The first show comes before reading listView, which is used at once for the key listener
        // and the header. The second show follows setting the adapter.
        popupHelper.show();
        MenuListView listView = popupHelper.listView;
        listView.setOnKeyListener(this);
        // The header is added only when showTitle is set and the menu has a title. It is disabled
        // and added as non-selectable, so it cannot be picked like an item.
        if (showTitle && menu.headerTitle != null) {
            FrameLayout titleItemView = (FrameLayout) LayoutInflater.from(context).inflate(
                    R.layout.abc_popup_menu_header_item_layout, listView, false);
            TextView titleView = titleItemView.findViewById(android.R.id.title);
            if (titleView != null) {
                titleView.setText(menu.headerTitle);
            }
            titleItemView.setEnabled(false);

            listView.addHeaderView(titleItemView, null, false);
        }
        popupHelper.setAdapter(adapter);
        popupHelper.show();
    }

    @Override
    public final void setCallback(MenuItemCallback cb) {
        this.callback = cb;
    }

    @Override
    public final void onItemsChanged() {
        // Clearing the flag forces the next show to remeasure for the new items.
        itemsChanged = false;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final MenuListView getListView() {
        return popupHelper.listView;
    }

    @Override
    public final void setAnchorView(View anchorView) {
        anchor = anchorView;
    }

    @Override
    public final void setForceShowIcon(boolean forceShow) {
        adapter.forceShowIcon = forceShow;
    }

    @Override
    public final void setMenu(MenuModel menu) {
    }

    @Override
    public final void onDismiss() {
        // Marked dismissed before closing the menu, so isShowing is already false if the close
        // calls back into dismiss.
        dismissed = true;
        menu.close(true /*closeAllMenus*/);
        final ViewTreeObserver treeObserver = viewTreeObserver;
        if (treeObserver != null) {
            // A dead observer can no longer remove listeners, so the anchor's current observer is
            // fetched first.
            if (!treeObserver.isAlive()) {
                viewTreeObserver = anchorView.getViewTreeObserver();
            }
            viewTreeObserver.removeGlobalOnLayoutListener(globalLayoutListener);
            viewTreeObserver = null;
        }
        // anchorView is assigned in show, so this step expects show to have run first.
        anchorView.removeOnAttachStateChangeListener(attachStateListener);
        PopupWindow.OnDismissListener listener = dismissListener;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Releasing the Menu key closes the popup and consumes the event. All other keys pass
        // through.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_MENU) {
            dismiss();
            return true;
        }

        return false;
    }

    @Override
    public final void setHorizontalOffset(int x) {
        popupHelper.horizontalOffset = x;
    }

    @Override
    public final void setVerticalOffset(int offset) {
        popupHelper.setVerticalOffset(offset);
    }

    @Override
    public final void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public final void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    @Override
    public final void setDropDownGravity(int gravity) {
        this.gravity = gravity;
    }
}

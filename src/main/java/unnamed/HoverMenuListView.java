/*
 * Drop-down list for a menu that adds hover tracking and arrow-key navigation. On each hover event
 * it finds the menu entry under the pointer. When that entry differs from the one last seen, it
 * tells the listener the old entry was exited and then that the new one was entered. The right and
 * left arrow keys open a submenu or close the menu, and the two keys swap roles in right-to-left
 * layouts.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

public final class HoverMenuListView
extends DropDownListBase {
    public HoverListener hoverListener;
    public MenuEntry hoveredItem;
    /**
     * Key code that opens the selected item's submenu; set once in the constructor from the layout
     * direction.
     */
    public final int submenuKey;
    public final int backKey;

    public HoverMenuListView(Context context, boolean z2) {
        super(context, z2);
        Resources resources = context.getResources();
        // Swap the arrow keys for right-to-left layouts
        if (1 == resources.getConfiguration().getLayoutDirection()) {
            this.submenuKey = 21;
            this.backKey = 22;
        } else {
            this.submenuKey = 22;
            this.backKey = 21;
        }
    }

    @Override
    public final boolean onHoverEvent(MotionEvent motionEvent) {
        MenuItemAdapter itemAdapter;
        // With no listener set, hover tracking is skipped entirely and hoveredItem stays
        // unchanged.
        if (this.hoverListener != null) {
            ListAdapter listAdapter = this.getAdapter();
            int headersCount = 0;
            // When header views are present, list positions count the header rows, so headersCount
            // is subtracted later to get the adapter position.
            if (listAdapter instanceof HeaderViewListAdapter) {
                HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter)listAdapter;
                headersCount = headerViewListAdapter.getHeadersCount();
                itemAdapter = (MenuItemAdapter)headerViewListAdapter.getWrappedAdapter();
            } else {
                itemAdapter = (MenuItemAdapter)listAdapter;
            }
            MenuEntry menuEntryHoveredItem = null;
            int position = -1;
            // Action 10 is ACTION_HOVER_EXIT, which leaves the hovered entry null so the previous
            // one gets an exit call. For example, with one header and the pointer on list row 3,
            // the adapter position is 2. The pointer on the header row gives -1, and no entry is
            // chosen.
            if (motionEvent.getAction() != 10 && (position = this.pointToPosition((int)motionEvent.getX(), (int)motionEvent.getY())) != -1 && (position -= headersCount) >= 0 && position < itemAdapter.getCount()) {
                menuEntryHoveredItem = itemAdapter.getItem(position);
            }
            MenuEntry menuEntryHoveredItem2 = this.hoveredItem;
            // Entries are compared by reference, so callbacks fire only on a real change, and exit
            // is always reported before enter.
            if (menuEntryHoveredItem2 != menuEntryHoveredItem) {
                MenuBuilder menuBuilder = itemAdapter.menu;
                if (menuEntryHoveredItem2 != null) {
                    this.hoverListener.onItemHoverExit(menuBuilder, menuEntryHoveredItem2);
                }
                this.hoveredItem = menuEntryHoveredItem;
                if (menuEntryHoveredItem != null) {
                    this.hoverListener.onItemHoverEnter(menuBuilder, menuEntryHoveredItem);
                }
            }
        }
        return super.onHoverEvent(motionEvent);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        ListMenuItemView listMenuItemView = (ListMenuItemView)this.getSelectedView();
        // The submenu key is consumed whenever an item is selected, even if that item is disabled
        // or has no submenu; the click happens only when both checks pass.
        if (listMenuItemView != null && keyCode == this.submenuKey) {
            if (listMenuItemView.isEnabled() && listMenuItemView.getItemData().hasSubMenu()) {
                this.performItemClick(listMenuItemView, this.getSelectedItemPosition(), this.getSelectedItemId());
            }
            return true;
        }
        if (listMenuItemView != null && keyCode == this.backKey) {
            // Clears the selection, then closes the menu, passing false to close.
            this.setSelection(-1);
            ListAdapter listAdapter = this.getAdapter();
            MenuItemAdapter menuItemAdapter = listAdapter instanceof HeaderViewListAdapter ? (MenuItemAdapter)((HeaderViewListAdapter)listAdapter).getWrappedAdapter() : (MenuItemAdapter)listAdapter;
            menuItemAdapter.menu.close(false);
            return true;
        }
        // Other keys, or any key when nothing is selected, get the default list handling.
        return super.onKeyDown(keyCode, keyEvent);
    }

    public void setHoverListener(HoverListener hoverListener) {
        this.hoverListener = hoverListener;
    }
}

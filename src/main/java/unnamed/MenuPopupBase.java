/*
 * Base for popup menus that show a MenuItemAdapter list. It supplies a width-measuring helper and
 * routes item clicks to the menu model, while subclasses handle anchoring, offsets, gravity,
 * icons, titles and dismissal. Expand and collapse requests are declined, and initForMenu does
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class MenuPopupBase implements ShowableMenu, MenuViewPresenter, AdapterView.OnItemClickListener {
    public Rect epicenterBounds;

    /**
     * Returns the widest item width, capped at i; with items of 120, 300 and 250 and i = 280, it
     * returns 280 as soon as the 300 item is measured.
     */
    public static int measureContentWidth(ListAdapter listAdapter, Context context, int i) {
        View view = null;
        // Both specs are UNSPECIFIED with size 0, so each item reports its natural width.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(0, 0);
        int count = listAdapter.getCount();
        int i3 = 0;
        int i4 = 0;
        FrameLayout frameLayout = null;
        for (int i5 = 0; i5 < count; i5++) {
            int itemViewType = listAdapter.getItemViewType(i5);
            // A new view type drops the recycled view, so the adapter never receives a view of
            // another type to reuse.
            if (itemViewType != i4) {
                view = null;
                i4 = itemViewType;
            }
            if (frameLayout == null) {
                // One FrameLayout parent is made lazily and reused; an empty adapter creates none
                // and returns 0.
                frameLayout = new FrameLayout(context);
            }
            view = listAdapter.getView(i5, view, frameLayout);
            view.measure(makeMeasureSpec, makeMeasureSpec2);
            int measuredWidth = view.getMeasuredWidth();
            if (measuredWidth >= i) {
                return i;
            }
            if (measuredWidth > i3) {
                i3 = measuredWidth;
            }
        }
        return i3;
    }

    @Override
    public final boolean collapseItem(MenuEntry menuEntry) {
        return false;
    }

    @Override
    public final boolean expandItem(MenuEntry menuEntry) {
        return false;
    }

    @Override
    public final void initForMenu(Context context, PopupMenuModel menuModel) {
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        ListAdapter listAdapter = (ListAdapter) adapterView.getAdapter();
        boolean z = listAdapter instanceof HeaderViewListAdapter;
        // A header-wrapped list is unwrapped to reach the MenuItemAdapter, while the item itself
        // is read from the outer adapter, whose positions match the click.
        MenuItemAdapter menuItemAdapter = z ? (MenuItemAdapter) ((HeaderViewListAdapter) listAdapter).getWrappedAdapter() : (MenuItemAdapter) listAdapter;
        MenuItem menuItem = (MenuItem) listAdapter.getItem(i);
        PopupMenuModel menu = menuItemAdapter.menu;
        // SingleMenuPopup instances pass flag 4, and every other subclass passes 0.
        int i2 = !(this instanceof SingleMenuPopup) ? 0 : 4;
        menu.performItemAction(menuItem, this, i2);
    }

    public abstract void setAnchorView(View view);

    public abstract void setDropDownGravity(int i);

    public abstract void setForceShowIcon(boolean z);

    public abstract void setHorizontalOffset(int i);

    public abstract void setMenu(PopupMenuModel menuModel);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener);

    public abstract void setShowTitle(boolean z);

    public abstract void setVerticalOffset(int i);
}

/*
 * Runs one of two toolbar actions when posted, chosen by the mode: mode 0 collapses the action
 * view currently expanded in the toolbar, and any other mode opens its overflow menu.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarRunnable implements Runnable {
    public final int mode;
    public final Toolbar toolbar;

    public ToolbarRunnable(Toolbar toolbar, int mode) {
        this.mode = mode;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Toolbar toolbar = this.toolbar;
                ExpandedActionViewMenuPresenter presenter = toolbar.mExpandedMenuPresenter;
                // Does nothing when there is no expanded-menu presenter or no item is expanded.
                MenuItemImpl menuItem = presenter == null ? null : presenter.mCurrentExpandedItem;
                if (menuItem != null) {
                    menuItem.collapseActionView();
                }
                return;
            default:
                this.toolbar.showOverflowMenu();
                return;
        }
    }
}

/*
 * Click listener that reports a view click to the owner's Window.Callback as a selection of one
 * menu item, which the constructor builds from the owner's view context and title.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.Window;

public final class MenuClickListener implements View.OnClickListener {
    public final Builder owner;
    public final MenuBuilder2 menu;

    public MenuClickListener(Builder owner) {
        this.owner = owner;
        Context context = owner.view.getContext();
        // The title is read only here, so later changes to owner.title do not reach the stored
        // item.
        CharSequence charSequence = owner.title;
        MenuBuilder2 item = new MenuBuilder2();
        item.flags = 4096;
        item.extraFlags = 4096;
        item.icon = null;
        item.iconTint = null;
        item.checkable = false;
        item.checked = false;
        item.alphabetic = 16;
        item.context = context;
        item.title = charSequence;
        this.menu = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Builder builder = this.owner;
        Window.Callback callback = builder.callback;
        // The click does nothing without a callback or while the owner is disabled; otherwise it
        // reports feature id 0.
        if (callback == null || !builder.enabled) {
            return;
        }
        callback.onMenuItemSelected(0, this.menu);
    }
}

/*
 * Holds two untyped slots, host and receiver, whose meaning depends on the constructor used and on
 * the methods called afterward. With a ReceiverHost, register and unregister manage a
 * FilterReceiver against the host's context. With a Context, wrapMenuItem caches wrappers in a
 * SimpleMap kept in host. The int constructor prepares either an int pair for updateRange or, for
 * kind 3, a channel and a SignalState. A method that expects a different slot type fails with a
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.view.MenuItem;

public abstract class ReceiverRegistrar {
    public Object host;
    public Object receiver;

    public ReceiverRegistrar(int kind) {
        switch (kind) {
            // Kind 3 fills both slots. Every other kind only allocates the two-element array that
            // updateRange writes into.
            case 3:
                this.receiver = ChannelFactory.create(1);
                this.host = new SignalState();
                break;
            default:
                this.host = new int[2];
                break;
        }
    }

    public abstract IntentFilter createFilter();

    public abstract int getType();

    public abstract void onReceive();

    public abstract int[] getIdsForType(int type);

    public ReceiverRegistrar(Context context) {
        this.receiver = context;
    }

    public ReceiverRegistrar(ReceiverHost receiverHost) {
        this.host = receiverHost;
    }

    public void register() {
        // Unregistering first means a repeated register call drops the old receiver before adding
        // a new one.
        unregister();
        IntentFilter createFilter = createFilter();
        // A filter with no actions registers nothing and leaves receiver null after the unregister
        // above.
        if (createFilter.countActions() == 0) {
            return;
        }
        FilterReceiver filterReceiver = (FilterReceiver) this.receiver;
        if (filterReceiver == null) {
            filterReceiver = new FilterReceiver(0, this);
            this.receiver = filterReceiver;
        }
        ((ReceiverHost) host).context.registerReceiver(filterReceiver, createFilter);
    }

    public void unregister() {
        FilterReceiver filterReceiver = (FilterReceiver) receiver;
        if (filterReceiver != null) {
            try {
                ((ReceiverHost) this.host).context.unregisterReceiver(filterReceiver);
            } catch (IllegalArgumentException ex) {
                // the receiver was not registered
            }
            // Cleared even when unregistering threw, so the next register creates a fresh
            // FilterReceiver.
            receiver = null;
        }
    }

    public MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof InternalMenuItem) {
            InternalMenuItem menuItem2 = (InternalMenuItem) menuItem;
            SimpleMap cache = (SimpleMap) this.host;
            if (cache == null) {
                cache = new SimpleMap(0);
                this.host = cache;
            }
            // Each InternalMenuItem gets one wrapper, reused on later calls. Items of other types
            // are returned unwrapped.
            MenuItem wrapper = (MenuItem) cache.get(menuItem2);
            if (wrapper == null) {
                wrapper = new MenuItemWrapper((Context) this.receiver, menuItem2);
                ((SimpleMap) this.host).put(menuItem2, wrapper);
            }
            return wrapper;
        }
        return menuItem;
    }

    public abstract int[] getIdsForKind(int kind);

    public int[] updateRange(int start, int end) {
        // Returns null for a negative bound or an empty range, so (3,3) gives null. (2,5) writes
        // [2,5] into the shared array and returns that same array, so a later call overwrites what
        // earlier callers hold.
        if (start < 0 || end < 0 || start == end) {
            return null;
        }
        int[] range = (int[]) this.host;
        range[0] = start;
        range[1] = end;
        return range;
    }

    public String getText() {
        String text = (String) this.receiver;
        if (text == null) {
            MediaHelpers.throwUninitialized("text");
            throw null;
        }
        return text;
    }
}

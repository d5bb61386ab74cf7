/*
 * Routes accessibility callbacks for RecyclerView item views to a per-host delegate looked up in a
 * WeakHashMap. When the host has no entry, the call falls back to the base
 * AccessibilityDelegateCompat behaviour or to the original platform delegate. Node-info
 * initialization and action handling also check the helper's RecyclerView. While adapter updates
 * are pending or no layout manager is set, both skip the item-specific path and the per-host
 * delegate entirely. This class only reads the delegates map.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public final class RecyclerAccessibilityDelegate extends AccessibilityDelegateCompat {

    public final RecyclerHolder helper;
    /**
     * Keys are held weakly, so an entry goes away once its view is no longer strongly reachable. A
     * missing entry means default handling.
     */
    public final WeakHashMap delegates = new WeakHashMap<>();

    public RecyclerAccessibilityDelegate(RecyclerHolder helper) {
        this.helper = helper;
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        // The plain forwarding methods below all follow this lookup-then-fallback pattern: a
        // registered delegate fully replaces the default handling for that host.
        AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) delegates.get(host);
        if (delegate != null) {
            return delegate.dispatchPopulateAccessibilityEvent(host, event);
        } else {
            return mOriginalDelegate.dispatchPopulateAccessibilityEvent(host, event);
        }
    }

    @Override
    public final AccessibilityNodeProviderCompat getAccessibilityNodeProvider(View host) {
        AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) delegates.get(host);
        if (delegate != null) {
            return delegate.getAccessibilityNodeProvider(host);
        } else {
            return super.getAccessibilityNodeProvider(host);
        }
    }

    @Override
    public final void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) delegates.get(host);
        if (delegate != null) {
            delegate.onInitializeAccessibilityEvent(host, event);
        } else {
            super.onInitializeAccessibilityEvent(host, event);
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        AccessibilityNodeInfo unwrapped = info.mInfo;
        RecyclerHolder helper = this.helper;
        RecyclerView recyclerView = helper.recyclerView;
        RecyclerView view = helper.recyclerView;
        // When adapter changes are not yet applied or no layout manager exists, only the original
        // delegate fills the node, so neither item info nor the per-host delegate is involved.
        if (recyclerView.hasPendingAdapterUpdates() || view.getLayoutManager() == null) {
            mOriginalDelegate.onInitializeAccessibilityNodeInfo(host, unwrapped);
            return;
        }
        // The layout manager adds item-level info first. A per-host delegate then works on the
        // same compat info; without one, the original delegate fills the unwrapped platform node.
        view.getLayoutManager().onInitializeAccessibilityNodeInfoForItem(host, info);
        AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) delegates.get(host);
        if (delegate != null) {
            delegate.onInitializeAccessibilityNodeInfo(host, info);
        } else {
            mOriginalDelegate.onInitializeAccessibilityNodeInfo(host, unwrapped);
        }
    }

    @Override
    public final void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) delegates.get(host);
        if (delegate != null) {
            delegate.onPopulateAccessibilityEvent(host, event);
        } else {
            super.onPopulateAccessibilityEvent(host, event);
        }
    }

    @Override
    public final boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        // Here the host is the ViewGroup, so the lookup uses the parent rather than the child that
        // raised the event.
        AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) delegates.get(host);
        if (delegate != null) {
            return delegate.onRequestSendAccessibilityEvent(host, child, event);
        } else {
            return mOriginalDelegate.onRequestSendAccessibilityEvent(host, child, event);
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle args) {
        RecyclerHolder helper = this.helper;
        RecyclerView recyclerView = helper.recyclerView;
        RecyclerView view = helper.recyclerView;
        // Same guard as node-info initialization: with pending adapter updates or no layout
        // manager, the action goes straight to the base handling.
        if (recyclerView.hasPendingAdapterUpdates() || view.getLayoutManager() == null) {
            return super.performAccessibilityAction(host, action, args);
        }
        AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) delegates.get(host);
        // Returns true as soon as the per-host delegate consumes the action, or the base handling
        // does when no delegate is registered; otherwise the method returns false.
        if (delegate != null ? delegate.performAccessibilityAction(host, action, args) : super.performAccessibilityAction(host, action, args)) {
            return true;
        }
        FragmentHolder itemDelegate = view.getLayoutManager().mRecyclerView.mRecycler;
        return false;
    }

    @Override
    public final void sendAccessibilityEvent(View host, int eventType) {
        AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) delegates.get(host);
        if (delegate != null) {
            delegate.sendAccessibilityEvent(host, eventType);
        } else {
            super.sendAccessibilityEvent(host, eventType);
        }
    }

    @Override
    public final void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
        AccessibilityDelegateCompat delegate = (AccessibilityDelegateCompat) delegates.get(host);
        if (delegate != null) {
            delegate.sendAccessibilityEventUnchecked(host, event);
        } else {
            super.sendAccessibilityEventUnchecked(host, event);
        }
    }
}

/*
 * Wraps a platform View.AccessibilityDelegate and forwards each accessibility callback to it. It
 * adds handling for custom actions stored in a view tag and for activating a clickable span. In g,
 * the custom action list is tried first, then the wrapped delegate, and last the clickable-span
 * action, each step only if the one before did not handle the action. The no-argument constructor
 * shares one default delegate.
 */
package unnamed;

import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeProvider;

import com.garlerix.screen.record.R;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class i3 {
    /**
     * This single default delegate is shared by every instance built with the no-argument
     * constructor.
     */
    public static final View.AccessibilityDelegate c = new View.AccessibilityDelegate();
    public final View.AccessibilityDelegate delegate;
    public final h3 accessibilityDelegateBridge;
    public i3() {
        this(c);
    }
    public i3(View.AccessibilityDelegate delegate) {
        this.delegate = delegate;
        this.accessibilityDelegateBridge = new h3(this);
    }
    public boolean a(View view, AccessibilityEvent event) {
        return this.delegate.dispatchPopulateAccessibilityEvent(view, event);
    }
    public n63 b(View host) {
        AccessibilityNodeProvider provider = this.delegate.getAccessibilityNodeProvider(host);
        if (provider != null) {
            // When the delegate provides no node provider, null is returned.
            return new n63(2, provider);
        }
        return null;
    }
    public void c(View host, AccessibilityEvent event) {
        this.delegate.onInitializeAccessibilityEvent(host, event);
    }
    public void d(View host, a4 info) {
        this.delegate.onInitializeAccessibilityNodeInfo(host, info.a);
    }
    public void e(View host, AccessibilityEvent event) {
        this.delegate.onPopulateAccessibilityEvent(host, event);
    }
    public boolean f(ViewGroup host, View child, AccessibilityEvent event) {
        return this.delegate.onRequestSendAccessibilityEvent(host, child, event);
    }
    public boolean g(View host, int action, Bundle args) {
        // The list of custom actions is read from the tag_accessibility_actions tag, and a missing
        // tag is treated as an empty list.
        List<v3> actions = (List) host.getTag(R.id.tag_accessibility_actions);
        if (actions == null) {
            actions = Collections.EMPTY_LIST;
        }
        boolean handled = false;
        int i = 0;
        while (true) {
            if (i < actions.size()) {
                v3 actionCompat = actions.get(i);
                // The first entry whose id matches ends the scan, even when it has no handler or
                // does not handle the action.
                if (actionCompat.a() == action) {
                    Class command = actionCompat.c;
                    ActionClickListener helper = actionCompat.d;
                    if (helper != null) {
                        if (command != null) {
                            try {
                                if (command.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]) == null) {
                                    throw null;
                                }
                                throw new ClassCastException();
                            } catch (Exception e) {
                                // a command argument that cannot be created or used is ignored
                            }
                        }
                        // Type 0 resets the crop to the whole view with a free ratio. Type 1 takes
                        // the result of reportRegion. Any other type invokes confirmCallback and
                        // always counts as handled.
                        switch (helper.actionType) {
                            case 0: {
                                RegionSelectView regionSelectView = helper.regionView;
                                // Before layout, for example on a 0 by 0 view, nothing changes and
                                // handled stays false, so the wrapped delegate is asked next.
                                if (regionSelectView.getWidth() > 0 && regionSelectView.getHeight() > 0) {
                                    regionSelectView.selectedRatio = AspectRatio.FREE;
                                    regionSelectView.cropRect.set(0.0f, 0.0f, (float) regionSelectView.getWidth(), (float) regionSelectView.getHeight());
                                    regionSelectView.invalidate();
                                    handled = true;
                                }
                                break;
                            }
                            case 1: {
                                RegionSelectView b2 = helper.regionView;
                                handled = b2.reportRegion();
                                break;
                            }
                            default: {
                                RegionSelectView b3 = helper.regionView;
                                b3.confirmCallback.invoke();
                                handled = true;
                                break;
                            }
                        }
                    }
                    break;
                }
                i++;
            } else {
                break;
            }
        }
        if (!handled) {
            handled = this.delegate.performAccessibilityAction(host, action, args);
        }
        // The clickable-span action is tried only if nothing else handled it and args are present.
        // The span id defaults to -1 when args lack it.
        if (!handled && action == R.id.accessibility_action_clickable_span && args != null) {
            int spanId = args.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", -1);
            SparseArray<WeakReference<ClickableSpan>> tagged = (SparseArray) host.getTag(R.id.tag_accessibility_clickable_spans);
            if (tagged != null) {
                // A missing entry or a cleared weak reference ends in the final return of false.
                WeakReference<ClickableSpan> ref = tagged.get(spanId);
                if (ref != null) {
                    ClickableSpan targetSpan = ref.get();
                    if (targetSpan != null) {
                        boolean found = false;
                        // The span is clicked only if it still appears in the view's current
                        // accessibility text, so a span id recorded earlier has no effect once its
                        // span is gone.
                        CharSequence text = host.createAccessibilityNodeInfo().getText();
                        ClickableSpan[] spans = text instanceof Spanned ? ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class) : null;
                        int i2 = 0;
                        while (true) {
                            if (spans != null) {
                                if (i2 >= spans.length) {
                                    break;
                                } else if (targetSpan.equals(spans[i2])) {
                                    targetSpan.onClick(host);
                                    found = true;
                                    break;
                                } else {
                                    i2++;
                                }
                            } else {
                                break;
                            }
                        }
                        // This path returns whether the span was found and clicked, and does not
                        // consult handled.
                        return found;
                    }
                }
            }
            return false;
        }
        return handled;
    }
    public void h(View host, int eventType) {
        this.delegate.sendAccessibilityEvent(host, eventType);
    }
    public void i(View host, AccessibilityEvent event) {
        this.delegate.sendAccessibilityEventUnchecked(host, event);
    }
}

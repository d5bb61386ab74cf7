/*
 * Reports a NestedScrollView to accessibility services as a plain ScrollView and handles their
 * scroll requests. Events and node info expose the scroll offsets, the scroll range, and which of
 * backward/up and forward/down are currently possible. performAccessibilityAction first lets the
 * base delegate handle the action, then moves by one visible page, clamped to the scroll range.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

public final class ScrollViewAccessibilityDelegate extends AccessibilityDelegateCompat {
    @Override
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(view, event);
        NestedScrollView scrollView = (NestedScrollView) view;
        event.setClassName(ScrollView.class.getName());
        // The view counts as scrollable only when its scroll range is above 0.
        event.setScrollable(scrollView.getScrollRange() > 0);
        event.setScrollX(scrollView.getScrollX());
        event.setScrollY(scrollView.getScrollY());
        event.setMaxScrollX(scrollView.getScrollX());
        event.setMaxScrollY(scrollView.getScrollRange());
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        AccessibilityNodeInfo accessibilityNodeInfo = info.info;
        this.delegate.onInitializeAccessibilityNodeInfo(host, accessibilityNodeInfo);
        NestedScrollView nestedScrollView = (NestedScrollView) host;
        info.setClassName(ScrollView.class.getName());
        // A disabled view, or one with a range of 0, gets no scroll actions.
        if (nestedScrollView.isEnabled()) {
            int scrollRange = nestedScrollView.getScrollRange();
            if (scrollRange > 0) {
                accessibilityNodeInfo.setScrollable(true);
                // Backward and up are offered only when not at the top; forward and down only
                // while scrollY is below the range.
                if (nestedScrollView.getScrollY() > 0) {
                    info.addAction(NodeActions.BACKWARD);
                    info.addAction(NodeActions.UP);
                }
                if (nestedScrollView.getScrollY() < scrollRange) {
                    info.addAction(NodeActions.FORWARD);
                    info.addAction(NodeActions.DOWN);
                }
            }
        }
    }

    @Override
    public final boolean performAccessibilityAction(View host, int action, Bundle arguments) {
        if (super.performAccessibilityAction(host, action, arguments)) {
            return true;
        }
        NestedScrollView nestedScrollView = (NestedScrollView) host;
        if (!nestedScrollView.isEnabled()) {
            return false;
        }
        // A page is the view height, or the on-screen visible height when the view has an identity
        // matrix and a visible rect, minus top and bottom padding.
        int height = nestedScrollView.getHeight();
        Rect rect = new Rect();
        if (nestedScrollView.getMatrix().isIdentity() && nestedScrollView.getGlobalVisibleRect(rect)) {
            height = rect.height();
        }
        // 4096 and 8192 are the platform's scroll-forward and scroll-backward action ids. Forward
        // and scrollDown fall through to the shared forward code below, backward and scrollUp are
        // handled here, and any other action returns false.
        if (action != 4096) {
            if (action != 8192 && action != android.R.id.accessibilityActionScrollUp) {
                if (action != android.R.id.accessibilityActionScrollDown) {
                    return false;
                }
            } else {
                int height2 = (height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop();
                // Worked example: height 1000 with paddings 50 and 50 gives a page of 900; at
                // scrollY 1200 the target is 300, at 100 it clamps to 0, and at 0 nothing moves
                // and false is returned.
                int max = Math.max(nestedScrollView.getScrollY() - height2, 0);
                if (max != nestedScrollView.getScrollY()) {
                    nestedScrollView.u(0 - nestedScrollView.getScrollX(), max - nestedScrollView.getScrollY(), true);
                    return true;
                }
                return false;
            }
        }
        int height3 = (height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop();
        // Forward is clamped to the range: scrollY 300, page 900 and range 1000 give min(1200,
        // 1000) = 1000. The target is passed as a delta from the current offset, and true is
        // returned only when it differs.
        int min = Math.min(nestedScrollView.getScrollY() + height3, nestedScrollView.getScrollRange());
        if (min != nestedScrollView.getScrollY()) {
            nestedScrollView.u(0 - nestedScrollView.getScrollX(), min - nestedScrollView.getScrollY(), true);
            return true;
        }
        return false;
    }
}

/*
 * Dispatches on kind to one of three callbacks that tie a view holder to a layout node, both fixed
 * at construction. Kind 0 registers the pair with an AndroidComposeView's views handler and makes
 * the wrapped view a child of the holder. Kind 1 only re-applies the layout offset. Any other kind
 * re-applies the offset, marks the owner invalidated, and re-dispatches window insets when the
 * view's on-screen position or the value's timestamp changed. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import android.view.WindowInsets;

public final class AndroidViewAttachment extends Lambda implements Callback {

    public final int kind;
    public final Holder holder;
    public final LayoutNode layoutNode;

    public AndroidViewAttachment(Holder holder, LayoutNode layoutNode, int kind) {
        super(1);
        this.kind = kind;
        this.holder = holder;
        this.layoutNode = layoutNode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Marker2 marker = (Marker2) obj;
                AndroidComposeView composeView;
                // Only an AndroidComposeView gets the map entries, child view and accessibility
                // delegate; any other marker, null included, goes straight to the parent check
                // below.
                if (marker instanceof AndroidComposeView) {
                    composeView = (AndroidComposeView) marker;
                } else {
                    composeView = null;
                }

                Holder viewHolder = this.holder;
                LayoutNode node = this.layoutNode;
                if (composeView != null) {
                    // Fills the holder-to-node map and the node-to-holder map, adding the holder
                    // as a child of the handler in between.
                    composeView.getAndroidViewsHandler$ui().getHolderToLayoutNode().put(viewHolder, node);
                    composeView.getAndroidViewsHandler$ui().addView(viewHolder);
                    composeView.getAndroidViewsHandler$ui().getLayoutNodeToHolder().put(node, viewHolder);
                    viewHolder.setImportantForAccessibility(1);
                    AccessibilityUtil.applyDelegate(viewHolder, new ViewAttachLambda(composeView, node, composeView));
                }

                // Skips adding when the holder already is the view's parent, so running kind 0
                // again does not add the view a second time.
                if (viewHolder.getView().getParent() != viewHolder) {
                    viewHolder.addView(viewHolder.getView());
                }

                return Unit.INSTANCE;
            }
            case 1: {
                ScopeLayout scopeLayout = (ScopeLayout) obj;
                MediaHelpers.applyLayoutOffset(this.holder, this.layoutNode);
                return Unit.INSTANCE;
            }
            default: {
                Value valueObj = (Value) obj;
                MediaHelpers.applyLayoutOffset(this.holder, this.layoutNode);
                Holder viewHolder = this.holder;
                ((AndroidComposeView) viewHolder.owner).invalidated = true;

                // x and y keep the previous location, read before getLocationOnScreen overwrites
                // the same array in place.
                int[] location = viewHolder.location;
                int x = location[0];
                int y = location[1];
                viewHolder.getView().getLocationOnScreen(location);
                long oldSize = viewHolder.lastSize;
                // lastSize is replaced by the new timestamp while the old value is kept in oldSize
                // for the comparison below.
                long newSize = viewHolder.lastSize = valueObj.getTimestamp();

                WindowInsetsHolder pendingInsets = viewHolder.pendingInsets;
                // Insets are recomputed only when pending insets exist and the position moved or
                // the timestamp differs; for example, an old location of (10,20) and a new one of
                // (10,24) triggers a dispatch.
                if (pendingInsets != null && (x != location[0] || y != location[1] || !TimeValue.sameTime(oldSize, newSize))) {
                    WindowInsets insets = viewHolder.computeInsets(pendingInsets).getWindowInsets();
                    if (insets != null) {
                        viewHolder.getView().dispatchApplyWindowInsets(insets);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Builds a layout node for an Android view when invoked. The constructor captures a context,
 * callback, layout state, owner, depth and view, and invoke passes them to a new ViewFactoryHolder
 * and returns that holder's layout node.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class AndroidViewFactory extends Lambda implements ValueProducer {
    public final Context context;
    public final Callback callback;
    public final LayoutState layoutState;
    public final Owner owner;
    public final int depth;
    public final View view;

    public AndroidViewFactory(Context context, Callback callback, LayoutState layoutState, Owner owner, int depth, View view) {
        super(0);
        this.context = context;
        this.callback = callback;
        this.layoutState = layoutState;
        this.owner = owner;
        this.depth = depth;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        View view = this.view;
        // Dereferencing the view makes a null view fail here with a NullPointerException, before
        // the cast.
        view.getClass();
        // The cast throws ClassCastException unless the view is also a Marker2.
        Marker2 view2 = (Marker2) view;
        Context context = this.context;
        Callback callback = this.callback;
        LayoutState layoutState = this.layoutState;
        Owner owner = this.owner;
        int depth = this.depth;
        return new ViewFactoryHolder(context, callback, layoutState, owner, depth, view2).getLayoutNode();
    }
}

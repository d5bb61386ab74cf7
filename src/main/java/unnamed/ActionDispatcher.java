/*
 * Turns a value handed back from another screen into a new destination pushed onto an
 * ActionClicker's stack. The fixed action code picks which destination type to build and what type
 * the argument is cast to. Every branch returns Unit.INSTANCE, so callers get no useful result.
 */
package unnamed;

import java.util.List;

public final class ActionDispatcher implements Callback {
    public final int action;
    public final ActionClicker target;

    public ActionDispatcher(final ActionClicker target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object invoke(Object var1) {
        int action = this.action;
        Unit unit = Unit.INSTANCE;
        ActionClicker actionClickParams = this.target;
        // Codes 0 to 7 map to list, trim edit, compress edit, item, text, URI, multi-list and
        // action destinations. Any other code falls back to the same action destination as code 7.
        // An argument of the wrong type for its code throws ClassCastException.
        switch (action) {
            case 0: {
                List it = (List) var1;
                actionClickParams.push(new ListDestination(it));
                return unit;
            }
            case 1: {
                String text = (String) var1;
                actionClickParams.push(new EditDestination(EditMode.TRIM, text));
                return unit;
            }
            case 2: {
                String text = (String) var1;
                actionClickParams.push(new EditDestination(EditMode.COMPRESS, text));
                return unit;
            }
            case 3: {
                ActionItem item = (ActionItem) var1;
                actionClickParams.push(new ItemDestination(item, false));
                return unit;
            }
            case 4: {
                String text = (String) var1;
                actionClickParams.push(new TextDestination(text));
                return unit;
            }
            case 5: {
                String uriInfo = (String) var1;
                actionClickParams.push(new UriDestination(uriInfo));
                return unit;
            }
            case 6: {
                List list = (List) var1;
                actionClickParams.push(new MultiListDestination(list));
                ParcelList items = actionClickParams.items;
                // Both calls work out the index from the current size of items, just after the
                // push. If remove shrinks that list, the two calls drop the two entries below the
                // new top. For example, with 5 entries after the push, index 3 is removed and then
                // index 2.
                actionClickParams.remove(items.size() - 2);
                actionClickParams.remove(items.size() - 2);
                return unit;
            }
            case 7: {
                Action7 d = (Action7) var1;
                actionClickParams.push(new ActionDestination(d));
                return unit;
            }
            default: {
                Action7 d = (Action7) var1;
                actionClickParams.push(new ActionDestination(d));
                return unit;
            }
        }
    }
}

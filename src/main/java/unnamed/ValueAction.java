/*
 * Handles a yes-or-no answer about a pending value. Each branch first sets error to FALSE, then
 * takes the pending value and resets pending. If confirmed, it passes the taken value to callback;
 * otherwise it hands a dz5 built from target and text to FloatUtils.T. Kind 0 works on a list of
 * paths. Kind 1 and the default work on a single String path.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ValueAction implements Callback {
    public final int kind;
    public final Callback callback;
    public final ActionContext actionContext;
    public final ql3 error;
    public final ql3 pending;
    public final ef5 target;
    public final String text;

    public ValueAction(Callback callback, ActionContext actionContext, ql3 error, ql3 pending, ef5 target, String text, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.actionContext = actionContext;
        this.error = error;
        this.pending = pending;
        this.target = target;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws a NullPointerException if obj is null.
        boolean confirmed = (Boolean)obj;
        switch (this.kind) {
            case 0: {
                this.error.setValue(Boolean.FALSE);
                // The list is read before pending is reset, so the list that was pending is the
                // one handed on.
                Collection pendingPaths = (List)this.pending.getValue();
                this.pending.setValue(new ArrayList<>());
                // An empty list leads to neither the callback nor FloatUtils.T, whatever confirmed
                // is.
                if (!pendingPaths.isEmpty()) {
                    if (confirmed) {
                        this.callback.invoke(pendingPaths);
                    } else {
                        // The last dz5 argument is 2 here, 4 for kind 1 and 5 for the default
                        // branch, which tells the three branches' dz5 objects apart.
                        FloatUtils.T(this.actionContext, null, null, new dz5(this.target, this.text, null, 2), 3);
                    }
                }
                return j66.a;
            }
            case 1: {
                this.error.setValue(Boolean.FALSE);
                String filePath3 = (String)this.pending.getValue();
                this.pending.setValue(null);
                // A confirmed answer with a null path still takes the FloatUtils.T branch.
                if (confirmed && filePath3 != null) {
                    this.callback.invoke(filePath3);
                } else {
                    FloatUtils.T(this.actionContext, null, null, new dz5(this.target, this.text, null, 4), 3);
                }
                return j66.a;
            }
            default: {
                this.error.setValue(Boolean.FALSE);
                String filePath2 = (String)this.pending.getValue();
                this.pending.setValue(null);
                if (confirmed && filePath2 != null) {
                    this.callback.invoke(filePath2);
                } else {
                    FloatUtils.T(this.actionContext, null, null, new dz5(this.target, this.text, null, 5), 3);
                }
                return j66.a;
            }
        }
    }
}

/*
 * A four-argument callback that takes a rectangle's left, top, right and bottom as Numbers and
 * copies them into the requester's shared bounds Rect. It then asks the AutofillManager for
 * autofill on the requester's view, using the view holder's value and those bounds. It returns
 * Unit.INSTANCE.
 */
package unnamed;

import android.graphics.Rect;
import android.view.autofill.AutofillManager;

public final class AutofillRequester extends Lambda implements Function4 {
    public final KeyframeRequester keyframeRequester;
    public final ViewHolder2 viewHolder;

    public AutofillRequester(KeyframeRequester keyframeRequester, ViewHolder2 viewHolder) {
        super(4);
        this.keyframeRequester = keyframeRequester;
        this.viewHolder = viewHolder;
    }

    @Override
    public final Object invoke(Object _left, Object _top, Object _right, Object _bottom) {
        int left = ((Number) _left).intValue();
        int top = ((Number) _top).intValue();
        int right = ((Number) _right).intValue();
        int bottom = ((Number) _bottom).intValue();

        KeyframeRequester requester = this.keyframeRequester;
        // The same Rect is reused on every call, so earlier bounds are overwritten.
        requester.bounds.set(left, top, right, bottom);
        KeyframeCache cache = requester.autofillHolder;
        Rect bounds = requester.bounds;
        ((AutofillManager) cache.manager).requestAutofill(requester.view, this.viewHolder.value, bounds);
        return Unit.INSTANCE;
    }
}

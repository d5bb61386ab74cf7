/*
 * Callback whose behaviour depends on the variant: variant 0 fills a lazy list with one entry per
 * element of the stored list, and every other variant treats the argument as a throwable and
 * releases each pending task in the list.
 */
package unnamed;

import java.util.List;

public final class LazyListBuilder implements Callback {
    public final int variant;
    public final List items;

    public LazyListBuilder(int variant, List items) {
        this.variant = variant;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        List list = this.items;
        switch (variant) {
            case 0: {
                LazyListContent content = (LazyListContent) obj;
                // Null check only; a null content scope throws before any items are registered.
                content.getClass();
                ItemDefaults defaults = ItemDefaults.INSTANCE;
                // Item count is the list size at this moment, so later changes to the list are not
                // reflected in the count.
                content.items(list.size(), new ListLambda(2, list), new ListLambda(list, 3, false), new ActionOptions(new ItemContentRenderer(list), true, 802480018));
                return unit;
            }
            default: {
                Throwable cause = (Throwable) obj;
                // Tasks are released in list order; the throwable itself is not inspected.
                for (PendingTask task : (List<PendingTask>) list) {
                    task.release();
                }
                return unit;
            }
        }
    }
}

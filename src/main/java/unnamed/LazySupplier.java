/*
 * Produces one of three values derived from the item's duration, chosen by kind. Kind 0 gives a
 * list of 0 and the duration, and kind 1 gives a payload from snapMidpoint over 0 to the duration.
 * Any other kind gives a LongRange from 0 to the duration.
 */
package unnamed;

public final class LazySupplier implements ValueProducer {

    public final int kind;

    public final ItemHolder source;

    public LazySupplier(ItemHolder mediaTrimHost, int i) {
        this.kind = i;
        this.source = mediaTrimHost;
    }

    @Override // unnamed.ValueProducer
    public final Object invoke() {
        int i = this.kind;
        ItemHolder itemHolder = this.source;
        // Any kind other than 0 or 1 falls through to the range case.
        switch (i) {
            case 0:
                return Assertions.stateOf(Action.asList(new Long[]{0L, Long.valueOf(itemHolder.durationUs)}));
            case 1:
                return new LongPayload(VendorSettingsHelper.snapMidpoint(0L, itemHolder.durationUs));
            default:
                return Assertions.stateOf(new LongRange(0L, itemHolder.durationUs));
        }
    }
}

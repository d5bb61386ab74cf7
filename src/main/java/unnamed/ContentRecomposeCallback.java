/*
 * Keeps the arguments of one MembershipPage call and, on invoke, repeats that call with them and
 * with the i82 passed as the first argument.
 */
package unnamed;

public final class ContentRecomposeCallback implements d72 {
    public final MessageText modifier;
    public final int value;
    public final Callback colors;
    public final ValueProducer actionSlot;
    public final String title;
    public final MembershipState state;
    public final ValueProducer leadingSlot;
    public final ValueProducer iconSlot;
    public final ValueProducer trailingSlot;

    /**
     * Field names do not match their types: modifier holds the MessageText and colors holds the
     * Callback. The call below passes them by position.
     */
    public ContentRecomposeCallback(MembershipState membershipState, String title, MessageText messageText, ValueProducer leadingSlot, ValueProducer trailingSlot, Callback callback, ValueProducer iconSlot, ValueProducer actionSlot, int value) {
        this.state = membershipState;
        this.title = title;
        this.modifier = messageText;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.colors = callback;
        this.iconSlot = iconSlot;
        this.actionSlot = actionSlot;
        this.value = value;
    }

    /**
     * Only the cast of the second argument matters; its Integer value is dropped.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).intValue();
        MembershipState membershipState = this.state;
        // Unlike the slider callback, this call has a single flags value, with its lowest bit set
        // before updateChangedFlags.
        MembershipPageKt.MembershipPage(membershipState, this.title, this.modifier, this.leadingSlot, this.trailingSlot, this.colors, this.iconSlot, this.actionSlot, (i82) p1, FlagUtils.updateChangedFlags(this.value | 1));
        return j66.a;
    }
}

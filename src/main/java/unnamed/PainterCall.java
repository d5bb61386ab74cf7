/*
 * Captures a DomesticMembershipCard and six values, then on each invoke forwards them to the
 * card's a method along with the composer and a constant flag. It returns j66.a.
 */
package unnamed;

public final class PainterCall implements d72 {
    public final ErrorState $disabled;
    public final ph3 $enabled;
    public final boolean $escapedCount;
    public final long $maxLength;
    public final float $pxRadius;
    public final long $radius;
    public final DomesticMembershipCard card;

    /**
     * The ph3 argument is stored in $enabled and the ErrorState in $disabled. invoke depends on
     * this mapping when it builds the argument list for card.a.
     */
    public PainterCall(DomesticMembershipCard domesticMembershipCard, ErrorState errorState, boolean z, ph3 modifier, long j, long j2, float f, int flags) {
        this.card = domesticMembershipCard;
        this.$disabled = errorState;
        this.$escapedCount = z;
        this.$enabled = modifier;
        this.$maxLength = j;
        this.$radius = j2;
        this.$pxRadius = f;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument must be an i82, or the cast throws a ClassCastException.
        i82 composer = (i82)object;
        ((Integer)object2).getClass();
        DomesticMembershipCard domesticMembershipCard = this.card;
        ErrorState errorState = this.$disabled;
        boolean z = this.$escapedCount;
        ph3 modifier = this.$enabled;
        long j = this.$maxLength;
        long j2 = this.$radius;
        float f = this.$pxRadius;
        // The flag comes from the constant 1572865 on every call.
        int i = FlagUtils.B(1572865);
        // The arguments follow a's parameter order (error state, flag, modifier, the two longs,
        // then the float), and not the order the fields are declared in.
        domesticMembershipCard.a(errorState, z, modifier, j, j2, f, composer, i);
        return j66.a;
    }
}

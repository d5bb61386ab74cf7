/*
 * An immutable snapshot of a membership screen's state, made of a membership, a VIP flag and an
 * optional selected plan id. It has value equality, a hash and a readable string form.
 */
package unnamed;

public final class DomesticMembershipUiState {
    public final DomesticMembershipState membership;
    public final String selectedPlanId;
    public final boolean isVip;

    public DomesticMembershipUiState(DomesticMembershipState domesticMembershipState, boolean z, String str) {
        this.membership = domesticMembershipState;
        this.isVip = z;
        this.selectedPlanId = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DomesticMembershipUiState)) {
            return false;
        }
        DomesticMembershipUiState domesticMembershipUiState = (DomesticMembershipUiState) obj;
        // All three fields must match for two states to be equal, and a null selectedPlanId equals
        // only another null.
        return MediaHelpers.objectsEqual(this.membership, domesticMembershipUiState.membership) && this.isVip == domesticMembershipUiState.isVip && MediaHelpers.objectsEqual(this.selectedPlanId, domesticMembershipUiState.selectedPlanId);
    }

    public final int hashCode() {
        // Calling membership.hashCode() directly means hashCode throws if membership is null; a
        // null selectedPlanId adds 0.
        int m = Hash.addBoolean(this.membership.hashCode() * 31, 31, this.isVip);
        String str = this.selectedPlanId;
        return m + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DomesticMembershipUiState(membership=");
        sb.append(this.membership);
        sb.append(", isVip=");
        sb.append(this.isVip);
        sb.append(", selectedPlanId=");
        return MessageBuilder.finish(sb, this.selectedPlanId, ")");
    }
}

/*
 * Holds one immutable snapshot of membership screen state: loading and account flags, the member
 * account, plan and purchase record lists, a payment status and an error. Updates go through copy,
 * which takes each field from its arguments or, where the mask bit is set, from an existing state,
 * and builds a new instance. equals and hashCode cover all ten fields.
 */
package unnamed;

import com.zenratia.irecordscreen.membership.DomesticMemberInfo;

import java.util.List;

public final class DomesticMembershipState {
    public final boolean accountInitialized;
    public final boolean isMemberRefreshing;
    public final boolean isPlansLoading;
    public final boolean isRecordsLoading;
    public final boolean isOperating;
    public final DomesticMemberInfo account;
    public final List plans;
    public final List purchaseRecords;
    public final PaymentStatus purchaseStatus;
    public final PaymentErrorType error;

    // defaults is a bit mask of the arguments left at their default values
    public DomesticMembershipState(int defaults, List plans) {
        // Only bits 0 and 6 are read: a clear bit 0 gives accountInitialized true, and a set bit 6
        // replaces plans with EmptyItemList.INSTANCE. Everything else starts false, with no
        // account, empty records, PaymentStatus.IDLE and no error; defaults 65 gives
        // accountInitialized false and empty plans.
        this((defaults & 1) == 0, false, false, false, false, null, (defaults & 64) != 0 ? EmptyItemList.INSTANCE : plans, EmptyItemList.INSTANCE, PaymentStatus.IDLE, null);
    }

    public DomesticMembershipState(boolean accountInitialized, boolean isMemberRefreshing, boolean isPlansLoading, boolean isRecordsLoading, boolean isOperating, DomesticMemberInfo account, List plans, List purchaseRecords, PaymentStatus purchaseStatus, PaymentErrorType error) {
        this.accountInitialized = accountInitialized;
        this.isMemberRefreshing = isMemberRefreshing;
        this.isPlansLoading = isPlansLoading;
        this.isRecordsLoading = isRecordsLoading;
        this.isOperating = isOperating;
        this.account = account;
        this.plans = plans;
        this.purchaseRecords = purchaseRecords;
        this.purchaseStatus = purchaseStatus;
        this.error = error;
    }

    /**
     * accountInitialized can be true while this returns false.
     */
    public final boolean hasAccount() {
        return this.account != null;
    }

    // mask marks the arguments to take from state instead
    public static DomesticMembershipState copy(DomesticMembershipState state, boolean accountInitialized, boolean isMemberRefreshing, boolean isPlansLoading, boolean isRecordsLoading, boolean isOperating, DomesticMemberInfo account, List plans, List purchaseRecords, PaymentStatus purchaseStatus, PaymentErrorType error, int mask) {
        if ((mask & 1) != 0) {
            accountInitialized = state.accountInitialized;
        }

        if ((mask & 2) != 0) {
            isMemberRefreshing = state.isMemberRefreshing;
        }

        if ((mask & 4) != 0) {
            isPlansLoading = state.isPlansLoading;
        }

        if ((mask & 8) != 0) {
            isRecordsLoading = state.isRecordsLoading;
        }

        if ((mask & 16) != 0) {
            isOperating = state.isOperating;
        }

        if ((mask & 32) != 0) {
            account = state.account;
        }

        if ((mask & 64) != 0) {
            plans = state.plans;
        }

        if ((mask & 128) != 0) {
            purchaseRecords = state.purchaseRecords;
        }

        if ((mask & 256) != 0) {
            purchaseStatus = state.purchaseStatus;
        }

        if ((mask & 512) != 0) {
            error = state.error;
        }

        return new DomesticMembershipState(accountInitialized, isMemberRefreshing, isPlansLoading, isRecordsLoading, isOperating, account, plans, purchaseRecords, purchaseStatus, error);
    }

    @Override
    public String toString() {
        return "DomesticMembershipState(accountInitialized=" + this.accountInitialized + ", isMemberRefreshing=" + this.isMemberRefreshing + ", isPlansLoading=" + this.isPlansLoading + ", isRecordsLoading=" + this.isRecordsLoading + ", isOperating=" + this.isOperating + ", account=" + this.account + ", plans=" + this.plans + ", purchaseRecords=" + this.purchaseRecords + ", purchaseStatus=" + this.purchaseStatus + ", error=" + this.error + ")";
    }

    @Override
    public int hashCode() {
        // Fields are combined in declaration order, with a multiply by 31 at each step. account
        // and error add 0 when null, while plans, purchaseRecords and purchaseStatus are
        // dereferenced and must be non-null.
        int result = HashHelper.mix(HashHelper.mix(HashHelper.mix(HashHelper.mix(Boolean.hashCode(this.accountInitialized) * 31, 31, this.isMemberRefreshing), 31, this.isPlansLoading), 31, this.isRecordsLoading), 31, this.isOperating);
        result = (result + (this.account == null ? 0 : this.account.hashCode())) * 31;
        result = (this.plans.hashCode() + result) * 31;
        result = (this.purchaseRecords.hashCode() + result) * 31;
        result = (this.purchaseStatus.hashCode() + result) * 31;
        return result + (this.error == null ? 0 : this.error.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DomesticMembershipState)) {
            return false;
        } else {
            DomesticMembershipState state = (DomesticMembershipState) other;
            if (this.accountInitialized != state.accountInitialized) {
                return false;
            } else if (this.isMemberRefreshing != state.isMemberRefreshing) {
                return false;
            } else if (this.isPlansLoading != state.isPlansLoading) {
                return false;
            } else if (this.isRecordsLoading != state.isRecordsLoading) {
                return false;
            } else if (this.isOperating != state.isOperating) {
                return false;
            } else if (!Equality.areEqual(this.account, state.account)) {
                return false;
            } else if (!Equality.areEqual(this.plans, state.plans)) {
                return false;
            } else if (!Equality.areEqual(this.purchaseRecords, state.purchaseRecords)) {
                return false;
            } else if (this.purchaseStatus != state.purchaseStatus) {
                return false;
            } else {
                return this.error == state.error;
            }
        }
    }
}

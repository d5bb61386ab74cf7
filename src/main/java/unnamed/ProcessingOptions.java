/*
 * Immutable option set in which callers choose three booleans and the remaining fields are fixed:
 * policy v05.Inherit, fitsSystemWindows true, an empty title and flags 2. equals and hashCode both
 * use every field except title.
 */
package unnamed;

public final class ProcessingOptions {
    public final boolean dismissOnBack;
    public final boolean dismissOnOutsideTap;
    public final v05 policy;
    public final boolean useDefaultWidth;
    public final boolean fitsSystemWindows;
    public final String title;
    public final int flags;

    // Bits 1, 2 and 4 of mask set the three boolean options.
    public ProcessingOptions(int mask) {
        // Example: mask 5 gives dismissOnBack true, dismissOnOutsideTap false and useDefaultWidth
        // true.
        this((mask & 1) != 0, (mask & 2) != 0, (mask & 4) != 0);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ProcessingOptions) {
                ProcessingOptions other = (ProcessingOptions) o;
                boolean otherDismissOnBack = other.dismissOnBack;
                if (dismissOnBack == otherDismissOnBack && dismissOnOutsideTap == other.dismissOnOutsideTap
                        && policy == other.policy && useDefaultWidth == other.useDefaultWidth
                        && fitsSystemWindows == other.fitsSystemWindows && flags == other.flags) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash chains the boolean fields through BuilderOutlines.hashBooleanStep with
        // multiplier 31, adding the policy hash and flags directly.
        int hash = BuilderOutlines.hashBooleanStep(Boolean.hashCode(dismissOnBack) * 31, 31, dismissOnOutsideTap);
        return (BuilderOutlines.hashBooleanStep(
                BuilderOutlines.hashBooleanStep((policy.hashCode() + hash) * 31, 31, useDefaultWidth), 31,
                fitsSystemWindows) + flags) * 31;
    }

    public ProcessingOptions(boolean dismissOnBack, boolean dismissOnOutsideTap, boolean useDefaultWidth) {
        this.dismissOnBack = dismissOnBack;
        this.dismissOnOutsideTap = dismissOnOutsideTap;
        policy = v05.Inherit;
        this.useDefaultWidth = useDefaultWidth;
        fitsSystemWindows = true;
        title = "";
        flags = 2;
    }
}

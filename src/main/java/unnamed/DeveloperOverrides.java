package unnamed;

/**
 * Developer overrides. No override is active: there is no recording day and VIP is not forced,
 * so all instances are equal.
 */
public final class DeveloperOverrides {
    /**
     * Every instance carries the same fixed state, so any two instances are equal and share one
     * hash code.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeveloperOverrides)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "DeveloperOverrides(activeRecordingDay=null, forceVip=false)";
    }
}

/*
 * Immutable value holding a day number, an optional daily limit and remaining count, and two
 * flags, with value equality. hashCode and toString also account for two fixed entries that have
 * no fields here: an override day shown as null and a forceVip flag shown as false.
 */
package unnamed;

public final class DeveloperToolsUiState {
    public final int activeRecordingDay;
    public final Integer dailyLimit;
    public final Integer remainingCount;
    public final boolean hasUnlimitedRecording;
    public final boolean isReady;

    public DeveloperToolsUiState(int i, Integer num, Integer num2, boolean z, boolean z2) {
        this.activeRecordingDay = i;
        this.dailyLimit = num;
        this.remainingCount = num2;
        this.hasUnlimitedRecording = z;
        this.isReady = z2;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // The Integer fields are compared null-tolerantly through objectsEqual, and the int
            // and boolean fields with ==.
            return (obj instanceof DeveloperToolsUiState) && this.activeRecordingDay == ((DeveloperToolsUiState) obj).activeRecordingDay && MediaHelpers.objectsEqual(this.dailyLimit, ((DeveloperToolsUiState) obj).dailyLimit) && MediaHelpers.objectsEqual(this.remainingCount, ((DeveloperToolsUiState) obj).remainingCount) && this.hasUnlimitedRecording == ((DeveloperToolsUiState) obj).hasUnlimitedRecording && this.isReady == ((DeveloperToolsUiState) obj).isReady;
        }
        return true;
    }

    public final int hashCode() {
        // 961 is 31 squared, which equals folding activeRecordingDay and then a zero term for the
        // null override day. Hash.combine with a literal false then folds in the fixed forceVip
        // slot before isReady is added.
        int iHashCode = Integer.hashCode(this.activeRecordingDay) * 961;
        Integer num = this.dailyLimit;
        int iHashCode2 = (iHashCode + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.remainingCount;
        return Boolean.hashCode(this.isReady) + Hash.combine(Hash.combine((iHashCode2 + (num2 != null ? num2.hashCode() : 0)) * 31, 31, this.hasUnlimitedRecording), 31, false);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DeveloperToolsUiState(activeRecordingDay=");
        sb.append(this.activeRecordingDay);
        sb.append(", overriddenRecordingDay=null, dailyLimit=");
        sb.append(this.dailyLimit);
        sb.append(", remainingCount=");
        sb.append(this.remainingCount);
        sb.append(", hasUnlimitedRecording=");
        sb.append(this.hasUnlimitedRecording);
        sb.append(", forceVip=false, isReady=");
        return MessageBuilder.build(sb, this.isReady, ")");
    }
}

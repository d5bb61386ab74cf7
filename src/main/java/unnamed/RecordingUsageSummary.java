/*
 * Immutable holder for recording usage figures: a ready flag plus eight nullable counts, limits
 * and an unlimited-recording flag. equals, hashCode and toString each cover all nine fields in
 * declaration order, so adding a field means updating all three.
 */
package unnamed;

public final class RecordingUsageSummary {

    /**
     * The only primitive field; every other field is boxed and may be null, and hashCode maps a
     * null field to 0.
     */
    public final boolean isReady;
    public final Integer activeDays;
    public final Integer todayCount;
    public final Integer bonusCount;
    /**
     * Unlike the other counts this is a Long, so its hash comes from Long.hashCode rather than
     * Integer.hashCode.
     */
    public final Long totalCount;
    public final Integer dailyLimit;
    public final Integer regionTodayCount;
    public final Integer regionDailyLimit;
    public final Boolean hasUnlimitedRecording;

    public RecordingUsageSummary(boolean isReady, Integer activeDays, Integer todayCount, Integer bonusCount, Long totalCount, Integer dailyLimit, Integer regionTodayCount, Integer regionDailyLimit, Boolean hasUnlimitedRecording) {
        this.isReady = isReady;
        this.activeDays = activeDays;
        this.todayCount = todayCount;
        this.bonusCount = bonusCount;
        this.totalCount = totalCount;
        this.dailyLimit = dailyLimit;
        this.regionTodayCount = regionTodayCount;
        this.regionDailyLimit = regionDailyLimit;
        this.hasUnlimitedRecording = hasUnlimitedRecording;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-circuits; any object that is not a RecordingUsageSummary, null included,
        // is unequal, and the fields are then compared one by one, returning false at the first
        // mismatch.
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecordingUsageSummary)) {
            return false;
        }
        RecordingUsageSummary recordingUsageSummary = (RecordingUsageSummary) other;
        if (this.isReady != recordingUsageSummary.isReady) {
            return false;
        }
        // Nullable fields go through MediaHelpers.objectsEqual rather than a direct equals call,
        // so this method never dereferences a null field itself.
        if (!MediaHelpers.objectsEqual(this.activeDays, recordingUsageSummary.activeDays)) {
            return false;
        }
        if (!MediaHelpers.objectsEqual(this.todayCount, recordingUsageSummary.todayCount)) {
            return false;
        }
        if (!MediaHelpers.objectsEqual(this.bonusCount, recordingUsageSummary.bonusCount)) {
            return false;
        }
        if (!MediaHelpers.objectsEqual(this.totalCount, recordingUsageSummary.totalCount)) {
            return false;
        }
        if (!MediaHelpers.objectsEqual(this.dailyLimit, recordingUsageSummary.dailyLimit)) {
            return false;
        }
        if (!MediaHelpers.objectsEqual(this.regionTodayCount, recordingUsageSummary.regionTodayCount)) {
            return false;
        }
        if (!MediaHelpers.objectsEqual(this.regionDailyLimit, recordingUsageSummary.regionDailyLimit)) {
            return false;
        }
        if (!MediaHelpers.objectsEqual(this.hasUnlimitedRecording, recordingUsageSummary.hasUnlimitedRecording)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field's hash (0 for null) and multiplies by 31, wrapping on int
        // overflow. With every nullable field null the result is Boolean.hashCode(isReady) times
        // 31 to the eighth power, wrapped to int, so the two values of isReady still give
        // different hashes.
        int hash = Boolean.hashCode(this.isReady) * 31;
        Integer num = this.activeDays;
        int hash2 = (hash + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.todayCount;
        int hash3 = (hash2 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Integer num3 = this.bonusCount;
        int hash4 = (hash3 + (num3 == null ? 0 : num3.hashCode())) * 31;
        Long l = this.totalCount;
        int hash5 = (hash4 + (l == null ? 0 : l.hashCode())) * 31;
        Integer num4 = this.dailyLimit;
        int hash6 = (hash5 + (num4 == null ? 0 : num4.hashCode())) * 31;
        Integer num5 = this.regionTodayCount;
        int hash7 = (hash6 + (num5 == null ? 0 : num5.hashCode())) * 31;
        Integer num6 = this.regionDailyLimit;
        int hash8 = (hash7 + (num6 == null ? 0 : num6.hashCode())) * 31;
        Boolean bool = this.hasUnlimitedRecording;
        return hash8 + (bool != null ? bool.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints each field with its name in constructor order; an absent value appears as null.
        return "RecordingUsageSummary(isReady=" + this.isReady + ", activeDays=" + this.activeDays + ", todayCount=" + this.todayCount + ", bonusCount=" + this.bonusCount + ", totalCount=" + this.totalCount + ", dailyLimit=" + this.dailyLimit + ", regionTodayCount=" + this.regionTodayCount + ", regionDailyLimit=" + this.regionDailyLimit + ", hasUnlimitedRecording=" + this.hasUnlimitedRecording + ")";
    }
}

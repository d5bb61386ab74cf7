/*
 * Memoizes the most recent calculatePosition call of a delegate: when start, layout direction and
 * end all match the previous call, the stored result is returned without calling the delegate;
 * otherwise the delegate runs and its inputs and result replace the cache. Only one entry is kept,
 * and periodInfo is not part of the key.
 */
package unnamed;

public final class CachingOffsetProvider implements OffsetProvider {
    public final TaggedValueHolder delegate;
    public TimeValue cachedStartTime;
    public LayoutDirection cachedKey;
    public TimeValue cachedEndTime;
    public CachedOffset cachedResult;

    public CachingOffsetProvider(TaggedValueHolder taggedValueHolder) {
        this.delegate = taggedValueHolder;
    }

    @Override
    public final long calculatePosition(PeriodInfo periodInfo, long start, LayoutDirection layoutDirection, long end) {
        CachedOffset cachedResult = this.cachedResult;
        if (cachedResult != null) {
            TimeValue timeValue = this.cachedStartTime;
            boolean sameStart = timeValue != null && TimeValue.areEqual(timeValue.value, start);
            // The layout direction is compared by reference, the two times through
            // TimeValue.areEqual.
            if (sameStart && this.cachedKey == layoutDirection) {
                TimeValue timeValue2 = this.cachedEndTime;
                if (timeValue2 != null && TimeValue.areEqual(timeValue2.value, end)) {
                    return cachedResult.value;
                }
            }
        }
        long result = this.delegate.calculatePosition(periodInfo, start, layoutDirection, end);
        this.cachedStartTime = new TimeValue(start);
        this.cachedKey = layoutDirection;
        this.cachedEndTime = new TimeValue(end);
        this.cachedResult = new CachedOffset(result);
        return result;
    }
}

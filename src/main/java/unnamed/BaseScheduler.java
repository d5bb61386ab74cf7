/*
 * Loading the class builds four init objects once, and each new instance wraps a
 * RotationLimitCallback holding 16 and itself in a LibraryHandle.
 */
package unnamed;

public abstract class BaseScheduler {
    static {
        new ThreadInit();
        new ExecutorInit();
        new ClockInit();
        new LoggerInit();
    }

    public BaseScheduler() {
        new LibraryHandle(new RotationLimitCallback(16, this));
    }

    /**
     * The default accepts every candidate, and subclasses may override it.
     */
    public boolean accepts(Candidate candidate, PositionTracker positionTracker) {
        return true;
    }

    public abstract ItemFactory createFactory();
}

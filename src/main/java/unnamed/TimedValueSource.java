/*
 * Produces a TimedValue for an input at a given time, and onComplete does nothing unless an
 * implementation overrides it.
 */
package unnamed;

public interface TimedValueSource {
    TimedValue valueAt(TimedInput input, long time);

    default void onComplete() {
    }
}

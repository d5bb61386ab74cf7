/*
 * Stops any Stoppable by casting it to StoppableImpl and calling stop(null).
 */
package unnamed;

public interface Stoppable {

    static void stopQuietly(Stoppable stoppable) {
        ((StoppableImpl) stoppable).stop(null);
    }
}

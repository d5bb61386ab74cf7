/*
 * Either wires a five-minute keep-alive, a named task queue and an empty concurrent idle queue
 * from a shared task runner, or, through the no-argument constructor, pairs two axis trackers that
 * setPoint feeds from one packed long.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;

public final class ConnectionPool {

    public final Object idleConnections;
    public long keepAliveNanos;

    public final Object executor;

    public ConnectionPool(final TaskRunner taskRunner) {
        super();
        final TimeUnit minutes = TimeUnit.MINUTES;
        taskRunner.getClass();
        minutes.getClass();
        this.keepAliveNanos = TimeUnit.MINUTES.toNanos(5L);
        int id;
        // Read and increment happen under the runner's monitor, so pools built concurrently here
        // get distinct queue ids.
        synchronized (taskRunner) {
            id = taskRunner.nextId++;
        }
        this.executor = new TaskQueue(
                taskRunner, Hash.concat(id, "Q"));
        final String name = StateHelper.buildString(new StringBuilder(), HttpUtil.threadPrefix, " ConnectionPool");
        new CleanupTask(this, name);
        this.idleConnections = new ConcurrentLinkedQueue<>();
    }

    /**
     * The high float goes to the executor tracker and the low float to the other tracker, each
     * with l passed unchanged.
     */
    public void setPoint(final long l, final long l2) {
        // the packed value holds two floats: high 32 bits and low 32 bits
        ((AxisTracker) this.executor).addPoint(Float.intBitsToFloat((int) (l2 >> 32)), l);
        ((AxisTracker) this.idleConnections).addPoint(Float.intBitsToFloat((int) (l2 & 0xFFFFFFFFL)), l);
    }

    public ConnectionPool() {
        this.executor = new AxisTracker();
        this.idleConnections = new AxisTracker();
    }
}

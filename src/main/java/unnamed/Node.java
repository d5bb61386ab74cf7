/*
 * Abstract timestamped list node; subclasses define linking and advancing by a long.
 */
package unnamed;

public abstract class Node {
    public Node next;
    public long timestamp;

    public Node(long time) {
        this.timestamp = time;
    }

    public abstract void linkTo(Node next);

    public abstract Node advance(long j);
}

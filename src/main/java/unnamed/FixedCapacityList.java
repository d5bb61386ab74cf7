/*
 * Passes the capacity straight to the parent class constructor.
 */
package unnamed;

public final class FixedCapacityList extends SessionState2 {
    public FixedCapacityList(int capacity) {
        super(capacity);
    }
}

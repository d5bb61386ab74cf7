/*
 * Node that carries one value. linkTo copies another record's value, and advance creates a new
 * record with the current system clock tick.
 */
package unnamed;

public final class SnapshotRecord extends Node {
    public Object value;

    public SnapshotRecord(long id, Object value) {
        super(id);
        this.value = value;
    }

    @Override
    public final void linkTo(Node other) {
        this.value = ((SnapshotRecord) other).value;
    }

    @Override
    public final Node advance(long id) {
        return new SnapshotRecord(Clocks.system().getNowTick(), this.value);
    }
}

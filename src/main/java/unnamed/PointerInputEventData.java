/*
 * Immutable value record of one input event, with equals, hashCode and toString based on its
 * values. equals compares every field: eventId through qk2.v, the packed long positions, delta and
 * offsets through ls3.b, the floats through Float.compare, and historical through the list's
 * equals. hashCode folds the fields in declaration order, passing 31 at each step. toString
 * renders id, positions and type through qk2.N, ls3.g and e84.a rather than as raw numbers.
 */
package unnamed;

import java.util.ArrayList;

public final class PointerInputEventData {
    public final long eventId;
    public final long uptime;
    public final long positionOnScreen;
    public final long position;
    public final boolean down;
    public final float pressure;
    public final int type;
    public final boolean activeHover;
    /**
     * The list is stored as passed. It takes part in equals and hashCode, so two events match only
     * if their historical lists are equal element by element and in the same order.
     */
    public final ArrayList historical;
    public final long scrollDelta;
    public final float scaleGestureFactor;
    public final long panGestureOffset;
    public final long originalEventPosition;

    public PointerInputEventData(long eventId, long uptime, long positionOnScreen, long position, boolean down,
            float pressure, int type, boolean activeHover, ArrayList historical, long scrollDelta,
            float scaleGestureFactor, long panGestureOffset, long originalEventPosition) {
        this.eventId = eventId;
        this.uptime = uptime;
        this.positionOnScreen = positionOnScreen;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.type = type;
        this.activeHover = activeHover;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.scaleGestureFactor = scaleGestureFactor;
        this.panGestureOffset = panGestureOffset;
        this.originalEventPosition = originalEventPosition;
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity check returns true at once. A null argument or one of another type returns
        // false, because instanceof is false for null.
        if (this != obj) {
            if (obj instanceof PointerInputEventData) {
                PointerInputEventData other = (PointerInputEventData) obj;
                // Float.compare makes two NaN pressures or scale factors equal, and it treats 0.0
                // and -0.0 as different, unlike ==.
                if (qk2.v(this.eventId, other.eventId) && this.uptime == other.uptime
                        && ls3.b(this.positionOnScreen, other.positionOnScreen)
                        && ls3.b(this.position, other.position) && this.down == other.down
                        && Float.compare(this.pressure, other.pressure) == 0 && this.type == other.type
                        && this.activeHover == other.activeHover && this.historical.equals(other.historical)
                        && ls3.b(this.scrollDelta, other.scrollDelta)
                        && Float.compare(this.scaleGestureFactor, other.scaleGestureFactor) == 0
                        && ls3.b(this.panGestureOffset, other.panGestureOffset)
                        && ls3.b(this.originalEventPosition, other.originalEventPosition)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fold starts from Long.hashCode(eventId) * 31 and then adds uptime, both positions,
        // down and pressure in that order through kv0.d and the nb5 helpers.
        int hash = nb5.a(nb5.b(kv0.d(kv0.d(kv0.d(Long.hashCode(this.eventId) * 31, this.uptime, 31),
                this.positionOnScreen, 31), this.position, 31), 31, this.down), 31, this.pressure);
        int hash2 = nb5.b(eu0.a(this.type, hash, 31), 31, this.activeHover);
        // The fold goes on with type, activeHover, historical, scrollDelta, scaleGestureFactor and
        // panGestureOffset. originalEventPosition's Long.hashCode is added last with no further
        // multiplier.
        int hash3 = kv0.d(nb5.a(kv0.d((this.historical.hashCode() + hash2) * 31, this.scrollDelta, 31), 31,
                this.scaleGestureFactor), this.panGestureOffset, 31);
        return Long.hashCode(this.originalEventPosition) + hash3;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PointerInputEventData(id=");
        // The id and the packed long fields are written through helper formatters, and type is
        // written through e84.a.
        sb.append(qk2.N(this.eventId));
        sb.append(", uptime=");
        sb.append(this.uptime);
        sb.append(", positionOnScreen=");
        sb.append(ls3.g(this.positionOnScreen));
        sb.append(", position=");
        sb.append(ls3.g(this.position));
        sb.append(", down=");
        sb.append(this.down);
        sb.append(", pressure=");
        sb.append(this.pressure);
        sb.append(", type=");
        sb.append(e84.a(this.type));
        sb.append(", activeHover=");
        sb.append(this.activeHover);
        sb.append(", historical=");
        sb.append(this.historical);
        sb.append(", scrollDelta=");
        sb.append(ls3.g(this.scrollDelta));
        sb.append(", scaleGestureFactor=");
        sb.append(this.scaleGestureFactor);
        sb.append(", panGestureOffset=");
        sb.append(ls3.g(this.panGestureOffset));
        sb.append(", originalEventPosition=");
        sb.append(ls3.g(this.originalEventPosition));
        sb.append(")");
        return sb.toString();
    }
}

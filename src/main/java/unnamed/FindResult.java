/*
 * Two-valued outcome of a lookup: CANNOT_FIND or CAN_FIND.
 */
package unnamed;

public enum FindResult {
    CANNOT_FIND,
    CAN_FIND
}

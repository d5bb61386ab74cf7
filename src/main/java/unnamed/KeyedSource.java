/*
 * Marker type: it extends Continuation3 without adding any members.
 */
package unnamed;

public interface KeyedSource extends Continuation3 {
}

/*
 * Marker interface that adds no members to Subscriber.
 */
package unnamed;

public interface ExtendedSource extends Subscriber {
}

/*
 * Marker interface that extends SubscriberBase and declares no members.
 */
package unnamed;

public interface TypedMarker extends SubscriberBase {}

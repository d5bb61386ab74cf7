/*
 * Marker interface that extends Subscriber and declares no members of its own.
 */
package unnamed;

public interface MessageOrBuilder
        extends Subscriber {
}

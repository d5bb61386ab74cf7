/*
 * Adds no members to Subscriber; it only names a narrower subscriber type.
 */
package unnamed;

public interface CameraSessionListener extends Subscriber {
}

/*
 * Marker adding no members of its own to TargetBase.
 */
package unnamed;

public interface TypedMarkerInterface extends TargetBase {
}

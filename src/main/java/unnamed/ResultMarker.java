/*
 * Empty interface with no members, usable as a type marker.
 */
package unnamed;

public interface ResultMarker {
}

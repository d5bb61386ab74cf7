/*
 * List type that also carries MappedMarker and adds no members of its own.
 */
package unnamed;

import java.util.List;

public interface TrackedList extends List, MappedMarker {
}

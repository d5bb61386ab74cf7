/*
 * A NodeElement subtype that declares no methods of its own.
 */
package unnamed;

public interface MarkerElement extends NodeElement {
}

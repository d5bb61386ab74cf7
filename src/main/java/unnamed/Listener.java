package unnamed;

/**
 * Declares no methods; implementing it adds no required behaviour.
 */
public interface Listener {
}

/*
 * Single-method contract that resolves an Object from an Emitter, given a Continuation.
 */
package unnamed;

public interface EmissionSource {

	Object resolve(Emitter source, Continuation continuation);

}

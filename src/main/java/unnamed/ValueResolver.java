/*
 * Contract for producing a value from a context, either with a request or without one.
 */
package unnamed;

public interface ValueResolver {

  Object resolve(ResolveContext resolveContext, ResolveRequest request);

  Object fetch(ResolveContext resolveContext);
}

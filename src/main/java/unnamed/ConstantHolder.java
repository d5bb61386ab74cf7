/*
 * Exposes one static root CoroutineScopeImpl built from zero and the empty context.
 */
package unnamed;

public abstract class ConstantHolder {
    public static final CoroutineScopeImpl rootScope = new CoroutineScopeImpl(0, EmptyContext.INSTANCE);
}

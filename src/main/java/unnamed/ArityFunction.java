/*
 * Base for functions with a fixed arity that also hold a continuation; arity is set once in the
 * constructor and getArity returns it.
 */
package unnamed;

public abstract class ArityFunction extends ContinuationHolder implements FunctionWithArity {
    public final int arity;

    public ArityFunction(int arity, Continuation continuation) {
        super(continuation);
        this.arity = arity;
    }

    @Override // unnamed.FunctionWithArity
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        // LambdaRenderer is used only when no completion is attached; otherwise the inherited
        // string form is returned.
        if (this.completion == null) {
            ClassKeys.INSTANCE.getClass();
            String rendered = LambdaRenderer.render(this);
            return rendered;
        }
        return super.toString();
    }
}

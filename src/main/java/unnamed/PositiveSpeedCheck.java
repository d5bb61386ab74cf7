/*
 * Two-argument suspend lambda: invoke copies the number into a fresh instance through create, then
 * runs invokeSuspend. The result is true only for values strictly above 0, so 0, negatives and NaN
 * all give false.
 */
package unnamed;

public final class PositiveSpeedCheck extends ArityLambda implements Function2 {
    public float F$0;

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PositiveSpeedCheck) create((Continuation) p2, ((Number) p1).floatValue())).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation $completion, Object value) {
        PositiveSpeedCheck ret = new PositiveSpeedCheck(2, $completion);
        ret.F$0 = ((Number) value).floatValue();
        return ret;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failed result is rethrown before the comparison runs.
        ComposeSupport.throwOnFailure($result);
        return F$0 > 0.0f;
    }

    public PositiveSpeedCheck(int arity, Continuation completion) {
        super(arity, completion);
    }
}

/*
 * Wraps a block of composable code so it can be called with zero, one, two, three or five leading
 * arguments, plus a Composer and an int of changed flags. Each invokeWith method opens a restart
 * group keyed by tracking and records the current recompose scope in trackScope. It then ORs the
 * caller's flags with a bit saying whether this wrapper changed, checks that block accepts the
 * matching arity, and calls it. If endRestartGroup returns a scope, that scope gets an update
 * block that repeats the same call with the same arguments. The generic invoke and combine
 * overrides cast the Composer, unbox the flags and forward to these methods.
 */
package unnamed;

import java.util.ArrayList;

public final class ComposableLambda2 implements TwoArgCallback, ThreeArgCallback, FourArgCallback, FiveArgCallback, SixArgCallback, EightArgCallback, SevenArgCallback, NineArgCallback, TenArgCallback, ElevenArgCallback, TwelveArgCallback, ThirteenArgCallback, FourteenArgCallback, FifteenArgCallback, SixteenArgCallback, SeventeenArgCallback, EighteenArgCallback, NineteenArgCallback, TwentyArgCallback {
    /**
     * When false, trackScope does nothing, so lastScope and scopeList stay null.
     */
    public final boolean cacheEnabled;
    /**
     * Further recompose scopes that read this lambda besides lastScope; the list is created when
     * the first such scope appears.
     */
    public ArrayList scopeList;
    public SessionHandle lastScope;
    /**
     * Key passed to startRestartGroup by every invokeWith method.
     */
    public final int tracking;
    /**
     * The wrapped code, cast after checkArity to the callback interface of the arity each method
     * needs.
     */
    public Object block;

    public ComposableLambda2(Object block, boolean z, int i) {
        this.tracking = i;
        this.cacheEnabled = z;
        this.block = block;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        return invokeWithNone(((Number) second).intValue(), composer);
    }

    @Override
    public final Object invokeWithParam(Object value, Object composer, Object changed) {
        return invokeWithOne(value, (Composer) composer, ((Number) changed).intValue());
    }

    public final Object invokeWithTwo(Object first, Object second, Composer composer, int i) {
        composer.startRestartGroup(this.tracking);
        trackScope(composer);
        // differentBits(2, n) is used when the composer reports this wrapper as changed and
        // differentBits(1, n) otherwise, where n is the number of leading arguments (2 here). The
        // result is ORed with the caller's flags.
        int changed = (composer.changed(this) ? ComposableLambda.differentBits(2, 2) : ComposableLambda.differentBits(1, 2)) | i;
        Object currentBlock = this.block;
        // getClass() throws NullPointerException when block is null, before checkArity or the cast
        // runs.
        currentBlock.getClass();
        ComposableLambda.checkArity(4, currentBlock);
        Object result = ((FourArgCallback) currentBlock).combine(first, second, composer, changed);
        // When endRestartGroup returns null, no update block is attached.
        SessionHandle scope = composer.endRestartGroup();
        if (scope != null) {
            // The update block captures the caller's flags i rather than changed, so the rerun
            // works out this wrapper's own bit again.
            scope.updateBlock = new InvokeWithTwoUpdate(i, this, first, second);
        }
        return result;
    }

    public final Object invokeWithThree(Object first, Object second, Object third, Composer composer, int i) {
        composer.startRestartGroup(this.tracking);
        trackScope(composer);
        int changed = (composer.changed(this) ? ComposableLambda.differentBits(2, 3) : ComposableLambda.differentBits(1, 3)) | i;
        Object currentBlock = this.block;
        currentBlock.getClass();
        ComposableLambda.checkArity(5, currentBlock);
        Object result = ((FiveArgCallback) currentBlock).combineThree(first, second, third, composer, changed);
        SessionHandle scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new InvokeWithThreeUpdate(this, first, second, third, i);
        }
        return result;
    }

    @Override
    public final Object combineFive(Object first, Boolean flag, Object second, Object third, Object fourth, Composer composer, Integer changed) {
        return invokeWithFive(first, flag, second, third, fourth, composer, changed.intValue());
    }

    /**
     * Marks the current scope with flags bit 1. If lastScope is valid, differs from the current
     * scope and has a different callbackHolder, the current scope goes into scopeList instead of
     * replacing lastScope.
     */
    public final void trackScope(Composer composer) {
        if (this.cacheEnabled) {
            SessionHandle current = composer.currentRecomposeScope();
            if (current != null) {
                current.flags |= 1;
                SessionHandle sessionHandle = this.lastScope;
                if (sessionHandle != null && sessionHandle.getValid() && sessionHandle != current && !MediaHelpers.objectsEqual(sessionHandle.callbackHolder, current.callbackHolder)) {
                    ArrayList arrayList = this.scopeList;
                    if (arrayList == null) {
                        (this.scopeList = new ArrayList<>()).add(current);
                        return;
                    }
                    int size = arrayList.size();
                    for (int i = 0; i < size; i++) {
                        SessionHandle sessionHandle2 = (SessionHandle) arrayList.get(i);
                        // A slot is overwritten when its scope is null, invalid, identical to
                        // current or has an equal callbackHolder, so stale entries are reused
                        // before the list grows.
                        if (sessionHandle2 == null || !sessionHandle2.getValid() || sessionHandle2 == current || MediaHelpers.objectsEqual(sessionHandle2.callbackHolder, current.callbackHolder)) {
                            arrayList.set(i, current);
                            return;
                        }
                    }
                    arrayList.add(current);
                    return;
                }
                // Reached when lastScope is null, invalid, the same object as current, or has an
                // equal callbackHolder.
                this.lastScope = current;
            }
        }
    }

    public final Object invokeWithNone(int i, Composer composer) {
        composer.startRestartGroup(this.tracking);
        trackScope(composer);
        int changed = i | (composer.changed(this) ? ComposableLambda.differentBits(2, 0) : ComposableLambda.differentBits(1, 0));
        Object currentBlock = this.block;
        currentBlock.getClass();
        ComposableLambda.checkArity(2, currentBlock);
        Object result = ((TwoArgCallback) currentBlock).invoke(composer, changed);
        SessionHandle scope = composer.endRestartGroup();
        if (scope != null) {
            // The update block is a reference back to this object's two-argument invoke, called
            // again with the original flags i.
            scope.updateBlock = new FunctionReference(2, this, ComposableLambda2.class, "invoke", "invoke(Landroidx/compose/runtime/Composer;I)Ljava/lang/Object;", 8, 0);
        }
        return result;
    }

    public final Object invokeWithOne(Object value, Composer composer, int i) {
        composer.startRestartGroup(this.tracking);
        trackScope(composer);
        int changed = (composer.changed(this) ? ComposableLambda.differentBits(2, 1) : ComposableLambda.differentBits(1, 1)) | i;
        Object currentBlock = this.block;
        currentBlock.getClass();
        ComposableLambda.checkArity(3, currentBlock);
        Object result = ((ThreeArgCallback) currentBlock).invokeWithParam(value, composer, changed);
        SessionHandle scope = composer.endRestartGroup();
        if (scope != null) {
            // Reruns invokeWithOne with the same value and the caller's original flags.
            scope.updateBlock = new InvokeWithParamUpdate(this, value, i, 4);
        }
        return result;
    }

    public final Object invokeWithFive(Object first, Boolean flag, Object second, Object third, Object fourth, Composer composer, int i) {
        composer.startRestartGroup(this.tracking);
        trackScope(composer);
        int changed = i | (composer.changed(this) ? ComposableLambda.differentBits(2, 5) : ComposableLambda.differentBits(1, 5));
        Object currentBlock = this.block;
        currentBlock.getClass();
        ComposableLambda.checkArity(7, currentBlock);
        Object result = ((SevenArgCallback) currentBlock).combineFive(first, flag, second, third, fourth, composer, changed);
        SessionHandle scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new InvokeWithFiveUpdate(this, first, flag, second, third, fourth, i);
        }
        return result;
    }

    @Override
    public final Object combine(Object first, Object second, Object composer, Object changed) {
        return invokeWithTwo(first, second, (Composer) composer, ((Number) changed).intValue());
    }

    @Override
    public final Object combineThree(Object first, Object second, Object third, Object composer, Object changed) {
        return invokeWithThree(first, second, third, (Composer) composer, ((Number) changed).intValue());
    }
}

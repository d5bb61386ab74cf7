/*
 * Pointer input handler that runs a GestureBlock over the given scope and InputBlocker through
 * ScopeRunner.invokeInScope. pointerMode 0 builds the block with code 0 and any other mode uses
 * code 1. A COROUTINE_SUSPENDED result is passed back so the caller suspends; any other result
 * becomes Unit.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final int pointerMode;
    public final InputBlocker gestureState;

    public PointerGestureHandler(InputBlocker blocker, int mode) {
        this.pointerMode = mode;
        this.gestureState = blocker;
    }

    @Override
    public final Object invoke(CoroutineContextHolder scope, Continuation continuation) {
        int mode = this.pointerMode;
        Object unit = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        InputBlocker blocker = this.gestureState;
        switch (mode) {
            case 0:
                Object result = ScopeRunner.invokeInScope(new GestureBlock(scope, blocker, null, 0), continuation);
                return result == suspended ? result : unit;
            default:
                Object result2 = ScopeRunner.invokeInScope(new GestureBlock(scope, blocker, null, 1), continuation);
                return result2 == suspended ? result2 : unit;
        }
    }
}

/*
 * Pointer input handler that wires tap, drag and long-press handling into one scoped run over the
 * pointer input scope.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerHandler implements PointerInputEventHandler {
    public final ActionContext pointerScope;
    public final ql3 onTap;
    public final qk3 onDrag;
    public final ql3 onLongPress;

    public PointerHandler(ActionContext actionContext, ql3 onTap, qk3 onDrag, ql3 onLongPress) {
        this.pointerScope = actionContext;
        this.onTap = onTap;
        this.onDrag = onDrag;
        this.onLongPress = onLongPress;
    }

    @Override
    public final Object invoke(z74 pointerInputScope, mu0 continuation) {
        PointerGestureLambda gestureLambda = new PointerGestureLambda(this.pointerScope, this.onTap, this.onDrag, null);
        ql3 longPressState = this.onLongPress;
        StateSetterAction2 stateSetter = new StateSetterAction2(16, longPressState);
        GestureHandler defaultHandler = GestureDefaults.DEFAULT_HANDLER;
        PointerScopeHolder scopeHolder = new PointerScopeHolder(pointerInputScope);
        // runScoped receives the input scope, the gesture lambda built from tap and drag, a setter
        // tagged 16 over onLongPress, and a scope holder.
        Object result = StreamUtilsKt.runScoped(new SuspendTask2(pointerInputScope, gestureLambda, stateSetter, scopeHolder, null, 11), continuation);
        j66 unit = j66.a;
        yv0 suspended = yv0.COROUTINE_SUSPENDED;
        // Returns COROUTINE_SUSPENDED when the run suspended, and j66.a when it finished, whatever
        // value it produced.
        if (result != suspended) {
            result = unit;
        }
        return result == suspended ? result : unit;
    }
}

/*
 * Pointer input handler that runs a gesture detector with one of two suspend lambdas, both built
 * from the same block and chosen by mode. Mode 0 returns the detector's result directly. Any other
 * mode returns the suspended marker while suspended and Unit once the detector finishes.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerGestureHandler2 implements PointerInputEventHandler {
    public final int mode;
    public final ValueProducer block;

    public PointerGestureHandler2(int mode, ValueProducer block) {
        this.mode = mode;
        this.block = block;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        int i = this.mode;
        ValueProducer valueProducer = this.block;
        switch (i) {
            case 0:
                return PointerInputKt.detectGestures(pointerInputScope, null, new SuspendLambda(2, valueProducer), continuation, 7);
            default:
                Object objE = PointerInputKt.detectGestures(pointerInputScope, null, new SuspendLambda(7, valueProducer), continuation, 7);
                return objE == CoroutineSingletons.COROUTINE_SUSPENDED ? objE : Unit.INSTANCE;
        }
    }
}

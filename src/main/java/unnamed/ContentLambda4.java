/*
 * Packs three different composable calls into one Function2 class. Each constructor records a case
 * number and parks its arguments in the generic arg slots and in enabled, callback and action.
 * invoke(composer, changed) switches on that number, casts the slots back and forwards them, with
 * the composer and FlagUtils.flags(1), to FaceCameraUi.render, TrashContent.render or
 * VideoMediaActionsKt.render. Each case passes the arguments in the same order its constructor
 * received them, so the slot a constructor writes and the cast invoke reads must change together.
 */
package unnamed;

import java.util.List;

public final class ContentLambda4 implements Function2 {
    /**
     * Selects the branch in invoke: 0, 1, or any other value for the list-based case; only the
     * constructors set it.
     */
    public final int caseIndex;

    /**
     * Untyped slots reused with different meanings per case; for example arg8 holds a
     * ValueProducer in cases 0 and 1 but the ActionHandler in case 2.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    /**
     * arg3 through arg7 hold function-typed values (producers, callbacks or Function2 content) in
     * all three cases.
     */
    public final FunctionBase arg3;
    public final FunctionBase arg4;
    public final FunctionBase arg5;
    public final FunctionBase arg6;
    public final FunctionBase arg7;
    public final Object arg8;
    public final Object arg9;
    public final Object arg10;
    /**
     * enabled, callback and action are typed fields shared by all cases and handed to render
     * without casts.
     */
    public final boolean enabled;
    public final Callback callback;
    public final ValueProducer action;

    /**
     * Case 0 constructor: HostState and ColorFilterMode go to arg0 and arg1, the two Function2
     * contents to arg6 and arg7, and the ActionInvoker to arg10.
     */
    public ContentLambda4(boolean enabled, HostState hostState, ColorFilterMode colorFilterMode, Callback callback, ValueProducer valueProducer, ValueProducer valueProducer2, Function2 function2, ValueProducer valueProducer3, ValueProducer valueProducer4, ActionInvoker actionInvoker, ValueProducer valueProducer5, ValueProducer valueProducer6, Function2 function22, ValueProducer valueProducer7, int i) {
        this.caseIndex = 0;
        this.enabled = enabled;
        this.arg0 = hostState;
        this.arg1 = colorFilterMode;
        this.callback = callback;
        this.action = valueProducer;
        this.arg8 = valueProducer2;
        this.arg6 = function2;
        this.arg9 = valueProducer3;
        this.arg2 = valueProducer4;
        this.arg10 = actionInvoker;
        this.arg3 = valueProducer5;
        this.arg4 = valueProducer6;
        this.arg7 = function22;
        this.arg5 = valueProducer7;
    }

    /**
     * Case 1 constructor for TrashContent: ScanResult in arg0, ActionHandler in arg1, dispatcher
     * in arg2, Modifier in arg10, and the five later callbacks fill arg3 to arg7 in order.
     */
    public ContentLambda4(ScanResult scanResult, ActionHandler actionHandler, boolean enabled, CoroutineDispatcher coroutineDispatcher, Callback callback, Callback callback2, Callback callback3, ValueProducer valueProducer, Callback callback4, Callback callback5, Callback callback6, ValueProducer valueProducer2, ValueProducer valueProducer3, Modifier modifier, int i) {
        this.caseIndex = 1;
        this.arg0 = scanResult;
        this.arg1 = actionHandler;
        this.enabled = enabled;
        this.arg2 = coroutineDispatcher;
        this.callback = callback;
        this.arg3 = callback2;
        this.arg4 = callback3;
        this.action = valueProducer;
        this.arg5 = callback4;
        this.arg6 = callback5;
        this.arg7 = callback6;
        this.arg8 = valueProducer2;
        this.arg9 = valueProducer3;
        this.arg10 = modifier;
    }

    /**
     * Case 2 constructor for VideoMediaActionsKt: the two lists take arg0 and arg1, so the handler
     * and dispatcher move to arg8 and arg9, and the last ValueProducer goes to action.
     */
    public ContentLambda4(List list, List list2, ActionHandler actionHandler, boolean enabled, CoroutineDispatcher coroutineDispatcher, Callback action, Function2 function2, Callback callback, Callback callback2, Function2 function22, Callback action2, Callback action3, ValueProducer awaitTouch, Modifier modifier, int i) {
        this.caseIndex = 2;
        this.arg0 = list;
        this.arg1 = list2;
        this.arg8 = actionHandler;
        this.enabled = enabled;
        this.arg9 = coroutineDispatcher;
        this.callback = action;
        this.arg6 = function2;
        this.arg2 = callback;
        this.arg3 = callback2;
        this.arg7 = function22;
        this.arg4 = action2;
        this.arg5 = action3;
        this.action = awaitTouch;
        this.arg10 = modifier;
    }

    /**
     * obj is the Composer and obj2 the changed value; each branch returns Unit.INSTANCE after
     * rendering.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit result = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0: {
                HostState hostState = (HostState) this.arg0;
                ColorFilterMode colorFilterMode = (ColorFilterMode) this.arg1;
                ValueProducer producer = (ValueProducer) this.arg8;
                Function2 content = (Function2) this.arg6;
                ValueProducer producer2 = (ValueProducer) this.arg9;
                ValueProducer producer3 = (ValueProducer) this.arg2;
                ActionInvoker invoker = (ActionInvoker) this.arg10;
                ValueProducer producer4 = (ValueProducer) this.arg3;
                ValueProducer producer5 = (ValueProducer) this.arg4;
                Function2 content2 = (Function2) this.arg7;
                ValueProducer producer6 = (ValueProducer) this.arg5;
                // The following cast of obj2 throws ClassCastException if it is not an Integer.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Each branch passes FlagUtils.flags(1) rather than the incoming obj2 as the
                // callee's flags argument.
                int flags = FlagUtils.flags(1);
                FaceCameraUi.render(this.enabled, hostState, colorFilterMode, this.callback, this.action, producer, content, producer2, producer3, invoker, producer4, producer5, content2, producer6, composer, flags);
                return result;
            }
            case 1: {
                ScanResult scanResult = (ScanResult) this.arg0;
                ActionHandler actionHandler = (ActionHandler) this.arg1;
                CoroutineDispatcher dispatcher = (CoroutineDispatcher) this.arg2;
                Callback callback2 = (Callback) this.arg3;
                Callback callback3 = (Callback) this.arg4;
                Callback callback4 = (Callback) this.arg5;
                Callback callback5 = (Callback) this.arg6;
                Callback callback6 = (Callback) this.arg7;
                ValueProducer producer = (ValueProducer) this.arg8;
                ValueProducer producer2 = (ValueProducer) this.arg9;
                Modifier modifier = (Modifier) this.arg10;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = FlagUtils.flags(1);
                TrashContent.render(scanResult, actionHandler, this.enabled, dispatcher, this.callback, callback2, callback3, this.action, callback4, callback5, callback6, producer, producer2, modifier, composer, flags);
                return result;
            }
            // default handles caseIndex 2 and relies on the slot layout of the third constructor.
            default: {
                List list = (List) this.arg0;
                List list2 = (List) this.arg1;
                ActionHandler actionHandler = (ActionHandler) this.arg8;
                CoroutineDispatcher dispatcher = (CoroutineDispatcher) this.arg9;
                Function2 content = (Function2) this.arg6;
                Callback callback = (Callback) this.arg2;
                Callback callback2 = (Callback) this.arg3;
                Function2 content2 = (Function2) this.arg7;
                Callback callback3 = (Callback) this.arg4;
                Callback callback4 = (Callback) this.arg5;
                Modifier modifier = (Modifier) this.arg10;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = FlagUtils.flags(1);
                VideoMediaActionsKt.render(list, list2, actionHandler, this.enabled, dispatcher, this.callback, content, callback, callback2, content2, callback3, callback4, this.action, modifier, composer, flags);
                return result;
            }
        }
    }
}

/*
 * Bundles ten coroutine bodies into one state-machine lambda, with caseId choosing the body. The
 * bodies collect an emitter, bind a callback result to an Awaitable, flip two states after a
 * delay, collect a stream, and stop a transfer session. Others run a blocking HTTP accept loop,
 * start a transfer and wait for an event, clear a view's composition context, or trigger a
 * one-time library refresh. invoke goes through create, so each call runs a fresh copy from label
 * 0. invokeSuspend then returns COROUTINE_SUSPENDED at a suspension point and re-enters later with
 * the resumed value.
 */
package unnamed

import android.view.View
import com.zenratia.irecordscreen.wifitransfer.WifiTransferService
import com.garlerix.screen.record.R
import java.io.BufferedOutputStream
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketException
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class WifiTransferWorker : CoroutineLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume point within the chosen body. It is 0 on first entry and 1 after the first
     * suspension; only case 7 uses 2. Any other value logs an error and returns null rather than
     * throwing.
     */
    var label: Int = 0
    /**
     * Fixed per instance. It picks both the body in invokeSuspend and the argument types that
     * create casts to.
     */
    val caseId: Int
    /**
     * Mutable because cases 0 and 7 receive it through create's second argument. Both clear it
     * before suspending, so the value is not held across the wait.
     */
    var firstArg: Any?
    val secondArg: Any?

    constructor(o: Any?, o1: Any?, mu: Continuation<*>?, i: Int) : super(2, mu) {
        caseId = i
        firstArg = o
        secondArg = o1
    }

    /**
     * Used by cases 0 and 7. The single captured value goes to secondArg, and firstArg stays null
     * until create fills it.
     */
    constructor(o: Any?, mu: Continuation<*>?, i: Int) : super(2, mu) {
        caseId = i
        secondArg = o
        firstArg = null
    }

    /**
     * p1 is the lambda argument and p2 the continuation. Both branches behave the same: a new
     * instance is created and run with Unit as the initial result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        return when (caseId) {
            0 -> (create(p2 as Continuation<*>, p1) as WifiTransferWorker).invokeSuspend(unit)
            else -> (create(p2 as Continuation<*>, p1) as WifiTransferWorker).invokeSuspend(unit)
        }
    }

    /**
     * Copies the captured arguments into a new instance with the same caseId. Any caseId above 8
     * falls through to case 9's types. A wrong argument type fails here with a ClassCastException.
     */
    override fun create(mu: Continuation<*>?, g: Any?): Continuation<*> {
        return when (caseId) {
            0 -> {
                val c = WifiTransferWorker(secondArg as Emitter, mu, 0)
                c.firstArg = g
                c
            }
            1 -> WifiTransferWorker(firstArg as Callback, secondArg as Awaitable, mu, 1)
            2 -> WifiTransferWorker(firstArg as ObservableState, secondArg as ObservableState, mu, 2)
            3 -> WifiTransferWorker(firstArg as StateStream, secondArg as ValueObserver, mu, 3)
            4 -> WifiTransferWorker(firstArg as WifiTransferController, secondArg as TransferSession, mu, 4)
            5 -> WifiTransferWorker(firstArg as WifiTransferHttpServer, secondArg as ServerSocket, mu, 5)
            6 -> WifiTransferWorker(firstArg as WifiTransferService, secondArg as TransferSession, mu, 6)
            7 -> {
                val c = WifiTransferWorker(secondArg as WifiTransferService, mu, 7)
                c.firstArg = g
                c
            }
            8 -> WifiTransferWorker(firstArg as RecomposerHandle, secondArg as View, mu, 8)
            else -> WifiTransferWorker(firstArg as Destination, secondArg as PreviewBinder, mu, 9)
        }
    }

    /**
     * On first entry, each branch checks the incoming result and then runs its work. On resume,
     * throwOnFailure rethrows a failure delivered to the continuation, which skips the code after
     * that suspension point.
     */
    override fun invokeSuspend(result: Any?): Any? {
        var o = result
        when (caseId) {
            0 -> {
                val g = firstArg
                if (label != 0) {
                    if (label != 1) {
                        VendorSettingsHelper.logErrorOnce("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultFailures.throwOnFailure(o)
                } else {
                    ResultFailures.throwOnFailure(o)
                    val h = secondArg as Emitter
                    firstArg = null
                    label = 1
                    // The argument given to invoke acts as the collector passed to the Emitter.
                    // The body finishes once collection completes.
                    if (h.collect(g, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            1 -> {
                if (label != 0) {
                    if (label != 1) {
                        VendorSettingsHelper.logErrorOnce("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultFailures.throwOnFailure(o)
                } else {
                    ResultFailures.throwOnFailure(o)
                    val g = firstArg as Callback
                    label = 1
                    // The Callback's value is used either directly or, after suspension, as the
                    // value resumed into o. Either way it ends up at the bind call below.
                    o = g.invoke(this)
                    if (o === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                ResultBridge.bind(o as PendingResult, secondArg as Awaitable)
                return Unit
            }
            2 -> {
                if (label != 0) {
                    if (label != 1) {
                        VendorSettingsHelper.logErrorOnce("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultFailures.throwOnFailure(o)
                } else {
                    ResultFailures.throwOnFailure(o)
                    label = 1
                    // Waits 3000 ms, then sets the first state to true and clears the second. If
                    // the wait is cancelled, throwOnFailure throws on resume and neither state
                    // changes.
                    if (DelayUtils.delay(3000L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                val g = firstArg as ObservableState
                g.value = true
                (secondArg as ObservableState).value = null
                return Unit
            }
            3 -> {
                if (label != 0) {
                    if (label == 1) {
                        ResultFailures.throwOnFailure(o)
                        return Unit
                    }
                    VendorSettingsHelper.logErrorOnce("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultFailures.throwOnFailure(o)
                val g = firstArg as StateStream
                val id1 = FrameListener(10, secondArg as ValueObserver)
                label = 1
                // Whatever collect returns, this path reports suspension. The body only completes,
                // returning Unit, when it is resumed with label 1.
                g.collect(id1, this)
                return COROUTINE_SUSPENDED
            }
            4 -> {
                if (label != 0) {
                    if (label != 1) {
                        VendorSettingsHelper.logErrorOnce("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultFailures.throwOnFailure(o)
                } else {
                    ResultFailures.throwOnFailure(o)
                    val g = firstArg as WifiTransferController
                    val h = secondArg as TransferSession
                    label = 1
                    // Completes once the controller has finished stopping the given session.
                    if (g.stop(h, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                return Unit
            }
            5 -> {
                if (label == 0) {
                    ResultFailures.throwOnFailure(o)
                    val g = firstArg as WifiTransferHttpServer
                    val h = secondArg as ServerSocket
                    label = 1
                    // accept blocks the running thread. The loop re-reads g.running before each
                    // accept, so clearing it ends the loop at the next pass.
                    while (g.running) {
                        val socket: Socket
                        try {
                            socket = h.accept()
                        } catch (e1: SocketException) {
                            if (g.running) {
                                AppLog.log2(5, "WifiTransferHttp", "accept: socket failure", e1)
                            }
                            break
                        } catch (e1: Throwable) {
                            AppLog.log2(5, "WifiTransferHttp", "accept: failed", e1)
                            continue
                        }
                        var accepted: Int
                        // The running and rootJob checks and the socket registration happen under
                        // g.lock. Other code that holds that lock therefore sees either both done
                        // or neither.
                        synchronized(g.lock) {
                            if (g.running && g.rootJob.isActive()) {
                                val j: ConcurrentHashMap.KeySetView<Socket, Boolean> = g.sockets
                                j.add(socket)
                                accepted = 1
                            } else {
                                accepted = 0
                            }
                        }
                        if (accepted == 0) {
                            // The server is shutting down: answer 503 and drop the connection.
                            try {
                                val stream = BufferedOutputStream(socket.getOutputStream())
                                // Zero content length and no extra headers. Only the status line
                                // and headers are written before the socket is closed.
                                WifiTransferHttpServer.writeResponseHeaders(stream, 503, "Service Unavailable", 0L, emptyMap<Any?, Any?>())
                                stream.flush()
                            } catch (e2: Throwable) {
                                try {
                                    // If writing the 503 fails, the socket is closed with that
                                    // failure attached. Any error from closing is discarded and
                                    // the loop moves on.
                                    Closeables.closeFinally(socket, e2)
                                } catch (e3: Throwable) {
                                    // ignored
                                }
                                continue
                            }
                            try {
                                socket.close()
                            } catch (e2: Throwable) {
                                // ignored
                            }
                            continue
                        }
                        // The Holder gives the completion callback a reference to the client job,
                        // which is known only after launch returns.
                        val tp = Holder()
                        tp.value = CoroutineBuilders.launch(g.serverScope, null, null, ConnectionTask(g, socket, null, 8), 3)
                        val k = g.clients
                        val clientJob = tp.value
                        if (clientJob == null) {
                            KotlinChecks.throwUninitializedProperty("clientJob")
                            throw NullPointerException()
                        }
                        // Each client job is added to g.clients. CompletionCallback gets the
                        // server and the holder when the job finishes.
                        k.add(clientJob as ApplicationScope)
                        val a1 = tp.value
                        if (a1 == null) {
                            KotlinChecks.throwUninitializedProperty("clientJob")
                            throw NullPointerException()
                        }
                        (a1 as ApplicationScope).invokeOnCompletion(CompletionCallback(25, g, tp))
                    }
                    // Reached only after running becomes false or a SocketException breaks the
                    // loop. No suspension happens in this branch.
                    return Unit
                }
                if (label != 1) {
                    VendorSettingsHelper.logErrorOnce("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultFailures.throwOnFailure(o)
                return Unit
            }
            6 -> {
                val g = firstArg as WifiTransferService
                if (label != 0) {
                    if (label != 1) {
                        VendorSettingsHelper.logErrorOnce("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultFailures.throwOnFailure(o)
                } else {
                    ResultFailures.throwOnFailure(o)
                    // finishTransfer runs only after stop completes normally. If stop throws, the
                    // exception propagates and finishTransfer is skipped.
                    val er = g.transferController()
                    val h = secondArg as TransferSession
                    label = 1
                    if (er.stop(h, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                g.finishTransfer()
                return Unit
            }
            7 -> {
                val h = secondArg as WifiTransferService
                // Holds a failure from start, whether thrown directly or delivered on resume, so
                // that it can be handled below instead of propagating.
                var e1: Throwable? = null
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultFailures.throwOnFailure(o)
                            h.finishTransfer()
                            return Unit
                        }
                        VendorSettingsHelper.logErrorOnce("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultFailures.throwOnFailure(o)
                    } catch (e2: Throwable) {
                        e1 = e2
                    }
                } else {
                    ResultFailures.throwOnFailure(o)
                    try {
                        val er = h.transferController()
                        firstArg = null
                        label = 1
                        o = er.start(this)
                        if (o === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } catch (e2: Throwable) {
                        e1 = e2
                    }
                }
                var o2: Any?
                if (e1 != null) {
                    o2 = FailureResult(e1)
                } else {
                    o2 = try {
                        // A non-Boolean result becomes a failure through the ClassCastException.
                        o as Boolean
                    } catch (e2: Throwable) {
                        FailureResult(e2)
                    }
                }
                // On a failure the controller is logged and reset. The result is then treated as
                // false. For example, if start throws, e1 is set, o2 becomes a FailureResult,
                // reset runs, o2 becomes false, and finishTransfer runs at once.
                val failure = ResultValues.exceptionOrNull(o2)
                if (failure != null) {
                    AppLog.logError("WifiTransferService", "startTransfer: controller failed", failure)
                    h.transferController().reset()
                }
                if (o2 is FailureResult) {
                    o2 = false
                }
                if (!(o2 as Boolean)) {
                    h.finishTransfer()
                } else {
                    val j = h.transferController().events
                    val j1 = SuspendPredicate(2, null, 19)
                    firstArg = null
                    label = 2
                    if (FlowOps.awaitFirst(j, j1, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    h.finishTransfer()
                }
                return Unit
            }
            8 -> {
                val g = firstArg as RecomposerHandle
                val h = secondArg as View
                var e1: Throwable? = null
                if (label != 0) {
                    if (label != 1) {
                        VendorSettingsHelper.logErrorOnce("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultFailures.throwOnFailure(o)
                    } catch (e2: Throwable) {
                        e1 = e2
                    }
                } else {
                    ResultFailures.throwOnFailure(o)
                    try {
                        label = 1
                        // Waits for the first stateFlow element the predicate accepts. A failure,
                        // including cancellation, is kept in e1 so the cleanup below still runs.
                        val o2 = FlowOps.awaitFirst(g.stateFlow, SuspendPredicate(2, null, 15), this)
                        // Equivalent to checking whether o2 is COROUTINE_SUSPENDED.
                        if ((if (o2 !== COROUTINE_SUSPENDED) Unit else o2) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } catch (e2: Throwable) {
                        e1 = e2
                    }
                }
                if (e1 != null) {
                    // The tag is cleared only if the view's composition context is still g, so a
                    // context set by someone else is left in place. The failure is rethrown after
                    // clearing.
                    if (ViewTreeLookup.findCompositionContext(h) == g) {
                        h.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                    throw e1
                }
                if (ViewTreeLookup.findCompositionContext(h) == g) {
                    h.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                return Unit
            }
            else -> {
                if (label != 0) {
                    if (label != 1) {
                        VendorSettingsHelper.logErrorOnce("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultFailures.throwOnFailure(o)
                } else {
                    ResultFailures.throwOnFailure(o)
                    val g = firstArg as Destination
                    // Only the listed destinations continue. Any other destination returns without
                    // waiting for a frame or touching the PreviewBinder.
                    if (g != LibraryDestination && g != RecordingsDestination && g !is VideoPlayerDestination
                        && g !is VideoEditorDestination && g !is VideoTrimDestination && g !is ImageViewerDestination
                        && g !is ImageEditorDestination && g != ScreenshotsDestination && g !is GifEditorDestination
                        && g != AudioDestination && g !is MergeDestination
                    ) {
                        return Unit
                    }
                    val p = ValueMapper(24)
                    label = 1
                    // Waits for one frame from the context's frame clock before refreshing.
                    if (FrameClocks.frameClock(context).withFrame(p, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                val h = secondArg as PreviewBinder
                // loaded is set before refresh, so the refresh runs at most once per binder, even
                // if it fails.
                if (!h.loaded) {
                    h.loaded = true
                    AppLog.logInfo("LibraryViewModel", "loadIfNeeded: initial library refresh")
                    h.repository.refresh()
                }
                return Unit
            }
        }
    }
}

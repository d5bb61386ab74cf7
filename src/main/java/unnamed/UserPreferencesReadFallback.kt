/*
 * Packs two suspend routines into one class, chosen by variant. Variant 0 runs a stored
 * LaunchCoroutine against the owner's primary handler, cast to SliderDragHandler. Variant 1
 * handles a failed preferences read: it logs an IOException and emits the default UserPreferences
 * to the sink, and it rethrows any other throwable. call builds a new instance for each
 * invocation, and label tracks the single suspension point in each variant.
 */
package unnamed

import com.zenratia.irecordscreen.data.proto.UserPreferences
import java.io.IOException
import java.io.Serializable

internal class UserPreferencesReadFallback : SuspendBlock, TriCallable {

    private var label = 0
    private var target: Any? = null
    private var payload: Serializable? = null
    private val variant: Int

    /**
     * The variant-0 constructor stores the owner in target and the coroutine in payload; the arity
     * passed to the parent is 3.
     */
    constructor(owner: HandlerOwner, onRead: LaunchCoroutine, continuation: ContinuationHandle<IllegalState>?) : super(3, continuation) {
        this.variant = 0
        this.target = owner
        this.payload = onRead
    }

    /**
     * The variant-1 constructor leaves target and payload unset; call fills them in before
     * running.
     */
    constructor(arity: Int, continuation: ContinuationHandle<IllegalState>?) : super(arity, continuation) {
        this.variant = 1
    }

    public override fun call(value: Any?, extra: Any?, continuation: Any?): Any? {
        return if (variant == 0) {
            val c = value as PreferencesRepository2
            // The new instance copies target and payload from this one, so a variant-0 object must
            // have been built with the first constructor.
            UserPreferencesReadFallback(target as HandlerOwner, payload as LaunchCoroutine, continuation as ContinuationHandle<IllegalState>?).invokeSuspend(IllegalState.INSTANCE)
        } else {
            val r = value as PreferencesSink
            val e = extra as Throwable
            // The sink and the error are stored on the fresh instance, then it runs immediately
            // from label 0.
            UserPreferencesReadFallback(3, continuation as ContinuationHandle<IllegalState>?).let {
                it.target = r
                it.payload = e
                it.invokeSuspend(IllegalState.INSTANCE)
            }
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        return when (variant) {
            0 -> when (label) {
                0 -> {
                    ResultChecks.throwOnFailure(result)
                    val b = (target as HandlerOwner).primary as SliderDragHandler
                    val h = payload as LaunchCoroutine
                    label = 1
                    // Label is already 1 before the handler runs, so a resume completes through
                    // branch 1.
                    if (h.invoke(b, this) === SuspendState.COROUTINE_SUSPENDED) {
                        return SuspendState.COROUTINE_SUSPENDED
                    }
                    IllegalState.INSTANCE
                }

                1 -> {
                    ResultChecks.throwOnFailure(result)
                    IllegalState.INSTANCE
                }

                else -> {
                    Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                    null
                }
            }

            else -> {
                // Both references are cleared before suspending, so they are null on resume
                val g = target as PreferencesSink?
                val e = payload as Throwable?
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Only IOException falls back to defaults; any other error escapes to the
                        // caller unchanged.
                        if (e !is IOException) {
                            throw e!!
                        }
                        VendorSettingsHelper.logAtLevel(5, "UserPreferencesRepo", "read: using defaults after io failure", e)
                        val defaultInstance = UserPreferences.getDefaultInstance()
                        target = null
                        payload = null
                        label = 1
                        // The default instance is emitted in place of the failed read, so
                        // collectors still receive a UserPreferences value.
                        if (g!!.emit(defaultInstance, this) === SuspendState.COROUTINE_SUSPENDED) {
                            return SuspendState.COROUTINE_SUSPENDED
                        }
                        IllegalState.INSTANCE
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        IllegalState.INSTANCE
                    }
                    else -> {
                        Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
        }
    }
}

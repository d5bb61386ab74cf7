/*
 * Runs a two-step suspendable routine that asks for screen-capture consent on behalf of the
 * floating tools launcher. On first entry (label 0) it suspends on a read through the launch
 * guard's dispatcher. On resume (label 1) it combines the resulting ConsentState with the launch
 * request and with whether the CAMERA layout item is enabled, then starts
 * ProjectionConsentActivity carrying that command. A failed read or a failed start shows the
 * unavailable toast, and a manual launch also updates the floating shortcut. Both completion paths
 * end by invoking the launcher's onFailure callback and returning IllegalState.INSTANCE.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.zenratia.irecordscreen.projection.ProjectionConsentActivity
import com.garlerix.screen.record.R
import java.util.concurrent.CancellationException

internal class FloatingRecordingLaunch(
    private val audioFile: FloatingToolsLauncher,
    private val videoFile: LaunchRequest,
    private val manual: Boolean,
    private val onDone: LaunchCallback?,
    continuation: ContinuationHandle<IllegalState>?
) : SuspendBlock(2, continuation), BiCallable {

    /**
     * Builds a fresh instance through create and runs it from label 0, so each invocation keeps
     * its own label and scope.
     */
    public override fun invoke(value: Any?, continuation: Any?): Any? {
        value as ActionContext
        return (create(continuation as ContinuationHandle<*>, value) as FloatingRecordingLaunch).invokeSuspend(IllegalState.INSTANCE)
    }

    /**
     * Copies every constructor argument into a new instance and records the scope object passed
     * in.
     */
    public override fun create(continuation: ContinuationHandle<*>?, scope: Any?): ContinuationHandle<*> {
        val r = FloatingRecordingLaunch(audioFile, videoFile, manual, onDone, continuation as ContinuationHandle<IllegalState>?)
        r.scope = scope
        return r
    }

    /**
     * Dispatches on label: 0 is the first run, 1 is the resume after the consent-state read, and
     * any other value is rejected.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        val request = this.videoFile
        val launcher = this.audioFile
        val onFailure = launcher.onFailure
        val overlayHost = launcher.overlayHost
        val repo = launcher.launchGuard
        val service: Context = launcher.service
        val manual = this.manual
        val unit = IllegalState.INSTANCE
        when (label) {
            0 -> ResultChecks.throwOnFailure(result)
            1 -> {}
            else -> {
                Logger2.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Reading the consent state and settings may fail; that falls back to the unavailable toast
        val cl = try {
            // Label is set to 1 before the read so that a later resume takes the else branch and
            // treats result as the ConsentState.
            val o1 = if (label == 0) {
                val d = repo.dispatcher
                label = 1
                val read = SuspendReads.suspendRead(d, this)
                if (read === SuspendState.COROUTINE_SUSPENDED) {
                    return read
                }
                read
            } else {
                ResultChecks.throwOnFailure(result)
                result
            }
            val cs = o1 as ConsentState
            val state = launcher.settings.store.state.value as ConfigValue
            ConsentState.copyFor(cs, request, state.enabled.contains(LayoutItem.CAMERA), 14)
        } catch (cancel: CancellationException) {
            throw cancel
        } catch (t: Throwable) {
            VendorSettingsHelper.logErrorWithCause("IdleFloatingToolsLaunch", "requestFloatingRecording: settings unavailable", t)
            Toast.makeText(service, R.string.floating_shortcut_unavailable, 0).show()
            if (manual) {
                overlayHost.setFloatingShortcutEnabled(true)
            }
            onFailure.invoke()
            return unit
        }
        Toast.makeText(service, R.string.user_action_opening_capture_permission, 0).show()
        val intent = Intent(service, ProjectionConsentActivity::class.java)
        intent.addFlags(0x10010000)
        intent.putExtra("projection_consent_command", ConsentCommand(cl))
        // The token is taken before startActivity so that wasBackgroundLaunch and awaitResult can
        // refer to this same launch.
        val h1 = ActivityBridge.token(intent)
        // A successful start yields TRUE and a throwing start yields Failure, so the logging below
        // and the ok flag both come from this one value.
        val o2: Any = try {
            service.startActivity(intent)
            java.lang.Boolean.TRUE
        } catch (t: Throwable) {
            Failure(t)
        }
        val ex = ResultKt2.exceptionOrNull(o2)
        if (ex != null) {
            VendorSettingsHelper.logErrorWithCause("IdleFloatingToolsLaunch", "requestFloatingRecording: consent launch failed", ex)
        }
        val ok = if (o2 is Failure) false else o2 as Boolean
        // For a manual launch the shortcut ends up enabled exactly when the start failed: ok true
        // disables it and ok false enables it.
        if (manual) {
            overlayHost.setFloatingShortcutEnabled(!ok)
        }
        if (!ok) {
            if (ActivityBridge.wasBackgroundLaunch(h1)) {
                repo.warnBackgroundLaunchEnqueueFailed(true)
            }
            Toast.makeText(service, R.string.floating_shortcut_unavailable, 0).show()
        } else {
            // Reached only after a successful start; registers the fallback message and the
            // guard's background-launch warning callback for this token.
            ActivityBridge.awaitResult(
                service,
                h1,
                intent,
                R.string.user_action_recording_permission_fallback,
                10301,
                ResultCallback(28),
                repo::markBackgroundActivityLaunchWarning
            )
        }
        val j = onDone
        // The follow-up runs only when a callback was supplied and the request is an Orientation,
        // and it is launched on the launcher's own scope rather than awaited here.
        if (j != null && request is Orientation) {
            CoroutineBuilders.launch(launcher.scope, null, null, LaunchCoroutine(launcher, j, request, null, 29), 3)
        }
        // Reached after both a failed and a successful start.
        onFailure.invoke()
        return unit
    }

    private var scope: Any? = null
    private var label = 0
}

/*
 * Runs one of twelve numbered floating-tool actions, or a default, against a RecordingRuntime,
 * chosen by the integer fixed at construction. invoke() switches on that integer and returns
 * either a query result or UnitValue.INSTANCE after a side effect. Several cases start work
 * through FloatUtils.launch, on the engine state's floatingToolsScope or the runtime's
 * coroutineScope, and return without waiting for it. The default case builds a new engine-state
 * callback and passes it another ToolClickAction with id 6.
 */
package unnamed;

import android.content.Intent;
import android.os.Build;
import android.os.Vibrator;
import android.os.VibratorManager;

import com.zenratia.irecordscreen.projection.FloatingPermissionActivity;
import com.garlerix.screen.record.R;

public final class ToolClickAction implements ValueProducer {
    /**
     * Selects the branch of invoke(). Values 0 to 11 pick a specific case, and any other value
     * falls to the default.
     */
    public final int actionId;
    public final RecordingRuntime controller;

    public ToolClickAction(RecordingRuntime recordingRuntime, int i) {
        this.actionId = i;
        this.controller = recordingRuntime;
    }

    @Override
    public final Object invoke() {
        // Only case 6 writes this flag; the other branches ignore it.
        boolean z = false;
        switch (this.actionId) {
            // Cases 0, 1 and 6 are queries with no side effect and return a boolean.
            case 0:
                return this.controller.isPaused();
            case 1:
                return this.controller.getEngine() != null;
            case 2:
                MainService.DefaultBackend.AttachCallback engineState2 = this.controller.getEngineState();
                // Calling getClass() throws NullPointerException if the engine state is null,
                // before any task is built.
                engineState2.getClass();
                LauncherTask launcherTask = new LauncherTask(engineState2, null, 4);
                // The launch is not awaited, so this case returns before the task has run.
                FloatUtils.launch(engineState2.floatingToolsScope, null, null, new TaskRunner(launcherTask, null, 1), 3);
                return UnitValue.INSTANCE;
            case 3:
                MainService.DefaultBackend.AttachCallback engineState = this.controller.getEngineState();
                FloatUtils.launch(engineState.floatingToolsScope, null, null, new ToolsLaunchAction(engineState, null, 0), 3);
                return UnitValue.INSTANCE;
            case 4:
                MainService.DefaultBackend.AttachCallback engineState3 = this.controller.getEngineState();
                FloatUtils.launch(engineState3.floatingToolsScope, null, null, new ToolsLaunchAction(engineState3, null, 1), 3);
                return UnitValue.INSTANCE;
            case 5:
                RecordingRuntime recordingRuntime = this.controller;
                RecordingController recordingController = recordingRuntime.controller;
                // The state reduction, the pending clear and the timer reset happen under one
                // lock, so other holders of that lock never see the stop half-applied.
                synchronized (recordingController.lock) {
                    recordingController.reduceState(ServiceEvent.STOP_REQUEST);
                    recordingController.clearPending();
                    recordingController.cancelTimerAndReset();
                }
                // The shortcut launch runs after the lock is released. If it reports failure, the
                // user is shown a message and no exception is raised.
                if (!recordingRuntime.overlayHost.launchShortcutAction("com.zenratia.irecordscreen.action.FLOATING_SHORTCUT_OPEN_VOICE_CHANGER")) {
                    recordingRuntime.overlayHost.messages.show(R.string.floating_shortcut_unavailable);
                }
                return UnitValue.INSTANCE;
            case 6:
                RecordingRuntime recordingRuntime2 = this.controller;
                // Yields true if either condition holds. For example, an inactive projection
                // session together with a non-null session still returns true.
                if (recordingRuntime2.projectionSession.isActive() || recordingRuntime2.session != null) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 7:
                RecordingRuntime recordingRuntime3 = this.controller;
                TimeoutJob timeoutJob = recordingRuntime3.overlayTimer;
                // A null timer means there is nothing to cancel.
                if (timeoutJob != null) {
                    timeoutJob.cancel();
                }
                int sdkInt = Build.VERSION.SDK_INT;
                Vibrator defaultVibrator;
                // From API 31 the vibrator is obtained through VibratorManager; older releases ask
                // for Vibrator directly.
                if (sdkInt >= 31) {
                    defaultVibrator = recordingRuntime3.service.getSystemService(VibratorManager.class).getDefaultVibrator();
                } else {
                    defaultVibrator = recordingRuntime3.service.getSystemService(Vibrator.class);
                }
                // The effect-based call is made only from API 26 on. Earlier devices get a fixed
                // 100 ms pulse instead.
                if (sdkInt >= 26) {
                    defaultVibrator.vibrate(VibrationPatterns.clickEffect());
                } else {
                    defaultVibrator.vibrate(100L);
                }
                recordingRuntime3.stop2(TriggerType.SHAKE);
                return UnitValue.INSTANCE;
            case 8:
                RecordingRuntime recordingRuntime4 = this.controller;
                FloatUtils.launch(recordingRuntime4.coroutineScope, null, null, new ResetRecorderBlock(recordingRuntime4, null, 1), 3);
                return UnitValue.INSTANCE;
            case 9:
                this.controller.getEngineState().requestFloatingRecording(ToolState2.DEFAULT, null);
                return UnitValue.INSTANCE;
            case 10:
                MainService.DefaultBackend.AttachCallback engineState4 = this.controller.getEngineState();
                engineState4.getClass();
                VendorSettingsHelper.logInfo("IdleFloatingToolsLaunch", "requestFaceCameraPermission");
                int i = FloatingPermissionActivity.INIT_MARKER;
                // Builds an explicit intent to FloatingPermissionActivity with the face-camera
                // action. It is then handed to launchPermissionActivity along with a fallback
                // message resource and a request code.
                Intent intent = new Intent(engineState4.service, (Class<?>) FloatingPermissionActivity.class);
                intent.setAction("com.zenratia.irecordscreen.action.ENABLE_FACE_CAMERA");
                intent.addFlags(872480768);
                engineState4.launchPermissionActivity(intent, R.string.user_action_face_camera_permission_fallback, 10303, new FallbackAction(21));
                return UnitValue.INSTANCE;
            case 11:
                MainService.DefaultBackend.AttachCallback engineState5 = this.controller.getEngineState();
                // Reopens the region selector with whatever request is currently pending on the
                // engine state.
                engineState5.showRegionSelector(engineState5.pendingRequest);
                return UnitValue.INSTANCE;
            default:
                RecordingRuntime recordingRuntime5 = this.controller;
                // Any id outside 0 to 11 lands here and returns a new engine-state callback
                // instead of UnitValue. The callback is given a ToolClickAction with id 6, tying
                // it back to that case, and a StopCheck naming finishIfIdle.
                return new MainService.DefaultBackend.AttachCallback(recordingRuntime5.service, recordingRuntime5.overlayHost, recordingRuntime5.projectionHost, recordingRuntime5.clock, recordingRuntime5.coroutineScope, new ToolClickAction(recordingRuntime5, 6), new StopCheck(0, recordingRuntime5, RecordingRuntime.class, "finishIfIdle", "finishIfIdle()V", 0, 7));
        }
    }
}

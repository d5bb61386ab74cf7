/*
 * Packs five captured objects and an action id into one ValueProducer, so one class can serve many
 * different callbacks. invoke switches on the id, casts the captured objects to the types that
 * branch needs, and carries out that action. Several branches pause a player or update observable
 * state and then hand an event or list to a callback. Branch 0 instead draws the newest
 * SurfaceTexture frame through OpenGL ES and presents it on an EGL surface. Every branch returns
 * UnitValue except branch 0, which returns null when its GL or EGL step fails.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Build;
import android.widget.Toast;

import androidx.media3.exoplayer.ExoPlayer;

import com.garlerix.screen.record.R;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * What each captured field holds depends on actionId. A branch casts without checking, so a task
 * built with the wrong objects for its id fails with ClassCastException when invoked.
 */
public final class ActionTask implements ValueProducer {
    public final Object capturedA;
    public final Object capturedB;
    public final Object capturedC;
    public final Object capturedD;
    public final Object capturedE;
    /**
     * Selects the branch in invoke. Values 0 to 8 have their own case, and any other value runs
     * the default branch.
     */
    public final int actionId;

    public ActionTask(Object capturedA, Object capturedB, Object capturedC, Object capturedD, Object capturedE, int actionId) {
        this.actionId = actionId;
        this.capturedA = capturedA;
        this.capturedB = capturedB;
        this.capturedC = capturedC;
        this.capturedD = capturedD;
        this.capturedE = capturedE;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            // Stops playback before reporting, then emits the item's id and source together with
            // the split list and the current orientation value.
            case 7:
                Object player = this.capturedA;
                Callback callback = (Callback) this.capturedB;
                ItemHolder itemHolder = (ItemHolder) this.capturedC;
                ArrayList splitList = (ArrayList) this.capturedD;
                StateHolder2 orientationState = (MutableValueState) this.capturedE;
                ((PlayerControls) player).pause();
                callback.invoke(new VideoSplit(itemHolder.id, itemHolder.source, splitList, (OrientationValue) orientationState.getValue()));
                return UnitValue.INSTANCE;
            // Renders at most one pending frame. When no new frame was signalled, nothing is drawn
            // and UnitValue is still returned.
            case 0:
                RegionRenderer regionRenderer = (RegionRenderer) this.capturedA;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.capturedB;
                float[] transformMatrix = (float[]) this.capturedC;
                RenderProgram renderProgram = (RenderProgram) this.capturedD;
                CacheResolver cacheResolver = (CacheResolver) this.capturedE;
                // getAndSet reads and clears the flag in one atomic step, so a frame signalled
                // once is drawn once even if invoke runs again before the next signal.
                if (regionRenderer.frameAvailable.getAndSet(false)) {
                    // The transform matrix is read after updateTexImage because it belongs to the
                    // image just latched into the texture.
                    surfaceTexture.updateTexImage();
                    surfaceTexture.getTransformMatrix(transformMatrix);
                    SurfaceSize surfaceSize = regionRenderer.outputSize;
                    int width = surfaceSize.width;
                    int height = surfaceSize.height;
                    GLES20.glViewport(0, 0, width, height);
                    GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
                    GLES20.glClear(16384);
                    GLES20.glUseProgram(renderProgram.programId);
                    // One FloatBuffer interleaves the attributes. The 16-byte stride covers four
                    // floats per vertex, so position 0 points at the two position values and
                    // position 2 at the two texture values that follow.
                    FloatBuffer floatBuffer = renderProgram.vertexBuffer;
                    ((Buffer) floatBuffer).position(0);
                    GLES20.glEnableVertexAttribArray(renderProgram.positionHandle);
                    GLES20.glVertexAttribPointer(renderProgram.positionHandle, 2, 5126, false, 16, renderProgram.vertexBuffer);
                    ((Buffer) floatBuffer).position(2);
                    GLES20.glEnableVertexAttribArray(renderProgram.texCoordHandle);
                    GLES20.glVertexAttribPointer(renderProgram.texCoordHandle, 2, 5126, false, 16, renderProgram.vertexBuffer);
                    GLES20.glUniformMatrix4fv(renderProgram.textureMatrixHandle, 1, false, transformMatrix, 0);
                    GLES20.glUniform4fv(renderProgram.colorHandle, 1, renderProgram.color, 0);
                    GLES20.glActiveTexture(33984);
                    GLES20.glBindTexture(36197, renderProgram.textureId);
                    GLES20.glUniform1i(renderProgram.samplerHandle, 0);
                    GLES20.glDrawArrays(5, 0, 4);
                    // After the four-vertex draw, the texture, vertex arrays and program are
                    // unbound again so later GL work starts without them.
                    GLES20.glBindTexture(36197, 0);
                    GLES20.glDisableVertexAttribArray(renderProgram.positionHandle);
                    GLES20.glDisableVertexAttribArray(renderProgram.texCoordHandle);
                    GLES20.glUseProgram(0);
                    // GL errors are checked only until the first frame succeeds. Once
                    // firstFrameRendered is true, later frames skip glGetError.
                    if (!renderProgram.firstFrameRendered) {
                        if (GLES20.glGetError() != 0) {
                            ErrorReporter.reportWarning("Unable to render the first region frame.");
                            // Unlike UnitValue, null tells the caller this frame failed.
                            // firstFrameRendered stays false, so the check repeats on the next
                            // frame.
                            return null;
                        }
                        renderProgram.firstFrameRendered = true;
                    }

                    long timestamp = surfaceTexture.getTimestamp();
                    // A timestamp of zero or less counts as missing and is replaced by
                    // System.nanoTime(). For example, 0 becomes the current clock value, while
                    // 1500000000 passes through unchanged.
                    Long validTimestamp = timestamp > 0 ? timestamp : null;
                    long presentationTimeNs = validTimestamp != null ? validTimestamp.longValue() : System.nanoTime();
                    EGLDisplay display = (EGLDisplay) cacheResolver.eglDisplay;
                    EGLSurface surface = (EGLSurface) cacheResolver.eglSurface;
                    // The presentation time is attached before eglSwapBuffers because the swap
                    // submits the frame with that time.
                    EGLExt.eglPresentationTimeANDROID(display, surface, presentationTimeNs);
                    if (!EGL14.eglSwapBuffers(display, surface)) {
                        ErrorReporter.reportWarning("Unable to swap encoder buffers.");
                        return null;
                    }
                }
                return UnitValue.INSTANCE;
            // Pauses first, then reports the item's id and source with the current playback
            // position and the mute flag.
            case 6:
                Object player2 = this.capturedA;
                Callback callback2 = (Callback) this.capturedB;
                ItemHolder itemHolder2 = (ItemHolder) this.capturedC;
                PositionState currentPositionProvider = (PositionState) this.capturedD;
                StateHolder2 muteState = (MutableValueState) this.capturedE;
                ((PlayerControls) player2).pause();
                callback2.invoke(new ContentEvent(itemHolder2.id, itemHolder2.source, currentPositionProvider.value(), (Boolean) muteState.getValue()));
                return UnitValue.INSTANCE;
            case 1:
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.capturedA;
                Context context = (Context) this.capturedB;
                SettingsHomeActions settingsHomeActions = (SettingsHomeActions) this.capturedC;
                StorageEvent event = (StorageEvent) this.capturedD;
                ((MutableValueState) this.capturedE).setValue(null);
                // While recording is active, the choice is refused with a short toast and
                // onStorageSelected is not called.
                if (settingsViewModel.recordingActive) {
                    Toast.makeText(context, R.string.settings_storage_recording_active, 0).show();
                } else {
                    settingsHomeActions.onStorageSelected.invoke(event.location);
                }
                return UnitValue.INSTANCE;
            case 2:
                SettingsViewModel settingsViewModel2 = (SettingsViewModel) this.capturedA;
                SettingsScope settingsScope = (SettingsScope) this.capturedB;
                String actionIconId = (String) this.capturedC;
                WatermarkSettings event2 = (WatermarkSettings) this.capturedD;
                Context context2 = (Context) this.capturedE;
                // enabled is true when the recording state's item collection is non-empty. It is
                // not the event's watermark flag, which is logged on its own.
                boolean enabled = !((Collection) settingsViewModel2.recordingState.items).isEmpty();
                WatermarkSaveCallback watermarkSaveCallback = new WatermarkSaveCallback(enabled, context2, 2);
                VendorSettingsHelper.logInfo("SettingsViewModel", "saveWatermarkSettings: requested, enabled=" + event2.enabled);
                // The save runs asynchronously in the view model scope, so invoke returns before
                // the settings are stored.
                FloatUtils.launch(ErrorMessages.viewModelScope(settingsScope), null, null, new SuspendTaskLambda2(settingsScope, event2, watermarkSaveCallback, actionIconId, null, 18), 3);
                return UnitValue.INSTANCE;
            case 3:
                StateHolder2 selectedState = (MutableValueState) this.capturedA;
                Context actionContext = (Context) this.capturedB;
                Callback callback6 = (Callback) this.capturedC;
                MutableValueState pendingState = (MutableValueState) this.capturedD;
                MutableValueState permissionRequestState = (MutableValueState) this.capturedE;
                List list = (List) selectedState.getValue();
                // An empty selection does nothing. On API 28 and older, if WRITE_EXTERNAL_STORAGE
                // is not granted, the list is parked in pendingState and a permission request is
                // flagged instead of calling back.
                if (!list.isEmpty()) {
                    if (Build.VERSION.SDK_INT <= 28 && Toggle.checkSelfPermission(actionContext, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                        pendingState.setValue(list);
                        permissionRequestState.setValue(Boolean.TRUE);
                    } else {
                        callback6.invoke(list);
                    }
                }
                return UnitValue.INSTANCE;
            case 4:
                // Ends a scrub. It seeks to the stored start position and turns off scrubbing mode
                // only when the handle is an ExoPlayer. It then sets the scrubbing flag to false
                // and passes that same false to the callback.
                SeekController seekController = (SeekController) this.capturedA;
                PlaybackHandle playbackHandle = (PlaybackHandle) this.capturedB;
                Callback callback3 = (Callback) this.capturedC;
                PositionState startMsState = (PositionState) this.capturedD;
                MutableValueState isScrubbingState = (MutableValueState) this.capturedE;
                seekController.seekTo(startMsState.value());
                Object exoPlayer = null;
                if (playbackHandle instanceof ExoPlayer) {
                    exoPlayer = (ExoPlayer) playbackHandle;
                }
                if (exoPlayer != null) {
                    ((ScrubbingPlayer) exoPlayer).setScrubbingModeEnabled(false);
                }
                Boolean scrubbing = Boolean.FALSE;
                isScrubbingState.setValue(scrubbing);
                callback3.invoke(scrubbing);
                return UnitValue.INSTANCE;
            case 5:
                Callback callback4 = (Callback) this.capturedA;
                VideoRecordingSettings settings = (VideoRecordingSettings) this.capturedB;
                ActionContext context3 = (ActionContext) this.capturedC;
                MutableValueState state = (MutableValueState) this.capturedD;
                ProcessingHost processingHost = (ProcessingHost) this.capturedE;
                // The callback is wrapped together with the settings before it is handed to the
                // coroutine.
                ValueCallback wrappedCallback = new ValueCallback(2, callback4, settings);
                // The boolean state works as a busy flag. It is set before the launch, and while
                // it stays true, later invocations start nothing.
                if (!(Boolean) state.getValue()) {
                    state.setValue(Boolean.TRUE);
                    FloatUtils.launch(context3, null, null, new LaunchCoroutine(processingHost, wrappedCallback, state, null, 23), 3);
                }
                return UnitValue.INSTANCE;
            case 8:
                Object playerControls = this.capturedA;
                MutableValueState sourceSplitState = (MutableValueState) this.capturedB;
                MutableValueState sourceSplitRemovedState = (MutableValueState) this.capturedC;
                SelectionSlot selectedSourceSplitIdState = (SelectionSlot) this.capturedD;
                LongPayload positionState = (LongPayload) this.capturedE;
                // Undoes the last source split. With snapshots [s1, s2, s3], the state becomes
                // [s1, s2] and s3's split list, selection and position are restored. An empty list
                // leaves everything unchanged.
                List sourceSplits = (List) sourceSplitState.getValue();
                // The undo entry is taken from the last element, and the remaining list drops
                // that same last element.
                SplitSnapshot splitSnapshot = sourceSplits.isEmpty() ? null : (SplitSnapshot) sourceSplits.get(sourceSplits.size() - 1);
                SplitUndo undoOperation = (splitSnapshot != null) ? new SplitUndo(ListHelpers.dropLast(sourceSplits), splitSnapshot) : null;
                if (undoOperation != null) {
                    SplitSnapshot snapshot = undoOperation.removed;
                    sourceSplitState.setValue(undoOperation.remaining);
                    List splits = snapshot.splits;
                    long positionMs = snapshot.positionMs;
                    sourceSplitRemovedState.setValue(splits);
                    selectedSourceSplitIdState.update(snapshot.selection);
                    positionState.update(positionMs);
                    ((PlayerControls) playerControls).pause();
                    ((PlayerControls) playerControls).seekTo(positionMs);
                }

                return UnitValue.INSTANCE;
            // Runs for any actionId outside 0 to 8. It pauses playback, runs the captured
            // producer, then reports the chosen preset with the item's id and source.
            default:
                Object player3 = this.capturedA;
                ValueProducer selectedSampleState = (ValueProducer) this.capturedB;
                Callback callback5 = (Callback) this.capturedC;
                ItemHolder selectionState = (ItemHolder) this.capturedD;
                VoicePreset preset = (VoicePreset) this.capturedE;
                ((PlayerControls) player3).pause();
                selectedSampleState.invoke();
                callback5.invoke(new VoiceSelectedEvent(selectionState.id, selectionState.source, preset));
                return UnitValue.INSTANCE;
        }
    }
}

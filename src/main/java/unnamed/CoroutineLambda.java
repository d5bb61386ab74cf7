/*
 * Runs thirty small suspend blocks through one class, with stateIndex choosing the block (0 to 28
 * have their own cases and the default branch is 29). A template instance carries captured values
 * in receiver and payload. invoke(arg, completion) calls create to build a fresh instance with the
 * same index. That copy either keeps both captured fields or puts arg into receiver, and invoke
 * then runs its invokeSuspend with Unit. The blocks forward frames, rebuild UserPreferences
 * messages, delete a media item's files, list cameras, drain a channel into a callback, and update
 * several pieces of recording and lifecycle state.
 */
package unnamed;

import android.graphics.Bitmap;
import android.hardware.camera2.CameraManager;
import android.view.View;

import com.zenratia.irecordscreen.data.proto.UserPreferences;
import com.zenratia.irecordscreen.screenshot.ScreenshotCaptureService;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Receiver and payload hold values whose types depend on stateIndex. Receiver is not final because
 * create assigns it after construction for the indices that take their receiver from the invoke
 * argument: 4 to 16, 19 and 25.
 */
public final class CoroutineLambda extends ArityLambda implements Function2 {
    /**
     * Fixed at construction and passed to every copy made by create. Any value outside 0 to 28
     * falls into the default branches of all three switches, and create rebuilds that case with
     * index 29.
     */
    public final int stateIndex;
    /**
     * Holds either a value copied from the template or the argument given to invoke, depending on
     * stateIndex. For indices 6 to 16 it is the current UserPreferences that the body turns into a
     * modified copy.
     */
    public Object receiver;
    /**
     * The second captured value, whose type is fixed per index. For example it is a FrameEvent for
     * 0 and 1, an AudioRates for 6, and a Bitmap for 29.
     */
    public final Object payload;

    /**
     * Used for indices whose block captures two values. The arity 2 given to the super constructor
     * matches the two-argument invoke below.
     */
    public CoroutineLambda(Object receiver, Object payload, Continuation completion, int stateIndex) {
        super(2, completion);

        this.stateIndex = stateIndex;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object arg, Object completion) {
        int i = this.stateIndex;
        Unit unit = Unit.INSTANCE;
        // Cases 0 to 2, 19 and 21 to 28 discard the body's return value and return Unit. All other
        // cases return it unchanged, which matters because those bodies produce a value such as a
        // rebuilt UserPreferences, a Boolean or an import result. Case 21's body can return null,
        // but invoke still returns Unit there.
        switch (i) {
            case 0: {
                ActionContext actionContext = (ActionContext) arg;
                CoroutineLambda lambda = (CoroutineLambda) create((Continuation) completion, actionContext);
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ActionContext actionContext = (ActionContext) arg;
                CoroutineLambda lambda = (CoroutineLambda) create((Continuation) completion, actionContext);
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ActionContext actionContext = (ActionContext) arg;
                CoroutineLambda lambda = (CoroutineLambda) create((Continuation) completion, actionContext);
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                ActionContext actionContext = (ActionContext) arg;
                return ((CoroutineLambda) create((Continuation) completion, actionContext)).invokeSuspend(unit);
            }
            case 4: {
                ActionContext actionContext = (ActionContext) arg;
                return ((CoroutineLambda) create((Continuation) completion, actionContext)).invokeSuspend(unit);
            }
            case 5: {
                // Here the argument is a SessionState2 rather than an ActionContext. It becomes
                // the receiver whose version the body compares with the captured state.
                SessionState2 sessionState = (SessionState2) arg;
                return ((CoroutineLambda) create((Continuation) completion, sessionState)).invokeSuspend(unit);
            }
            case 6: {
                // For cases 6 to 16 the argument is the current preferences. Create stores it in
                // receiver so the body can copy it through toBuilder.
                UserPreferences userPreferences = (UserPreferences) arg;
                return ((CoroutineLambda) create((Continuation) completion, userPreferences)).invokeSuspend(unit);
            }
            case 7: {
                UserPreferences userPreferences = (UserPreferences) arg;
                return ((CoroutineLambda) create((Continuation) completion, userPreferences)).invokeSuspend(unit);
            }
            case 8: {
                UserPreferences userPreferences = (UserPreferences) arg;
                return ((CoroutineLambda) create((Continuation) completion, userPreferences)).invokeSuspend(unit);
            }
            case 9: {
                UserPreferences userPreferences = (UserPreferences) arg;
                return ((CoroutineLambda) create((Continuation) completion, userPreferences)).invokeSuspend(unit);
            }
            case 10: {
                UserPreferences userPreferences = (UserPreferences) arg;
                return ((CoroutineLambda) create((Continuation) completion, userPreferences)).invokeSuspend(unit);
            }
            case 11: {
                UserPreferences userPreferences = (UserPreferences) arg;
                return ((CoroutineLambda) create((Continuation) completion, userPreferences)).invokeSuspend(unit);
            }
            case 12: {
                UserPreferences userPreferences = (UserPreferences) arg;
                return ((CoroutineLambda) create((Continuation) completion, userPreferences)).invokeSuspend(unit);
            }
            case 13: {
                UserPreferences userPreferences = (UserPreferences) arg;
                return ((CoroutineLambda) create((Continuation) completion, userPreferences)).invokeSuspend(unit);
            }
            case 14: {
                UserPreferences userPreferences = (UserPreferences) arg;
                return ((CoroutineLambda) create((Continuation) completion, userPreferences)).invokeSuspend(unit);
            }
            case 15: {
                UserPreferences userPreferences = (UserPreferences) arg;
                return ((CoroutineLambda) create((Continuation) completion, userPreferences)).invokeSuspend(unit);
            }
            case 16: {
                UserPreferences userPreferences = (UserPreferences) arg;
                return ((CoroutineLambda) create((Continuation) completion, userPreferences)).invokeSuspend(unit);
            }
            case 17: {
                ActionContext actionContext = (ActionContext) arg;
                return ((CoroutineLambda) create((Continuation) completion, actionContext)).invokeSuspend(unit);
            }
            case 18: {
                ActionContext actionContext = (ActionContext) arg;
                return ((CoroutineLambda) create((Continuation) completion, actionContext)).invokeSuspend(unit);
            }
            case 19: {
                ActionContext actionContext = (ActionContext) arg;
                CoroutineLambda lambda = (CoroutineLambda) create((Continuation) completion, actionContext);
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 20: {
                ActionContext actionContext = (ActionContext) arg;
                return ((CoroutineLambda) create((Continuation) completion, actionContext)).invokeSuspend(unit);
            }
            case 21: {
                ActionContext actionContext = (ActionContext) arg;
                CoroutineLambda lambda = (CoroutineLambda) create((Continuation) completion, actionContext);
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 22: {
                ActionContext actionContext = (ActionContext) arg;
                CoroutineLambda lambda = (CoroutineLambda) create((Continuation) completion, actionContext);
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 23: {
                ActionContext actionContext = (ActionContext) arg;
                CoroutineLambda lambda = (CoroutineLambda) create((Continuation) completion, actionContext);
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 24: {
                ActionContext actionContext = (ActionContext) arg;
                CoroutineLambda lambda = (CoroutineLambda) create((Continuation) completion, actionContext);
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 25: {
                // The argument is passed on uncast because the body only appends it to a buffer as
                // an element.
                CoroutineLambda lambda = (CoroutineLambda) create((Continuation) completion, arg);
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 26: {
                ActionContext actionContext = (ActionContext) arg;
                CoroutineLambda lambda = (CoroutineLambda) create((Continuation) completion, actionContext);
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 27: {
                ActionContext actionContext = (ActionContext) arg;
                CoroutineLambda lambda = (CoroutineLambda) create((Continuation) completion, actionContext);
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 28: {
                ActionContext actionContext = (ActionContext) arg;
                CoroutineLambda lambda = (CoroutineLambda) create((Continuation) completion, actionContext);
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                // Reached for stateIndex 29 and for any index not listed above.
                ActionContext actionContext = (ActionContext) arg;
                return ((CoroutineLambda) create((Continuation) completion, actionContext)).invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        int i = this.stateIndex;
        Object payload = this.payload;
        switch (i) {
            case 0:
                return new CoroutineLambda((FrameSink) this.receiver, (FrameEvent) payload, continuation, 0);
            case 1:
                return new CoroutineLambda((AudioRestrictionController) this.receiver, (FrameEvent) payload, continuation, 1);
            case 2:
                return new CoroutineLambda((Disposable) this.receiver, (Completer) payload, continuation, 2);
            case 3:
                return new CoroutineLambda((CameraRepository) this.receiver, (String) payload, continuation, 3);
            case 4: {
                // The three-argument constructor leaves receiver null, and it is filled from value
                // on the next line. An instance from this branch is therefore complete only once
                // create returns it.
                CoroutineLambda lambda = new CoroutineLambda((RetryPolicy) payload, continuation, 4);
                lambda.receiver = value;
                return lambda;
            }
            case 5: {
                CoroutineLambda lambda = new CoroutineLambda((SessionState2) payload, continuation, 5);
                lambda.receiver = value;
                return lambda;
            }
            case 6: {
                CoroutineLambda lambda = new CoroutineLambda((AudioRates) payload, continuation, 6);
                lambda.receiver = value;
                return lambda;
            }
            case 7: {
                CoroutineLambda lambda = new CoroutineLambda((ToolState) payload, continuation, 7);
                lambda.receiver = value;
                return lambda;
            }
            case 8: {
                CoroutineLambda lambda = new CoroutineLambda((CameraConfig) payload, continuation, 8);
                lambda.receiver = value;
                return lambda;
            }
            case 9: {
                CoroutineLambda lambda = new CoroutineLambda((FloatStyle) payload, continuation, 9);
                lambda.receiver = value;
                return lambda;
            }
            case 10: {
                CoroutineLambda lambda = new CoroutineLambda((MagicControlSettings) payload, continuation, 10);
                lambda.receiver = value;
                return lambda;
            }
            case 11: {
                CoroutineLambda lambda = new CoroutineLambda((AudioSourceType) payload, continuation, 11);
                lambda.receiver = value;
                return lambda;
            }
            case 12: {
                CoroutineLambda lambda = new CoroutineLambda((EncodeMode) payload, continuation, 12);
                lambda.receiver = value;
                return lambda;
            }
            case 13: {
                CoroutineLambda lambda = new CoroutineLambda((String) payload, continuation, 13);
                lambda.receiver = value;
                return lambda;
            }
            case 14: {
                CoroutineLambda lambda = new CoroutineLambda((RecordingConfig) payload, continuation, 14);
                lambda.receiver = value;
                return lambda;
            }
            case 15: {
                CoroutineLambda lambda = new CoroutineLambda((VideoRecordingSettings) payload, continuation, 15);
                lambda.receiver = value;
                return lambda;
            }
            case 16: {
                CoroutineLambda lambda = new CoroutineLambda((VoicePreset) payload, continuation, 16);
                lambda.receiver = value;
                return lambda;
            }
            case 17:
                return new CoroutineLambda((DomesticMembershipState) this.receiver, (ValueProducer) payload, continuation, 17);
            case 18:
                return new CoroutineLambda((MediaLibrary) this.receiver, (String) payload, continuation, 18);
            case 19: {
                CoroutineLambda lambda = new CoroutineLambda((ObserverEntry) payload, continuation, 19);
                lambda.receiver = value;
                return lambda;
            }
            case 20:
                return new CoroutineLambda((FrameRateProbe) this.receiver, (List) payload, continuation, 20);
            case 21:
                return new CoroutineLambda((ArrayList) this.receiver, (ParcelList) payload, continuation, 21);
            case 22:
                return new CoroutineLambda((ViewState) this.receiver, (MutableState) payload, continuation, 22);
            case 23:
                return new CoroutineLambda((CameraScanner) this.receiver, (CompleterHolder) payload, continuation, 23);
            case 24:
                return new CoroutineLambda((View) this.receiver, (Function2) payload, continuation, 24);
            case 25: {
                CoroutineLambda lambda = new CoroutineLambda((FloatingWindowTarget) payload, continuation, 25);
                lambda.receiver = value;
                return lambda;
            }
            case 26:
                return new CoroutineLambda((ThrottleState) this.receiver, (ValueProducer) payload, continuation, 26);
            case 27:
                return new CoroutineLambda((RecordingRuntime) this.receiver, (Holder) payload, continuation, 27);
            case 28:
                return new CoroutineLambda((LifecycleHolder) this.receiver, (LifecycleState) payload, continuation, 28);
            default:
                // This branch always builds index 29 instead of copying stateIndex, so an
                // out-of-range index on the template becomes 29 in the copy.
                return new CoroutineLambda((ScreenshotCaptureService) this.receiver, (Bitmap) payload, continuation, 29);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Only case 5 uses this, as its Boolean flag; every other branch ignores it.
        int i = 0;
        switch (this.stateIndex) {
            case 0:
                // Forwards the captured event's frame to a single sink and returns Unit.
                ResultKt.throwOnFailure(result);
                ((FrameSink) this.receiver).onFrame(((FrameEvent) this.payload).frame);
                return Unit.INSTANCE;
            case 1: {
                ResultKt.throwOnFailure(result);
                // Delivers the same frame to every registered listener in iteration order. An
                // empty listener collection does nothing.
                Iterator iterator = ((AudioRestrictionController) this.receiver).listeners.iterator();
                // Calling getClass on the iterator raises NullPointerException if it is null,
                // before the loop starts.
                iterator.getClass();
                while (iterator.hasNext()) {
                    ((FrameListener) iterator.next()).onFrame(((FrameEvent) this.payload).frame);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ResultKt.throwOnFailure(result);
                // Either captured value may be null, and each step is skipped on its own. The
                // completer is completed with null even when there is nothing to dispose, and
                // disposal always happens before completion.
                Disposable disposable = (Disposable) this.receiver;
                if (disposable != null) {
                    disposable.dispose();
                }
                Completer completer = (Completer) this.payload;
                if (completer != null) {
                    completer.complete(null);
                }
                return Unit.INSTANCE;
            }
            case 3:
                ResultKt.throwOnFailure(result);
                // Returns the loaded value directly, and invoke passes it on to the caller.
                return ((CameraRepository) this.receiver).load((String) this.payload);
            case 4: {
                ResultKt.throwOnFailure(result);
                ActionContext actionContext = (ActionContext) this.receiver;
                RetryPolicy retryPolicy = (RetryPolicy) this.payload;
                // getAndSet empties the slot and returns its previous value in one atomic step.
                // Two concurrent runs therefore never both receive the same previous value.
                ApplicationScope applicationScope = (ApplicationScope) retryPolicy.scopeRef.getAndSet(null);
                AtomicReference atomicReference = retryPolicy.scopeRef;
                boolean installed = false;
                // The previous value, which may be null, is given to the launched body. The job is
                // launched before it is written into the slot.
                LaunchJob job = FloatUtils.launch(actionContext, null, null, new CoroutineBody(applicationScope, retryPolicy, null, 16), 3);
                // Store the new job unless another one was set in the meantime
                while (true) {
                    // If the slot is still empty, the job is stored and the result is true. If
                    // another run stored a value first, compareAndSet fails and get() is non-null,
                    // so the result is false. If the slot became empty again between those two
                    // checks, the loop retries.
                    if (atomicReference.compareAndSet(null, job)) {
                        installed = true;
                    } else if (atomicReference.get() == null) {
                        continue;
                    }
                    return Boolean.valueOf(installed);
                }
            }
            case 5: {
                ResultKt.throwOnFailure(result);
                SessionState2 sessionState = (SessionState2) this.receiver;
                // The result is true only when receiver is VersionedData with a version at most
                // the payload's: versions 3 and 5 give true, 6 and 5 give false. A receiver of any
                // other type gives false. When the receiver is VersionedData, the payload is cast
                // without a check and must be VersionedData too, or a ClassCastException follows.
                if (sessionState instanceof VersionedData && ((VersionedData) sessionState).version <= ((VersionedData) ((SessionState2) this.payload)).version) {
                    i = 1;
                }
                return Boolean.valueOf(i != 0);
            }
            case 6: {
                UserPreferences userPreferences = (UserPreferences) this.receiver;
                ResultKt.throwOnFailure(result);
                // Cases 6 to 16 share one pattern: copy receiver into a builder, write fields
                // through static setters on builder.instance, and return builder.build(). Each
                // setter call here is preceded by ensureMutable, and any added field should follow
                // the same order.
                MessageBuilderImpl builder = (MessageBuilderImpl) userPreferences.toBuilder();
                // Forces the audio mode to microphone whatever the stored mode was, then copies
                // every rate and volume field from the captured AudioRates.
                String audioMode = AudioSourceType.MICROPHONE.key();
                builder.ensureMutable();
                UserPreferences.setRecordingAudioMode2((UserPreferences) builder.instance, audioMode);
                AudioRates audioRates = (AudioRates) this.payload;
                int sampleRateHz = audioRates.sampleRateHz;
                builder.ensureMutable();
                UserPreferences.setAudioSampleRateHz2((UserPreferences) builder.instance, sampleRateHz);
                // A stereo flag stores 2 channels and mono stores 1.
                int channelCount = audioRates.stereo ? 2 : 1;
                builder.ensureMutable();
                UserPreferences.setAudioChannelCount2((UserPreferences) builder.instance, channelCount);
                int microphoneVolumePercent = audioRates.microphoneVolumePercent;
                builder.ensureMutable();
                UserPreferences.setMicrophoneVolumePercent2((UserPreferences) builder.instance, microphoneVolumePercent);
                int internalVolumePercent = audioRates.internalVolumePercent;
                builder.ensureMutable();
                UserPreferences.setInternalVolumePercent2((UserPreferences) builder.instance, internalVolumePercent);
                // Locale.ROOT keeps the lowercase result the same on every device locale, so a
                // name such as ABC_DEF is stored as abc_def. The following getClass call raises
                // NullPointerException on a null string before the setter runs.
                String mixPreset = audioRates.mixPreset.name().toLowerCase(Locale.ROOT);
                mixPreset.getClass();
                builder.ensureMutable();
                UserPreferences.setAudioMixPreset2((UserPreferences) builder.instance, mixPreset);
                int customMixInternalVolumePercent = audioRates.customMixInternalVolumePercent;
                builder.ensureMutable();
                UserPreferences.setCustomMixInternalVolumePercent2((UserPreferences) builder.instance, customMixInternalVolumePercent);
                int customMixMicrophoneVolumePercent = audioRates.customMixMicrophoneVolumePercent;
                builder.ensureMutable();
                UserPreferences.setCustomMixMicrophoneVolumePercent2((UserPreferences) builder.instance, customMixMicrophoneVolumePercent);
                String microphoneInputMode = audioRates.microphoneInputMode.key();
                builder.ensureMutable();
                UserPreferences.setMicrophoneInputMode2((UserPreferences) builder.instance, microphoneInputMode);
                builder.ensureMutable();
                // Written last and with no value argument, after all audio fields. Cases 7, 8, 10
                // and 16 likewise end by setting their own settings version.
                UserPreferences.setAudioSettingsVersion2((UserPreferences) builder.instance);
                return builder.build();
            }
            case 7: {
                UserPreferences userPreferences = (UserPreferences) this.receiver;
                ResultKt.throwOnFailure(result);
                MessageBuilderImpl builder = (MessageBuilderImpl) userPreferences.toBuilder();
                ToolState toolState = (ToolState) this.payload;
                // Copies the drawing color as a packed ARGB int and the stroke width in pixels,
                // then stamps the drawing settings version.
                int colorArgb = toolState.colorArgb;
                builder.ensureMutable();
                UserPreferences.setDrawingColorArgb2((UserPreferences) builder.instance, colorArgb);
                int widthPx = toolState.widthPx;
                builder.ensureMutable();
                UserPreferences.setDrawingWidthPx2((UserPreferences) builder.instance, widthPx);
                builder.ensureMutable();
                UserPreferences.setDrawingSettingsVersion2((UserPreferences) builder.instance);
                return builder.build();
            }
            case 8: {
                UserPreferences userPreferences = (UserPreferences) this.receiver;
                ResultKt.throwOnFailure(result);
                MessageBuilderImpl builder = (MessageBuilderImpl) userPreferences.toBuilder();
                CameraConfig cameraConfig = (CameraConfig) this.payload;
                // Copies size and both position fractions as numbers. Shape and lens are stored as
                // their value strings, and the face camera settings version is set last.
                int sizeDp = cameraConfig.sizeDp;
                builder.ensureMutable();
                UserPreferences.setFaceCameraSizeDp2((UserPreferences) builder.instance, sizeDp);
                float horizontalPosition = cameraConfig.horizontalPosition;
                builder.ensureMutable();
                UserPreferences.setFaceCameraHorizontalPositionFraction2((UserPreferences) builder.instance, horizontalPosition);
                float verticalPosition = cameraConfig.verticalPosition;
                builder.ensureMutable();
                UserPreferences.setFaceCameraVerticalPositionFraction2((UserPreferences) builder.instance, verticalPosition);
                String shape = cameraConfig.shape.value;
                builder.ensureMutable();
                UserPreferences.setFaceCameraShape2((UserPreferences) builder.instance, shape);
                String lens = cameraConfig.lens.value;
                builder.ensureMutable();
                UserPreferences.setFaceCameraLens2((UserPreferences) builder.instance, lens);
                builder.ensureMutable();
                UserPreferences.setFaceCameraSettingsVersion2((UserPreferences) builder.instance);
                return builder.build();
            }
            case 9: {
                UserPreferences userPreferences = (UserPreferences) this.receiver;
                ResultKt.throwOnFailure(result);
                MessageBuilderImpl builder = (MessageBuilderImpl) userPreferences.toBuilder();
                // Stores only the style key. Unlike cases 7, 8, 10 and 16, no settings version is
                // set here.
                String style = ((FloatStyle) this.payload).key();
                builder.ensureMutable();
                UserPreferences.setFloatingControlStyle2((UserPreferences) builder.instance, style);
                return builder.build();
            }
            case 10: {
                UserPreferences userPreferences = (UserPreferences) this.receiver;
                ResultKt.throwOnFailure(result);
                MessageBuilderImpl builder = (MessageBuilderImpl) userPreferences.toBuilder();
                MagicControlSettings magicControlSettings = (MagicControlSettings) this.payload;
                boolean enabled = magicControlSettings.enabled;
                builder.ensureMutable();
                UserPreferences.setMagicControlEnabled2((UserPreferences) builder.instance, enabled);
                // The position is stored as its int value rather than its name.
                int position = magicControlSettings.position.value;
                builder.ensureMutable();
                UserPreferences.setMagicControlPosition2((UserPreferences) builder.instance, position);
                builder.ensureMutable();
                UserPreferences.setMagicControlSettingsVersion2((UserPreferences) builder.instance);
                return builder.build();
            }
            case 11: {
                UserPreferences userPreferences = (UserPreferences) this.receiver;
                ResultKt.throwOnFailure(result);
                MessageBuilderImpl builder = (MessageBuilderImpl) userPreferences.toBuilder();
                AudioSourceType audioSourceType = (AudioSourceType) this.payload;
                String audioMode = audioSourceType.key();
                builder.ensureMutable();
                UserPreferences.setRecordingAudioMode2((UserPreferences) builder.instance, audioMode);
                // When both microphone and internal audio are chosen, the channel count is forced
                // to 1. Any other source type leaves the stored channel count as it was.
                if (audioSourceType == AudioSourceType.MICROPHONE_AND_INTERNAL) {
                    builder.ensureMutable();
                    UserPreferences.setAudioChannelCount2((UserPreferences) builder.instance, 1);
                }
                return builder.build();
            }
            case 12: {
                UserPreferences userPreferences = (UserPreferences) this.receiver;
                ResultKt.throwOnFailure(result);
                MessageBuilderImpl builder = (MessageBuilderImpl) userPreferences.toBuilder();
                // The orientation is stored as the lowercase constant name using Locale.ROOT, and
                // getClass rejects a null string first.
                String orientation = ((EncodeMode) this.payload).name().toLowerCase(Locale.ROOT);
                orientation.getClass();
                builder.ensureMutable();
                UserPreferences.setRecordingOrientation2((UserPreferences) builder.instance, orientation);
                return builder.build();
            }
            case 13: {
                UserPreferences userPreferences = (UserPreferences) this.receiver;
                ResultKt.throwOnFailure(result);
                MessageBuilderImpl builder = (MessageBuilderImpl) userPreferences.toBuilder();
                // The volume id is written as given, with no lookup or validation in this body.
                String volumeId = (String) this.payload;
                builder.ensureMutable();
                UserPreferences.setRecordingStorageVolumeId2((UserPreferences) builder.instance, volumeId);
                return builder.build();
            }
            case 14: {
                UserPreferences userPreferences = (UserPreferences) this.receiver;
                ResultKt.throwOnFailure(result);
                MessageBuilderImpl builder = (MessageBuilderImpl) userPreferences.toBuilder();
                RecordingConfig recordingConfig = (RecordingConfig) this.payload;
                // Duration, size and count limits are copied as they are; this body applies no
                // range checks.
                long maxSegmentDurationMs = recordingConfig.maxSegmentDurationMs;
                builder.ensureMutable();
                UserPreferences.setMaxSegmentDurationMs2((UserPreferences) builder.instance, maxSegmentDurationMs);
                long maxSegmentSizeBytes = recordingConfig.maxSegmentSizeBytes;
                builder.ensureMutable();
                UserPreferences.setMaxSegmentSizeBytes2((UserPreferences) builder.instance, maxSegmentSizeBytes);
                int maxSegmentCount = recordingConfig.maxSegmentCount;
                builder.ensureMutable();
                UserPreferences.setMaxSegmentCount2((UserPreferences) builder.instance, maxSegmentCount);
                return builder.build();
            }
            case 15: {
                UserPreferences userPreferences = (UserPreferences) this.receiver;
                ResultKt.throwOnFailure(result);
                MessageBuilderImpl builder = (MessageBuilderImpl) userPreferences.toBuilder();
                VideoRecordingSettings videoRecordingSettings = (VideoRecordingSettings) this.payload;
                // The definition is stored as its key, and the custom resolution, frame rate and
                // bitrate are copied alongside it.
                String definition = videoRecordingSettings.definition.key();
                builder.ensureMutable();
                UserPreferences.setVideoDefinition2((UserPreferences) builder.instance, definition);
                int resolutionPx = videoRecordingSettings.resolutionPx;
                builder.ensureMutable();
                UserPreferences.setCustomVideoResolutionPx2((UserPreferences) builder.instance, resolutionPx);
                int frameRate = videoRecordingSettings.frameRate;
                builder.ensureMutable();
                UserPreferences.setCustomVideoFrameRate2((UserPreferences) builder.instance, frameRate);
                int bitrateBps = videoRecordingSettings.bitrateBps;
                builder.ensureMutable();
                UserPreferences.setCustomVideoBitrateBps2((UserPreferences) builder.instance, bitrateBps);
                builder.ensureMutable();
                // After the bitrate is written in bits per second, the Mbps field is cleared so
                // that only the bps value remains set.
                UserPreferences.clearCustomVideoBitrateMbps2((UserPreferences) builder.instance);
                return builder.build();
            }
            case 16: {
                UserPreferences userPreferences = (UserPreferences) this.receiver;
                ResultKt.throwOnFailure(result);
                MessageBuilderImpl builder = (MessageBuilderImpl) userPreferences.toBuilder();
                // Stores the preset's value string, then sets the voice changer settings version.
                String preset = ((VoicePreset) this.payload).value;
                builder.ensureMutable();
                UserPreferences.setVoiceChangerPreset2((UserPreferences) builder.instance, preset);
                builder.ensureMutable();
                UserPreferences.setVoiceChangerSettingsVersion2((UserPreferences) builder.instance);
                return builder.build();
            }
            case 17: {
                Unit unit = Unit.INSTANCE;
                ResultKt.throwOnFailure(result);
                DomesticMembershipState domesticMembershipState = (DomesticMembershipState) this.receiver;
                // The producer runs only when an account exists and neither an operation nor a
                // member refresh is in progress. Otherwise nothing happens, and Unit is returned
                // in both cases.
                if (domesticMembershipState.hasAccount() && !domesticMembershipState.isOperating && !domesticMembershipState.isMemberRefreshing) {
                    ((ValueProducer) this.payload).invoke();
                }
                return unit;
            }
            case 18: {
                // FILE_NOT_FOUND is returned when the item is missing, hidden, unavailable or its
                // file cannot be resolved. OPERATION_FAILED is returned for a closed library or
                // for any failure to resolve or delete the files below.
                ImportError importError = ImportError.OPERATION_FAILED;
                ResultKt.throwOnFailure(result);
                ItemHolder item = ((MediaLibrary) this.receiver).findItem((String) this.payload);
                // The item checks come before the closed check, so a missing item reports
                // FILE_NOT_FOUND even when the library is closed.
                if (item == null || !item.isVisible || !item.isAvailable || RecordingFileManager.resolveExistingFile(item.path, ((MediaLibrary) this.receiver).fileManager.getVideoDirs()) == null) {
                    return new FailureResult(ImportError.FILE_NOT_FOUND);
                }
                if (((MediaLibrary) this.receiver).closed) {
                    return new FailureResult(importError);
                }
                RecordingRecoveryStore recordingRecoveryStore = ((MediaLibrary) this.receiver).recovery;
                String path = (String) this.payload;
                recordingRecoveryStore.getClass();
                // The path is resolved again against the recovery store's own video directories.
                // If neither that lookup nor the parent directory succeeds, the method logs a
                // warning and fails.
                File video = RecordingFileManager.resolveExistingFile(path, recordingRecoveryStore.store.getVideoDirs());
                if (video == null) {
                    VendorSettingsHelper.logWarn("MediaLibrary", "deleteCorruptVideo: failed");
                    return new FailureResult(importError);
                }
                File parentFile = video.getParentFile();
                if (parentFile == null) {
                    VendorSettingsHelper.logWarn("MediaLibrary", "deleteCorruptVideo: failed");
                    return new FailureResult(importError);
                }
                // Four files are targeted: the video itself, a file with the same name in the
                // recovery directory, and two siblings with .repairing and .damaged appended. For
                // clip.mp4 the siblings are clip.mp4.repairing and clip.mp4.damaged.
                File file = new File(recordingRecoveryStore.getRecoveryDir(), video.getName());
                File file2 = new File(parentFile, video.getName() + ".repairing");
                File file3 = new File(parentFile, video.getName() + ".damaged");
                // A file that does not exist counts as deleted, so a retry after a partial failure
                // can still succeed. All four deletions are attempted even if an earlier one
                // fails.
                boolean videoDeleted = !video.exists() || video.delete();
                boolean recoveryDeleted = !file.exists() || file.delete();
                boolean repairingDeleted = !file2.exists() || file2.delete();
                boolean damagedDeleted = !file3.exists() || file3.delete();
                if (!videoDeleted || !recoveryDeleted || !repairingDeleted || !damagedDeleted) {
                    VendorSettingsHelper.logWarn("MediaLibrary", "deleteCorruptVideo: failed");
                    return new FailureResult(importError);
                }
                FileShareController fileShareController = ((MediaLibrary) this.receiver).shareController;
                File file4 = new File((String) this.payload);
                fileShareController.getClass();
                try {
                    // Removing the share entry is best effort: any Throwable is swallowed and does
                    // not change the result. The library is refreshed afterwards in every case.
                    fileShareController.fileFor(file4).delete();
                } catch (Throwable unused) {
                }
                ((MediaLibrary) this.receiver).refresh();
                VendorSettingsHelper.logInfo("MediaLibrary", "deleteCorruptVideo: completed");
                // Success carries the original path string from the payload.
                return new ImportSuccess((String) this.payload);
            }
            case 19: {
                ResultKt.throwOnFailure(result);
                ActionContext actionContext = (ActionContext) this.receiver;
                ObserverEntry observerEntry = (ObserverEntry) this.payload;
                LifecycleObserver lifecycleObserver = observerEntry.observer;
                // Dispatch happens only when the observer's state is at or beyond INITIALIZED in
                // LifecycleState's ordering. For an earlier state the job of the calling
                // ActionContext is cancelled instead.
                if (lifecycleObserver.state.compareTo(LifecycleState.INITIALIZED) >= 0) {
                    lifecycleObserver.dispatch(observerEntry);
                } else {
                    JobKt.cancel(actionContext.getJob(), null);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                ResultKt.throwOnFailure(result);
                // Adds each item's value to a TaskGroup. The result is true when the upper end of
                // the built group's bounds range exceeds 30, so an upper bound of 30 gives false
                // and 60 gives true.
                Iterable iterable = (List) this.payload;
                TaskGroup taskGroup = new TaskGroup();
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    taskGroup.add(((TaskItem) iterator.next()).value);
                }
                return Boolean.valueOf(((Number) taskGroup.build().bounds.getRange().getUpper()).intValue() > 30);
            }
            case 21: {
                ResultKt.throwOnFailure(result);
                ArrayList items = (ArrayList) this.receiver;
                ParcelList parcelList = (ParcelList) this.payload;
                // An empty list ends the body with Unit. Otherwise both paths call SyncHelper.sync
                // and return null, which invoke discards.
                if (items.size() <= 0) {
                    return Unit.INSTANCE;
                }
                // When the first element is null, the parcel list must not be empty: an empty one
                // makes throw null raise NullPointerException. Its first element is also checked
                // for null by getClass before the sync.
                if (items.get(0) == null) {
                    new ArrayList(parcelList.size());
                    if (parcelList.size() <= 0) {
                        throw null;
                    }
                    parcelList.get(0).getClass();
                    SyncHelper.sync();
                } else {
                    SyncHelper.sync();
                }
                return null;
            }
            case 22: {
                ResultKt.throwOnFailure(result);
                ViewState viewState = (ViewState) this.receiver;
                // Sets the flag to true when the view state equals the ReadyState singleton or is
                // any ActiveState. No other state changes the flag, and it is never set back to
                // false here.
                if (MediaHelpers.objectsEqual(viewState, ReadyState.INSTANCE) || (viewState instanceof ActiveState)) {
                    ((MutableState) this.payload).setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                CompleterHolder completerHolder = (CompleterHolder) this.payload;
                CameraScanner cameraScanner = (CameraScanner) this.receiver;
                ResultKt.throwOnFailure(result);
                try {
                    // Asks the system CameraManager for all camera ids. An id that makes
                    // DefaultStyle.create throw IllegalArgumentException is skipped instead of
                    // failing the whole scan.
                    String[] cameraIdList = ((CameraManager) cameraScanner.manager).getCameraIdList();
                    cameraIdList.getClass();
                    List cameraList = new ArrayList();
                    for (String cameraId : cameraIdList) {
                        CameraIdentifier identifier = null;
                        try {
                            cameraId.getClass();
                            identifier = DefaultStyle.create(cameraId, null, null);
                        } catch (IllegalArgumentException unused) {
                        }
                        if (identifier != null) {
                            cameraList.add(identifier);
                        }
                    }
                    cameraList.toString();
                    // On success the list is reported with a null error and then set on the
                    // completer. If listing throws any other Exception, the error is reported with
                    // a null list and set as the completer's exception.
                    cameraScanner.report(cameraList, null);
                    completerHolder.set(cameraList);
                    return Unit.INSTANCE;
                } catch (Exception e) {
                    cameraScanner.report(null, e);
                    completerHolder.setException(e);
                    return Unit.INSTANCE;
                }
            }
            case 24: {
                ResultKt.throwOnFailure(result);
                View view = (View) this.receiver;
                // Acts only when the view's tag holds a Player. The callback receives the player
                // and view only if command 27 is available. The tag is cleared either way, so a
                // later run on this view finds no Player.
                Object tag = view.getTag();
                Player player = tag instanceof Player ? (Player) tag : null;
                if (player != null) {
                    Function2 callback = (Function2) this.payload;
                    if (player.isCommandAvailable(27)) {
                        callback.invoke(player, view);
                    }
                    view.setTag(null);
                }
                return Unit.INSTANCE;
            }
            case 25: {
                ResultKt.throwOnFailure(result);
                FloatingWindowTarget floatingWindowTarget = (FloatingWindowTarget) this.payload;
                ItemBuffer itemBuffer = (ItemBuffer) floatingWindowTarget.buffer;
                // The invoke argument is buffered first, so the callback always gets at least that
                // element.
                itemBuffer.addLast(this.receiver);
                Channel channel = (Channel) floatingWindowTarget.channel;
                // Drain everything already queued before handing the batch over
                while (true) {
                    // tryReceive returns at once without waiting. A ChannelClosed result stops
                    // draining and delivers whatever has been collected.
                    Object received = channel.tryReceive();
                    if (received instanceof ChannelClosed) {
                        Objects.toString(itemBuffer);
                        ((Callback) floatingWindowTarget.callback).invoke(itemBuffer);
                        return Unit.INSTANCE;
                    }
                    try {
                        ChannelResult.getOrThrow(received);
                    } catch (IllegalStateException empty) {
                        // An open channel with nothing queued also ends the loop and delivers
                        // the buffer.
                        Objects.toString(itemBuffer);
                        ((Callback) floatingWindowTarget.callback).invoke(itemBuffer);
                        return Unit.INSTANCE;
                    }
                    // The element appended is received itself; getOrThrow serves only as the check
                    // that a value was actually present.
                    itemBuffer.addLast(received);
                }
            }
            case 26: {
                ResultKt.throwOnFailure(result);
                ThrottleState throttleState = (ThrottleState) this.receiver;
                // The producer runs only when something is pending and nothing is active. Pending
                // set with active null triggers it, while both set, or pending null, skips it.
                if (throttleState.pending != null && throttleState.active == null) {
                    ((ValueProducer) this.payload).invoke();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                ResultKt.throwOnFailure(result);
                RecordingRuntime recordingRuntime = (RecordingRuntime) this.receiver;
                // Clears the detection reference before anything else. The controller is then
                // closed only when the projection session is no longer active, so a live session
                // keeps its controller.
                recordingRuntime.compatibilityDetection = null;
                if (!recordingRuntime.projectionSession.isActive()) {
                    recordingRuntime.controller.close();
                }
                // A non-null Integer in the holder publishes a started state carrying that value,
                // while null clears the notifier instead.
                Integer num = (Integer) ((Holder) this.payload).value;
                if (num != null) {
                    int value = num.intValue();
                    recordingRuntime.notifier.state.update(null, new RecordingStartedState(value));
                } else {
                    recordingRuntime.notifier.clear();
                }
                // Routing to the idle state is skipped while a stop is pending.
                if (!recordingRuntime.pendingStop) {
                    recordingRuntime.routeIdleState();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                ResultKt.throwOnFailure(result);
                LifecycleHolder lifecycleHolder = (LifecycleHolder) this.receiver;
                // The new state is stored before dispatch so that dispatch sees it.
                lifecycleHolder.state = (LifecycleState) this.payload;
                lifecycleHolder.dispatch();
                return Unit.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure(result);
                // Saves the captured bitmap through the service's repository and returns that
                // call's result. If the repository is unset, throwUninitialized is called with its
                // name, and should that call return, throw null raises NullPointerException.
                ScreenshotSaver screenshotRepository = ((ScreenshotCaptureService) this.receiver).screenshotRepository;
                if (screenshotRepository != null) {
                    return screenshotRepository.saveScreenshot((Bitmap) this.payload);
                }
                MediaHelpers.throwUninitialized("screenshotRepository");
                throw null;
            }
        }
    }

    /**
     * Used by create for the indices that take their receiver from invoke. Receiver stays null
     * until create assigns it right after this constructor returns.
     */
    public CoroutineLambda(Object payload, Continuation continuation, int stateIndex) {
        super(2, continuation);

        this.stateIndex = stateIndex;
        this.payload = payload;
    }
}

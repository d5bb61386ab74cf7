/*
 * One suspend-lambda class holding twenty small bodies, selected by switchId. invoke casts the
 * value to the type its body expects, asks create for a fresh instance with the same switchId and
 * arity 2 that captures the value, then runs that instance's invokeSuspend with Unit.
 * invokeSuspend first rethrows a failed result and then evaluates the body on captured: most
 * bodies are Boolean tests of camera, session, command, scan or transfer states, one logs audio
 * device changes, and the rest return a rebuilt UserPreferences message.
 */
package unnamed;

import com.zenratia.irecordscreen.data.proto.UserPreferences;

public final class StateCheckContinuation extends ArityLambda implements Function2 {
    /**
     * Set only by create right after construction; invokeSuspend casts it according to switchId,
     * so it must hold the type that case expects.
     */
    public Object captured;
    /**
     * Values 0 to 18 pick numbered cases; any other value runs the default body, which tests a
     * TransferState.
     */
    public final int switchId;

    /**
     * arity goes to the superclass; create always passes 2, matching the two parameters of invoke.
     */
    public StateCheckContinuation(int arity, Continuation continuation, int switchId) {
        super(arity, continuation);
        this.switchId = switchId;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (this.switchId) {
            case 0:
                // Cases 0, 1, 3 and 16 all take a CameraResult but run different tests in
                // invokeSuspend.
                return ((StateCheckContinuation) create((Continuation) continuation, (CameraResult) value)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((StateCheckContinuation) create((Continuation) continuation, (CameraResult) value)).invokeSuspend(Unit.INSTANCE);
            case 2:
                ((StateCheckContinuation) create((Continuation) continuation, (AudioDeviceState) value)).invokeSuspend(Unit.INSTANCE);
                // Case 2 ignores what its body returns and answers Unit itself; its body also
                // returns Unit.
                return Unit.INSTANCE;
            case 3:
                return ((StateCheckContinuation) create((Continuation) continuation, (CameraResult) value)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((StateCheckContinuation) create((Continuation) continuation, (SessionState2) value)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((StateCheckContinuation) create((Continuation) continuation, (UserPreferences) value)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((StateCheckContinuation) create((Continuation) continuation, (UserPreferences) value)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((StateCheckContinuation) create((Continuation) continuation, (UserPreferences) value)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((StateCheckContinuation) create((Continuation) continuation, (UserPreferences) value)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((StateCheckContinuation) create((Continuation) continuation, (UserPreferences) value)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((StateCheckContinuation) create((Continuation) continuation, (UserPreferences) value)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((StateCheckContinuation) create((Continuation) continuation, (ConfigValue) value)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((StateCheckContinuation) create((Continuation) continuation, (UserPreferences) value)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((StateCheckContinuation) create((Continuation) continuation, (UserPreferences) value)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((StateCheckContinuation) create((Continuation) continuation, (UserPreferences) value)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((StateCheckContinuation) create((Continuation) continuation, (ServiceCommand) value)).invokeSuspend(Unit.INSTANCE);
            case 16:
                return ((StateCheckContinuation) create((Continuation) continuation, (CameraResult) value)).invokeSuspend(Unit.INSTANCE);
            case 17:
                return ((StateCheckContinuation) create((Continuation) continuation, (SharingCommand) value)).invokeSuspend(Unit.INSTANCE);
            case 18:
                return ((StateCheckContinuation) create((Continuation) continuation, (ScanResult) value)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StateCheckContinuation) create((Continuation) continuation, (TransferState) value)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        switch (this.switchId) {
            case 0: {
                StateCheckContinuation lambda = new StateCheckContinuation(2, continuation, 0);
                lambda.captured = value;
                return lambda;
            }
            case 1: {
                StateCheckContinuation lambda = new StateCheckContinuation(2, continuation, 1);
                lambda.captured = value;
                return lambda;
            }
            case 2: {
                StateCheckContinuation lambda = new StateCheckContinuation(2, continuation, 2);
                lambda.captured = value;
                return lambda;
            }
            case 3: {
                StateCheckContinuation lambda = new StateCheckContinuation(2, continuation, 3);
                lambda.captured = value;
                return lambda;
            }
            case 4: {
                StateCheckContinuation lambda = new StateCheckContinuation(2, continuation, 4);
                lambda.captured = value;
                return lambda;
            }
            case 5: {
                StateCheckContinuation lambda = new StateCheckContinuation(2, continuation, 5);
                lambda.captured = value;
                return lambda;
            }
            case 6: {
                StateCheckContinuation lambda = new StateCheckContinuation(2, continuation, 6);
                lambda.captured = value;
                return lambda;
            }
            case 7: {
                StateCheckContinuation lambda = new StateCheckContinuation(2, continuation, 7);
                lambda.captured = value;
                return lambda;
            }
            case 8: {
                StateCheckContinuation lambda = new StateCheckContinuation(2, continuation, 8);
                lambda.captured = value;
                return lambda;
            }
            case 9: {
                StateCheckContinuation lambda = new StateCheckContinuation(2, continuation, 9);
                lambda.captured = value;
                return lambda;
            }
            case 10: {
                StateCheckContinuation lambda = new StateCheckContinuation(2, continuation, 10);
                lambda.captured = value;
                return lambda;
            }
            case 11: {
                StateCheckContinuation lambda = new StateCheckContinuation(2, continuation, 11);
                lambda.captured = value;
                return lambda;
            }
            case 12: {
                StateCheckContinuation lambda = new StateCheckContinuation(2, continuation, 12);
                lambda.captured = value;
                return lambda;
            }
            case 13: {
                StateCheckContinuation lambda = new StateCheckContinuation(2, continuation, 13);
                lambda.captured = value;
                return lambda;
            }
            case 14: {
                StateCheckContinuation lambda = new StateCheckContinuation(2, continuation, 14);
                lambda.captured = value;
                return lambda;
            }
            case 15: {
                StateCheckContinuation lambda = new StateCheckContinuation(2, continuation, 15);
                lambda.captured = value;
                return lambda;
            }
            case 16: {
                StateCheckContinuation lambda = new StateCheckContinuation(2, continuation, 16);
                lambda.captured = value;
                return lambda;
            }
            case 17: {
                StateCheckContinuation lambda = new StateCheckContinuation(2, continuation, 17);
                lambda.captured = value;
                return lambda;
            }
            case 18: {
                StateCheckContinuation lambda = new StateCheckContinuation(2, continuation, 18);
                lambda.captured = value;
                return lambda;
            }
            default: {
                // Any switchId outside 0 to 18 becomes 19, which again falls to the default branch
                // in invoke and invokeSuspend.
                StateCheckContinuation lambda = new StateCheckContinuation(2, continuation, 19);
                lambda.captured = value;
                return lambda;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Only case 0 uses this flag.
        boolean z = false;
        switch (this.switchId) {
            case 0: {
                // ResultKt.throwOnFailure rethrows the exception when the resumed result is a
                // failure, so no body computes anything from a failed result.
                ResultKt.throwOnFailure(result);
                CameraResult cameraResult = (CameraResult) this.captured;
                // True for CameraError or CameraOpened; any other result, or null, gives false.
                if (cameraResult instanceof CameraError ? true : cameraResult instanceof CameraOpened) {
                    z = true;
                }
                return Boolean.valueOf(z);
            }
            case 1:
                ResultKt.throwOnFailure(result);
                // Narrower than case 0: only CameraOpened gives true.
                return Boolean.valueOf((CameraResult) this.captured instanceof CameraOpened);
            case 2: {
                // The cast happens before the failure check, so a wrong captured type fails even
                // when result is a failure.
                AudioDeviceState audioDeviceState = (AudioDeviceState) this.captured;
                ResultKt.throwOnFailure(result);
                // Logs both fields of the audio state under a fixed tag; a null captured value
                // would fail here with NullPointerException.
                VendorSettingsHelper.logInfo("AudioDeviceMonitor", "connectionChanged: externalOutput=" + audioDeviceState.externalOutput + ", microphone=" + audioDeviceState.microphone);
                return Unit.INSTANCE;
            }
            case 3:
                ResultKt.throwOnFailure(result);
                // True for every result except a CameraUnexpected instance, tested by type; case
                // 16 tests the same by equality with CameraUnexpected.INSTANCE.
                return Boolean.valueOf(!((CameraResult) this.captured instanceof CameraUnexpected));
            case 4:
                ResultKt.throwOnFailure(result);
                // True unless the session state is a SessionStateCase.
                return Boolean.valueOf(!((SessionState2) this.captured instanceof SessionStateCase));
            case 5: {
                com.google.protobuf.g0 message = (UserPreferences) this.captured;
                ResultKt.throwOnFailure(result);
                // Each preferences case copies the captured message into a builder, calls
                // ensureMutable before every setter, and returns builder.build(); here two setters
                // run before one build.
                MessageBuilder2 builder = (MessageBuilderImpl) message.toBuilder();
                builder.ensureMutable();
                UserPreferences.setPrivacyConsentAccepted2((UserPreferences) builder.instance);
                builder.ensureMutable();
                UserPreferences.setFirstLaunchCompleted2((UserPreferences) builder.instance);
                return builder.build();
            }
            case 6: {
                com.google.protobuf.g0 message = (UserPreferences) this.captured;
                ResultKt.throwOnFailure(result);
                MessageBuilder2 builder = (MessageBuilderImpl) message.toBuilder();
                builder.ensureMutable();
                // Sets the background-restriction acknowledgement to true unconditionally.
                UserPreferences.setBackgroundRestrictionAcknowledged2((UserPreferences) builder.instance, true);
                return builder.build();
            }
            case 7: {
                UserPreferences preferences = (UserPreferences) this.captured;
                ResultKt.throwOnFailure(result);
                // Clears the acknowledgement only when it is set; if it is already false, the very
                // same captured instance is returned without building a new message.
                if (preferences.getBackgroundRestrictionAcknowledged()) {
                    MessageBuilder2 builder = (MessageBuilderImpl) preferences.toBuilder();
                    builder.ensureMutable();
                    UserPreferences.setBackgroundRestrictionAcknowledged2((UserPreferences) builder.instance, false);
                    preferences = (UserPreferences) builder.build();
                }
                return preferences;
            }
            case 8: {
                com.google.protobuf.g0 message = (UserPreferences) this.captured;
                ResultKt.throwOnFailure(result);
                MessageBuilder2 builder = (MessageBuilderImpl) message.toBuilder();
                builder.ensureMutable();
                // Sets the magic-control guide flag to true.
                UserPreferences.setMagicControlGuideCompleted2((UserPreferences) builder.instance, true);
                return builder.build();
            }
            case 9: {
                com.google.protobuf.g0 message = (UserPreferences) this.captured;
                ResultKt.throwOnFailure(result);
                MessageBuilder2 builder = (MessageBuilderImpl) message.toBuilder();
                builder.ensureMutable();
                // Same pattern with setNotificationPermissionPrompted2, which takes no value
                // argument.
                UserPreferences.setNotificationPermissionPrompted2((UserPreferences) builder.instance);
                return builder.build();
            }
            case 10: {
                com.google.protobuf.g0 message = (UserPreferences) this.captured;
                ResultKt.throwOnFailure(result);
                MessageBuilder2 builder = (MessageBuilderImpl) message.toBuilder();
                builder.ensureMutable();
                // Same pattern with the recording permission guide setter, which also takes no
                // value argument.
                UserPreferences.setRecordingPermissionGuideCompleted2((UserPreferences) builder.instance);
                return builder.build();
            }
            case 11: {
                ConfigValue configValue = (ConfigValue) this.captured;
                ResultKt.throwOnFailure(result);
                // True unless the layout item is exactly LayoutItem.CAMERA, compared by reference.
                return Boolean.valueOf(configValue.layoutItem != LayoutItem.CAMERA);
            }
            case 12: {
                com.google.protobuf.g0 message = (UserPreferences) this.captured;
                ResultKt.throwOnFailure(result);
                MessageBuilder2 builder = (MessageBuilderImpl) message.toBuilder();
                builder.ensureMutable();
                // Cases 12 and 13 are identical: both reset the praise recording finish count to
                // 0.
                UserPreferences.setPraiseRecordingFinishCount2((UserPreferences) builder.instance, 0);
                return builder.build();
            }
            case 13: {
                com.google.protobuf.g0 message = (UserPreferences) this.captured;
                ResultKt.throwOnFailure(result);
                MessageBuilder2 builder = (MessageBuilderImpl) message.toBuilder();
                builder.ensureMutable();
                UserPreferences.setPraiseRecordingFinishCount2((UserPreferences) builder.instance, 0);
                return builder.build();
            }
            case 14: {
                UserPreferences preferences = (UserPreferences) this.captured;
                ResultKt.throwOnFailure(result);
                MessageBuilder2 builder = (MessageBuilderImpl) preferences.toBuilder();
                // Increments the stored count, e.g. 4 becomes 5; being an int, Integer.MAX_VALUE
                // would wrap to Integer.MIN_VALUE.
                int praiseRecordingFinishCount = preferences.getPraiseRecordingFinishCount() + 1;
                builder.ensureMutable();
                UserPreferences.setPraiseRecordingFinishCount2((UserPreferences) builder.instance, praiseRecordingFinishCount);
                return builder.build();
            }
            case 15:
                ResultKt.throwOnFailure(result);
                // True only for ServiceCommand.ShutDown, compared by reference.
                return Boolean.valueOf((ServiceCommand) this.captured == ServiceCommand.ShutDown);
            case 16:
                ResultKt.throwOnFailure(result);
                return Boolean.valueOf(!MediaHelpers.objectsEqual((CameraResult) this.captured, CameraUnexpected.INSTANCE));
            case 17: {
                SharingCommand sharingCommand = (SharingCommand) this.captured;
                ResultKt.throwOnFailure(result);
                // True for every command except SharingCommand.START, including null.
                return Boolean.valueOf(sharingCommand != SharingCommand.START);
            }
            case 18: {
                ScanResult scanResult = (ScanResult) this.captured;
                ResultKt.throwOnFailure(result);
                // True for EmptyScanResult or for ScanItems whose finished flag is false; a
                // finished ScanItems or any other result gives false.
                return Boolean.valueOf(MediaHelpers.objectsEqual(scanResult, EmptyScanResult.INSTANCE) || ((scanResult instanceof ScanItems) && !((ScanItems) scanResult).finished));
            }
            default: {
                TransferState transferState = (TransferState) this.captured;
                ResultKt.throwOnFailure(result);
                SessionStatus sessionStatus = transferState.status;
                // True when the transfer status is STOPPED or FAILED; any other status gives
                // false.
                return Boolean.valueOf(sessionStatus == SessionStatus.STOPPED || sessionStatus == SessionStatus.FAILED);
            }
        }
    }
}

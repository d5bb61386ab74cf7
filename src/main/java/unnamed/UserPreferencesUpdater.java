/*
 * Suspend transform that returns a UserPreferences message with one boolean setting replaced.
 * classId picks the setting: 0 to 9 each have a case, and every other id uses the default branch
 * as 10. invoke and create both build a new instance with the same value and id and attach the
 * input preferences, and invoke then runs invokeSuspend at once with Unit. invokeSuspend checks
 * the incoming result, turns the message into a builder, writes the flag, and for every id except
 * 0 also calls that setting's settings-version setter before returning the built message.
 */
package unnamed;

import com.zenratia.irecordscreen.data.proto.UserPreferences;

public final class UserPreferencesUpdater extends ArityLambda implements Function2 {
    /**
     * Chooses which preference is written. Ids 0 to 9 have their own case, and any other value is
     * copied forward as 10.
     */
    public final int classId;
    /**
     * The boolean written into the chosen preference, fixed at construction and copied into each
     * new instance.
     */
    public final boolean value;
    /**
     * Input message for invokeSuspend, set by invoke or create after construction. It is cast to
     * UserPreferences only when invokeSuspend runs, so it must be set before then.
     */
    public Object preferences;

    /**
     * Arity 2 matches the (preferences, continuation) pair that invoke takes.
     */
    public UserPreferencesUpdater(boolean z, Continuation continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.value = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        // obj must be a UserPreferences and obj2 a Continuation, or these casts throw.
        UserPreferences userPreferences = (UserPreferences) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                // Each call builds a new instance instead of reusing this one, so repeated calls
                // never overwrite each other's preferences field. Cases 0 to 9 differ only in the
                // id they copy.
                UserPreferencesUpdater userPreferencesUpdater = new UserPreferencesUpdater(this.value, continuation, 0);
                userPreferencesUpdater.preferences = userPreferences;
                return userPreferencesUpdater.invokeSuspend(unit);
            case 1:
                UserPreferencesUpdater userPreferencesUpdater2 = new UserPreferencesUpdater(this.value, continuation, 1);
                userPreferencesUpdater2.preferences = userPreferences;
                return userPreferencesUpdater2.invokeSuspend(unit);
            case 2:
                UserPreferencesUpdater userPreferencesUpdater3 = new UserPreferencesUpdater(this.value, continuation, 2);
                userPreferencesUpdater3.preferences = userPreferences;
                return userPreferencesUpdater3.invokeSuspend(unit);
            case 3:
                UserPreferencesUpdater userPreferencesUpdater4 = new UserPreferencesUpdater(this.value, continuation, 3);
                userPreferencesUpdater4.preferences = userPreferences;
                return userPreferencesUpdater4.invokeSuspend(unit);
            case 4:
                UserPreferencesUpdater userPreferencesUpdater5 = new UserPreferencesUpdater(this.value, continuation, 4);
                userPreferencesUpdater5.preferences = userPreferences;
                return userPreferencesUpdater5.invokeSuspend(unit);
            case 5:
                UserPreferencesUpdater userPreferencesUpdater6 = new UserPreferencesUpdater(this.value, continuation, 5);
                userPreferencesUpdater6.preferences = userPreferences;
                return userPreferencesUpdater6.invokeSuspend(unit);
            case 6:
                UserPreferencesUpdater userPreferencesUpdater7 = new UserPreferencesUpdater(this.value, continuation, 6);
                userPreferencesUpdater7.preferences = userPreferences;
                return userPreferencesUpdater7.invokeSuspend(unit);
            case 7:
                UserPreferencesUpdater userPreferencesUpdater8 = new UserPreferencesUpdater(this.value, continuation, 7);
                userPreferencesUpdater8.preferences = userPreferences;
                return userPreferencesUpdater8.invokeSuspend(unit);
            case 8:
                UserPreferencesUpdater userPreferencesUpdater9 = new UserPreferencesUpdater(this.value, continuation, 8);
                userPreferencesUpdater9.preferences = userPreferences;
                return userPreferencesUpdater9.invokeSuspend(unit);
            case 9:
                UserPreferencesUpdater userPreferencesUpdater10 = new UserPreferencesUpdater(this.value, continuation, 9);
                userPreferencesUpdater10.preferences = userPreferences;
                return userPreferencesUpdater10.invokeSuspend(unit);
            default:
                // The default branch passes 10, not the current id, so an id such as 11 becomes 10
                // in the copy.
                UserPreferencesUpdater userPreferencesUpdater11 = new UserPreferencesUpdater(this.value, continuation, 10);
                userPreferencesUpdater11.preferences = userPreferences;
                return userPreferencesUpdater11.invokeSuspend(unit);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        switch (this.classId) {
            case 0:
                UserPreferencesUpdater userPreferencesUpdater = new UserPreferencesUpdater(this.value, continuation, 0);
                userPreferencesUpdater.preferences = obj;
                return userPreferencesUpdater;
            case 1:
                UserPreferencesUpdater userPreferencesUpdater2 = new UserPreferencesUpdater(this.value, continuation, 1);
                userPreferencesUpdater2.preferences = obj;
                return userPreferencesUpdater2;
            case 2:
                UserPreferencesUpdater userPreferencesUpdater3 = new UserPreferencesUpdater(this.value, continuation, 2);
                userPreferencesUpdater3.preferences = obj;
                return userPreferencesUpdater3;
            case 3:
                UserPreferencesUpdater userPreferencesUpdater4 = new UserPreferencesUpdater(this.value, continuation, 3);
                userPreferencesUpdater4.preferences = obj;
                return userPreferencesUpdater4;
            case 4:
                UserPreferencesUpdater userPreferencesUpdater5 = new UserPreferencesUpdater(this.value, continuation, 4);
                userPreferencesUpdater5.preferences = obj;
                return userPreferencesUpdater5;
            case 5:
                UserPreferencesUpdater userPreferencesUpdater6 = new UserPreferencesUpdater(this.value, continuation, 5);
                userPreferencesUpdater6.preferences = obj;
                return userPreferencesUpdater6;
            case 6:
                UserPreferencesUpdater userPreferencesUpdater7 = new UserPreferencesUpdater(this.value, continuation, 6);
                userPreferencesUpdater7.preferences = obj;
                return userPreferencesUpdater7;
            case 7:
                UserPreferencesUpdater userPreferencesUpdater8 = new UserPreferencesUpdater(this.value, continuation, 7);
                userPreferencesUpdater8.preferences = obj;
                return userPreferencesUpdater8;
            case 8:
                UserPreferencesUpdater userPreferencesUpdater9 = new UserPreferencesUpdater(this.value, continuation, 8);
                userPreferencesUpdater9.preferences = obj;
                return userPreferencesUpdater9;
            case 9:
                UserPreferencesUpdater userPreferencesUpdater10 = new UserPreferencesUpdater(this.value, continuation, 9);
                userPreferencesUpdater10.preferences = obj;
                return userPreferencesUpdater10;
            default:
                // As in invoke, any id outside 0 to 9 is created as 10.
                UserPreferencesUpdater userPreferencesUpdater11 = new UserPreferencesUpdater(this.value, continuation, 10);
                userPreferencesUpdater11.preferences = obj;
                return userPreferencesUpdater11;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.classId;
        boolean z2 = this.value;
        UserPreferences userPreferences = (UserPreferences) this.preferences;
        switch (i) {
            case 0:
                // The result check runs before any builder is made, so if it throws, no edit is
                // started.
                ResultUtils.rethrowWrapped(obj);
                // toBuilder gives a builder seeded with the current message. ensureMutable has to
                // come before every setter so the write lands on the builder's own instance; that
                // is why the other cases call it again before their second setter.
                MessageBuilder2 messageBuilder2Builder = (PreferencesBuilder) userPreferences.toBuilder();
                messageBuilder2Builder.ensureMutable();
                // Case 0 writes only the background-activity-launch-warning flag and, unlike every
                // other case, sets no settings-version field.
                UserPreferences.setBackgroundActivityLaunchWarningPending2((UserPreferences) messageBuilder2Builder.instance, z2);
                // The built message becomes the transform's return value.
                return messageBuilder2Builder.build();
            case 1:
                ResultUtils.rethrowWrapped(obj);
                MessageBuilder2 messageBuilder2Builder2 = (PreferencesBuilder) userPreferences.toBuilder();
                messageBuilder2Builder2.ensureMutable();
                // Case 1 writes the floating-controls auto-edge flag and then stamps that
                // feature's settings version. The version setter takes no value from here, so the
                // stored number is decided inside the setter.
                UserPreferences.setFloatingControlsAutoEdgeEnabled2((UserPreferences) messageBuilder2Builder2.instance, z2);
                messageBuilder2Builder2.ensureMutable();
                UserPreferences.setFloatingControlsAutoEdgeSettingsVersion2((UserPreferences) messageBuilder2Builder2.instance);
                return messageBuilder2Builder2.build();
            case 2:
                ResultUtils.rethrowWrapped(obj);
                MessageBuilder2 messageBuilder2Builder3 = (PreferencesBuilder) userPreferences.toBuilder();
                messageBuilder2Builder3.ensureMutable();
                // Case 2 writes the floating-controls flag and then its own version stamp; the
                // auto-edge flag from case 1 is left as it was.
                UserPreferences.setFloatingControlsEnabled2((UserPreferences) messageBuilder2Builder3.instance, z2);
                messageBuilder2Builder3.ensureMutable();
                UserPreferences.setFloatingControlsSettingsVersion2((UserPreferences) messageBuilder2Builder3.instance);
                return messageBuilder2Builder3.build();
            case 3:
                ResultUtils.rethrowWrapped(obj);
                MessageBuilder2 messageBuilder2Builder4 = (PreferencesBuilder) userPreferences.toBuilder();
                messageBuilder2Builder4.ensureMutable();
                // Case 3 writes the magic-control flag and then its version stamp.
                UserPreferences.setMagicControlEnabled2((UserPreferences) messageBuilder2Builder4.instance, z2);
                messageBuilder2Builder4.ensureMutable();
                UserPreferences.setMagicControlSettingsVersion2((UserPreferences) messageBuilder2Builder4.instance);
                return messageBuilder2Builder4.build();
            case 4:
                ResultUtils.rethrowWrapped(obj);
                MessageBuilder2 messageBuilder2Builder5 = (PreferencesBuilder) userPreferences.toBuilder();
                messageBuilder2Builder5.ensureMutable();
                // Case 4 writes the notification quick-controls flag and then its version stamp.
                UserPreferences.setNotificationQuickControlsEnabled2((UserPreferences) messageBuilder2Builder5.instance, z2);
                messageBuilder2Builder5.ensureMutable();
                UserPreferences.setNotificationQuickControlsSettingsVersion2((UserPreferences) messageBuilder2Builder5.instance);
                return messageBuilder2Builder5.build();
            case 5:
                ResultUtils.rethrowWrapped(obj);
                MessageBuilder2 messageBuilder2Builder6 = (PreferencesBuilder) userPreferences.toBuilder();
                messageBuilder2Builder6.ensureMutable();
                // Case 5 writes the recording-completion preview flag and then its version stamp.
                UserPreferences.setRecordingCompletionPreviewEnabled2((UserPreferences) messageBuilder2Builder6.instance, z2);
                messageBuilder2Builder6.ensureMutable();
                UserPreferences.setRecordingCompletionPreviewSettingsVersion2((UserPreferences) messageBuilder2Builder6.instance);
                return messageBuilder2Builder6.build();
            case 6:
                ResultUtils.rethrowWrapped(obj);
                MessageBuilder2 messageBuilder2Builder7 = (PreferencesBuilder) userPreferences.toBuilder();
                messageBuilder2Builder7.ensureMutable();
                // Case 6 writes the recording-pilot flag and then its version stamp.
                UserPreferences.setRecordingPilotEnabled2((UserPreferences) messageBuilder2Builder7.instance, z2);
                messageBuilder2Builder7.ensureMutable();
                UserPreferences.setRecordingPilotSettingsVersion2((UserPreferences) messageBuilder2Builder7.instance);
                return messageBuilder2Builder7.build();
            case 7:
                ResultUtils.rethrowWrapped(obj);
                MessageBuilder2 messageBuilder2Builder8 = (PreferencesBuilder) userPreferences.toBuilder();
                messageBuilder2Builder8.ensureMutable();
                // Case 7 writes the region-border flag and then its version stamp.
                UserPreferences.setRegionBorderEnabled2((UserPreferences) messageBuilder2Builder8.instance, z2);
                messageBuilder2Builder8.ensureMutable();
                UserPreferences.setRegionBorderSettingsVersion2((UserPreferences) messageBuilder2Builder8.instance);
                return messageBuilder2Builder8.build();
            case 8:
                ResultUtils.rethrowWrapped(obj);
                MessageBuilder2 messageBuilder2Builder9 = (PreferencesBuilder) userPreferences.toBuilder();
                messageBuilder2Builder9.ensureMutable();
                // Case 8 writes the screenshot-preview flag and then its version stamp.
                UserPreferences.setScreenshotPreviewEnabled2((UserPreferences) messageBuilder2Builder9.instance, z2);
                messageBuilder2Builder9.ensureMutable();
                UserPreferences.setScreenshotPreviewSettingsVersion2((UserPreferences) messageBuilder2Builder9.instance);
                return messageBuilder2Builder9.build();
            case 9:
                ResultUtils.rethrowWrapped(obj);
                MessageBuilder2 messageBuilder2Builder10 = (PreferencesBuilder) userPreferences.toBuilder();
                messageBuilder2Builder10.ensureMutable();
                // Case 9 writes the shake-to-stop flag and pairs it with the version setter named
                // ShakeStopSettingsVersion.
                UserPreferences.setShakeToStopEnabled2((UserPreferences) messageBuilder2Builder10.instance, z2);
                messageBuilder2Builder10.ensureMutable();
                UserPreferences.setShakeStopSettingsVersion2((UserPreferences) messageBuilder2Builder10.instance);
                return messageBuilder2Builder10.build();
            default:
                // Id 10, and any other id routed here, writes the stop-on-screen-off flag and
                // pairs it with the version setter named ScreenOffStopSettingsVersion.
                ResultUtils.rethrowWrapped(obj);
                MessageBuilder2 messageBuilder2Builder11 = (PreferencesBuilder) userPreferences.toBuilder();
                messageBuilder2Builder11.ensureMutable();
                UserPreferences.setStopRecordingOnScreenOff2((UserPreferences) messageBuilder2Builder11.instance, z2);
                messageBuilder2Builder11.ensureMutable();
                UserPreferences.setScreenOffStopSettingsVersion2((UserPreferences) messageBuilder2Builder11.instance);
                return messageBuilder2Builder11.build();
        }
    }
}

/*
 * Decides whether the idle recording shortcut notification is shown. onForegroundStarted and
 * onForegroundStopped update foregroundState and call start. start runs only once per instance: it
 * cancels notification 10207 and launches a coroutine in a main-dispatcher scope.
 * applyIdleVisibility posts notification 10208 only when all of these hold: it is requested, the
 * app is not in the foreground, idleState is false, and the shortcut channel is AVAILABLE. In
 * every other case it cancels that notification.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RecordingNotificationCoordinator {

    public final PreferencesRepository appSettings;

    public final CoroutineScope scope;

    public final RecordingController visibilityPolicy;

    public final NotificationsHelper notifications;

    /**
     * This flag guards start, so the coroutine launches once even with concurrent callers.
     */
    public final AtomicBoolean started;

    public final MutableStateFlow foregroundState;

    /**
     * Starts false and nothing in this class writes it; it is only read in applyIdleVisibility.
     */
    public final MutableStateFlow idleState;

    public final NotificationPermissionHelper availabilityStore;

    public RecordingNotificationCoordinator(Context context,
        PreferencesRepository preferencesRepository,
        RecordingController recordingController,
        NotificationPermissionHelper notificationPermissionHelper) {
        // The getClass calls throw NullPointerException on a null argument before any field is
        // assigned.
        preferencesRepository.getClass();
        recordingController.getClass();
        notificationPermissionHelper.getClass();
        this.appSettings = preferencesRepository;
        this.visibilityPolicy = recordingController;
        this.availabilityStore = notificationPermissionHelper;
        Context applicationContext = context.getApplicationContext();
        // Only the application context is kept, and it must be non-null.
        this.notifications = new NotificationsHelper(Objects.requireNonNull(applicationContext));
        ScreenInfo dispatcher = DispatcherProvider.main;
        this.scope = StreamUtilsKt.createScope(
            ComposeMutation.plus(JobProvider.createSupervisor(), dispatcher));
        this.started = new AtomicBoolean(false);
        Boolean bool = Boolean.FALSE;
        this.foregroundState = BundleDecoder.create(bool);
        this.idleState = BundleDecoder.create(bool);
    }

    public final void applyIdleVisibility(boolean z) {
        NotificationStatus channelStatus = this.availabilityStore.getChannelStatus(
            "recording_shortcuts", NotificationStatus.SHORTCUT_CHANNEL_DISABLED);
        boolean z2 = false;
        // The channel status is read again on each call. For example, a request of true while
        // foregroundState is true gives canPost false, so the shortcut is cancelled.
        if (z && !((Boolean) this.foregroundState.getValue()).booleanValue()
            && !((Boolean) this.idleState.getValue()).booleanValue()
            && channelStatus == NotificationStatus.AVAILABLE) {
            z2 = true;
        }
        StringBuilder sb = new StringBuilder("applyIdleVisibility: requested=");
        sb.append(z);
        sb.append(", availability=");
        sb.append(channelStatus);
        sb.append(", canPost=");
        sb.append(z2);
        VendorSettingsHelper.logInfo("NotificationCoordinator", sb.toString());
        NotificationsHelper notificationsHelper = this.notifications;
        if (z2) {
            Object result = UnitValue.INSTANCE;
            // A failed post is caught and logged rather than thrown. In that case no cancel is
            // attempted.
            try {
                new AppNotifications(notificationsHelper.context).post(10208,
                    notificationsHelper.buildIdleShortcut());
                VendorSettingsHelper.logInfo("RecordingNotifications", "presentIdleShortcut: posted");
            } catch (Throwable th) {
                result = new FailureResult2(th);
            }
            Throwable exceptionOrNull = LoadResult.exceptionOrNull(result);
            if (exceptionOrNull != null) {
                VendorSettingsHelper.logErrorWithCause("RecordingNotifications",
                    "presentIdleShortcut: failed", exceptionOrNull);
                return;
            }
            return;
        }
        notificationsHelper.cancelIdleShortcut();
    }

    public final void onForegroundStarted() {
        // The foreground flag is set before start runs, and any idle shortcut is removed while the
        // app is in the foreground.
        this.foregroundState.updateState(null, Boolean.TRUE);
        start();
        this.notifications.cancelIdleShortcut();
        VendorSettingsHelper.logInfo("NotificationCoordinator", "onForegroundStarted");
    }

    public final void onForegroundStopped() {
        // Stopping does not post the shortcut again. That happens only if
        // applyIdleVisibility(true) is called later.
        start();
        this.foregroundState.updateState(null, Boolean.FALSE);
        VendorSettingsHelper.logInfo("NotificationCoordinator", "onForegroundStopped");
    }

    public final void start() {
        // compareAndSet lets only the first caller proceed, so later calls return at once.
        if (!this.started.compareAndSet(false, true)) return;
        VendorSettingsHelper.logInfo("NotificationCoordinator", "start");
        this.notifications.manager.cancel(10207);
        FloatUtils.launch(this.scope, null, null,
            new CameraSuspendLambda(this, null, 27), 3);
    }
}

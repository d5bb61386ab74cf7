/*
 * Deferred action with three behaviours chosen by kind. Kind 0 builds and posts a failure
 * notification that reopens the app through a copy of the given intent. Its boolean picks between
 * the quality-detection texts and the generic failure texts. Kind 1 may run a producer and then
 * sends the background-activity guide step to a callback. Any other kind sets an observable state
 * to either a new empty list or the captured list. The generic fields hold different types for
 * each kind, so constructors must pair them correctly.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.garlerix.screen.record.R;

import java.util.ArrayList;
import java.util.List;

public final class RecordingTask implements ValueProducer {
    public final int kind;
    public final boolean logcatService;
    public final Object subject;
    public final Object logcatProcess;

    /**
     * Kind 0 setup: subject is the presenter, logcatProcess holds the intent and logcatService
     * picks the quality-detection wording.
     */
    public RecordingTask(NotificationPresenter notificationPresenter, Intent intent, boolean flag) {
        this.kind = 0;
        this.subject = notificationPresenter;
        this.logcatProcess = intent;
        this.logcatService = flag;
    }

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        Object argument = this.logcatProcess;
        boolean flag = this.logcatService;
        Object subject = this.subject;

        switch (this.kind) {
            case 0:
                NotificationPresenter notificationPresenter = (NotificationPresenter) subject;
                Intent intent = (Intent) argument;
                // Runs before the notification is built against the screen_recording channel id.
                notificationPresenter.ensureChannel();
                ActivityLaunchTracker activityLaunchTracker = ActivityLaunchTracker.INSTANCE;
                Intent launchIntent = new Intent(intent);
                // The extra is removed from a copy, so the caller's intent keeps it while the
                // notification's intent carries no launch attempt id.
                launchIntent.removeExtra("com.zenratia.irecordscreen.extra.LAUNCH_ATTEMPT_ID");
                PendingIntent createPendingIntent = notificationPresenter.createPendingIntent(launchIntent, 4209);
                Context context = notificationPresenter.context;

                NotificationBuilder notificationBuilder = new NotificationBuilder(context, "screen_recording");
                notificationBuilder.notification.icon = R.drawable.ic_app_logo_mono;
                notificationBuilder.contentTitle = NotificationBuilder.styleText(context.getString(flag ? R.string.original_quality_detection_title : R.string.recording_failed_title));
                notificationBuilder.contentText = NotificationBuilder.styleText(context.getString(flag ? R.string.recording_error_original_quality_adaptation : R.string.recording_error_return_to_app));
                notificationBuilder.contentIntent = createPendingIntent;
                notificationBuilder.setFlag(16, true);
                notificationBuilder.category = "err";

                Notification build = notificationBuilder.build();
                build.getClass();
                Object result;
                // A failure while posting is caught, turned into a result value and logged rather
                // than thrown. The task returns unit either way.
                try {
                    new AppNotifications(context).post(10209, build);
                    result = unit;
                } catch (Throwable th) {
                    result = new FailureResult2(th);
                }
                Throwable error = LoadResult.exceptionOrNull(result);
                if (error != null) {
                    VendorSettingsHelper.logErrorWithCause("RecordingNotifications", "presentRecordingFailure: failed", error);
                }
                return unit;
            case 1:
                ValueProducer valueProducer = (ValueProducer) subject;
                Callback callback = (Callback) argument;
                // The producer runs only when the flag is set, and always before the callback gets
                // the guide step.
                if (flag) {
                    valueProducer.invoke();
                }
                callback.invoke(PermissionStep.BACKGROUND_ACTIVITY_GUIDE);
                return unit;
            default:
                List list = (List) subject;
                ((ObservableState) argument).setValue(flag ? new ArrayList() : list);
                return unit;
        }
    }

    /**
     * General constructor for kinds other than 0. The arguments are given as kind, subject,
     * argument, flag.
     */
    public RecordingTask(int kind, Object subject, Object logcatProcess, boolean flag) {
        this.kind = kind;
        this.logcatService = flag;
        this.subject = subject;
        this.logcatProcess = logcatProcess;
    }
}

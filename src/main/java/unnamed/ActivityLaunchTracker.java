/*
 * Tracks activity launches so a caller can tell whether the started activity actually appeared.
 * Each launch gets a random positive ID, stored both in a shared map and as an intent extra. When
 * a tracked activity is created or resumed, the lifecycle callbacks look the ID up, mark the
 * attempt created and run its armed confirmation action once. scheduleConfirmation arms that
 * action and posts a 2.5 second main-thread check. postFallbackNotification shows a notification,
 * or only a toast, when the activity is not launched directly. An attempt must be registered and
 * its ID put on the intent before the intent is started.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.garlerix.screen.record.R;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ActivityLaunchTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Shared instance; its lifecycle methods route each activity's intent through
     * handleLaunchIntent.
     */
    public static final ActivityLaunchTracker INSTANCE = new ActivityLaunchTracker();
    /**
     * Live attempts keyed by boxed Long ID and shared across threads, so the only insert uses
     * putIfAbsent and the confirmation is claimed through an atomic field.
     */
    public static final ConcurrentHashMap attempts = new ConcurrentHashMap();

    /**
     * Returns false for an unknown or already removed ID as well as for a foreground launch, so
     * only one caller can get true for a given attempt.
     */
    public static boolean removeAttempt(long j) {
        LaunchAttempt launchAttempt = (LaunchAttempt) attempts.remove(Long.valueOf(j));
        return launchAttempt != null && launchAttempt.backgroundLaunch;
    }

    /**
     * A null intent or a missing extra gives ID 0, and any ID of 0 or below is ignored. created
     * flips only once, so the log line appears once, while runConfirmation may be reached on every
     * create and resume but runs only an action that is still armed.
     */
    public static void handleLaunchIntent(Intent intent) {
        long j = 0;
        if (intent != null) {
            j = intent.getLongExtra("com.zenratia.irecordscreen.extra.LAUNCH_ATTEMPT_ID", 0L);
        }
        if (j > 0) {
            LaunchAttempt launchAttempt = (LaunchAttempt) attempts.get(j);
            if (launchAttempt != null) {
                if (launchAttempt.created.compareAndSet(false, true)) {
                    AppLog.logInfo("ActivityLaunch", "confirm: activity created, attempt=" + j);
                }
                runConfirmation(j, launchAttempt);
            }
        }
    }

    /**
     * Returns whether startActivity completed without throwing. On success it arms confirmation
     * with the timeout callbacks. On failure the attempt is dropped, and action runs only when the
     * launch was made while no activity was started.
     */
    public static boolean launchAndMonitor(
            Context context,
            Intent intent,
            Action action) {
        Object rememberedValue;
        Context appContext = context.getApplicationContext();
        long j2 = newAttemptFor(intent);
        try {
            appContext.startActivity(intent);
            rememberedValue = Boolean.TRUE;
        } catch (Throwable failure) {
            rememberedValue = new ResultFailure(failure);
        }
        Throwable th = ResultKt2.exceptionOrNull(rememberedValue);
        if (th != null) {
            AppLog.logErrorWithCause("ActivityLaunch", "launchAndMonitor: failed, attempt=" + j2, th);
        }
        if (rememberedValue instanceof ResultFailure) {
            rememberedValue = Boolean.FALSE;
        }
        if ((Boolean) rememberedValue) {
            scheduleConfirmation(j2, new SwitchAction(29), new SwitchCallback(13), new WrappingCallback(15, action));
            return true;
        } else {
            if (removeAttempt(j2)) {
                action.invoke();
            }
            return false;
        }
    }

    /**
     * If the activity was already created before this call, the action runs at once; otherwise the
     * lifecycle callbacks run it later. The delayed task is posted even when the ID is unknown,
     * and it receives both callbacks after 2500 ms on the main thread.
     */
    public static void scheduleConfirmation(
            long j,
            Action action,
            Callback3 onTimeout,
            Callback3 onExpired) {
        LaunchAttempt attempt = (LaunchAttempt) attempts.get(Long.valueOf(j));
        if (attempt != null) {
            attempt.confirmation.set(action);
            if (attempt.created.get()) {
                runConfirmation(j, attempt);
            }
        }
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask2(j, onTimeout, onExpired), 2500L);
    }

    /**
     * Cancels notification i3, then re-arms confirmation for attempt j with an action built from
     * i3 and the context, a timeout callback carrying the intent, i2, i3 and onRetry, and an
     * expiry callback wrapping action3.
     */
    public static void retryPost(
            Context context,
            long j,
            Intent intent,
            int i2,
            int i3,
            Action onRetry,
            Action action3) {
        Context applicationContext = context.getApplicationContext();
        new AppNotifications(applicationContext).manager.cancel(null, i3);
        scheduleConfirmation(
                j,
                new CancelNotificationAction(i3, 3, applicationContext),
                new RetryPostCallback(applicationContext, intent, i2, i3, onRetry),
                new WrappingCallback(16, action3));
    }

    /**
     * i2 is the string resource used for both the notification text and the toast. i3 serves as
     * both the notification id and the PendingIntent request code.
     */
    public static final void postFallbackNotification(
            Context context,
            Intent intent,
            int i2,
            int i3,
            Action action) {
        Context appContext = context.getApplicationContext();
        int sdkInt = Build.VERSION.SDK_INT;
        // By operator precedence this reads as (API 33+ and permission not granted) or
        // notifications disabled. Either case only shows a toast and runs action instead of
        // posting.
        if (sdkInt >= 33
                    && PlayerUtils.checkPermission(appContext, "android.permission.POST_NOTIFICATIONS") != 0
                || !new AppNotifications(appContext).manager.areNotificationsEnabled()) {
            AppLog.logWarning("ActivityLaunch", "post: notifications unavailable, id=" + i3);
            Toast.makeText(appContext, R.string.user_action_fallback_without_notification, 1).show();
            action.invoke();
            return;
        }
        // Notification channels exist from API 26; the channel is created only when it is not
        // already registered.
        if (sdkInt >= 26) {
            NotificationManager systemService = (NotificationManager) appContext.getSystemService(NotificationManager.class);
            String notificationChannelId = "user_action_fallback";
            if (systemService.getNotificationChannel(notificationChannelId) == null) {
                NotificationChannelSetup.ensure();
                NotificationChannel notificationChannel = new NotificationChannel(
                        notificationChannelId,
                        appContext.getString(R.string.user_action_fallback_channel_name),
                        NotificationManager.IMPORTANCE_DEFAULT);
                systemService.createNotificationChannel(notificationChannel);
            }
        }
        // A copy keeps the caller's intent unchanged. Dropping the attempt ID means a launch from
        // the notification reads ID 0 in handleLaunchIntent and confirms nothing.
        Intent intent2 = new Intent(intent);
        intent2.removeExtra("com.zenratia.irecordscreen.extra.LAUNCH_ATTEMPT_ID");
        PendingIntent activity = PendingIntent.getActivity(appContext, i3, intent2, 201326592);
        NotificationBuilder builder = new NotificationBuilder(appContext, "user_action_fallback");
        Notification notification = builder.notification;
        notification.icon = R.drawable.ic_app_logo_mono;
        builder.contentTitle = NotificationBuilder.textOf(appContext.getString(R.string.user_action_fallback_title));
        builder.contentText = NotificationBuilder.textOf(appContext.getString(i2));
        builder.contentIntent = activity;
        builder.setFlag(16, true);
        builder.category = "status";
        Notification notification2 = builder.build();
        AppNotifications notifications = new AppNotifications(appContext);
        notifications.show(i3, notification2);
        Toast.makeText(appContext, i2, 1).show();
    }

    /**
     * Clearing the sign bit with Long.MAX_VALUE keeps IDs non-negative, and 0 is redrawn because
     * handleLaunchIntent treats 0 as no ID. putIfAbsent makes the check and the insert atomic, so
     * concurrent callers never share an ID.
     */
    public static long createAttempt(Intent intent,
            boolean backgroundLaunch) {
        long l = 0L;
        while (true) {
            l = UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE;
            if (l != 0) {
                Long key = Long.valueOf(l);
                Object value = new LaunchAttempt(backgroundLaunch);
                if (attempts.putIfAbsent(key, value) == null) {
                    break;
                }
            }
        }
        // The extra is added only after the map entry exists, so a created activity can find its
        // attempt.
        intent.putExtra("com.zenratia.irecordscreen.extra.LAUNCH_ATTEMPT_ID", l);
        return l;
    }

    /**
     * A launch counts as background when no activity is started, e.g. startedCount 0 gives
     * backgroundLaunch true.
     */
    public static long newAttemptFor(Intent intent) {
        boolean isAppInForeground = ForegroundTracker.startedCount > 0;
        return createAttempt(intent, !isAppInForeground);
    }

    /**
     * getAndSet(null) claims the armed action, so when the lifecycle path and scheduleConfirmation
     * race, only one of them runs it. A failing action is logged with the attempt ID and not
     * rethrown.
     */
    public static void runConfirmation(
            long j,
            LaunchAttempt attempt) {
        Action andSet = (Action) attempt.confirmation.getAndSet(null);
        if (andSet != null) {
            Object rememberedValue;
            try {
                rememberedValue = andSet.invoke();
            } catch (Throwable failure) {
                rememberedValue = new ResultFailure(failure);
            }
            Throwable th = ResultKt2.exceptionOrNull(rememberedValue);
            if (th != null) {
                AppLog.logErrorWithCause("ActivityLaunch", "confirmationAction: failed, attempt=" + j, th);
            }
        }
    }

    @Override
    public void onActivityCreated(
            Activity activity,
            Bundle savedInstanceState) {
        handleLaunchIntent(activity.getIntent());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    /**
     * Resume is checked as well as create. Repeated resumes do nothing more because the action is
     * claimed only once.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        handleLaunchIntent(activity.getIntent());
    }

    @Override
    public void onActivitySaveInstanceState(
            Activity activity,
            Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}

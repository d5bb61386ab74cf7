/*
 * Takes a screenshot through a MediaProjection grant while running as a foreground service. A
 * START intent carries the grant and an optional result target. The service posts its ongoing
 * notification, builds a ScreenshotSession with a virtual display feeding an ImageReader, and
 * launches the capture loop, while CAPTURE_NOW intents queue capture requests on that session.
 * Results come back through callbacks built with the names saveScreenshot and finishWithFailure.
 * The finished, session and overlayResultSent fields make session release, failure reporting and
 * the overlay result each happen at most once, and onDestroy reports an unfinished capture as a
 * failure.
 */
package com.zenratia.irecordscreen.screenshot;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.display.VirtualDisplay;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import com.zenratia.irecordscreen.MainActivity;
import com.zenratia.irecordscreen.recording.service.ScreenRecordingService;
import com.zenratia.irecordscreen.ui.tools.ScreenshotCompletionPreviewActivity;
import com.garlerix.screen.record.R;

import java.util.Iterator;

import unnamed.AppLog;
import unnamed.CommonUtils;
import unnamed.ComponentService;
import unnamed.ContextCombiner;
import unnamed.CoroutineScopes;
import unnamed.DispatcherHandle;
import unnamed.DispatcherProvider;
import unnamed.ForegroundServiceHelper;
import unnamed.ImageAvailableHandler;
import unnamed.JobFactory;
import unnamed.LogHelpers;
import unnamed.MainDispatchers;
import unnamed.NotificationBuilderCompat;
import unnamed.ParcelableCompat;
import unnamed.ResultFailure;
import unnamed.ResultSupport;
import unnamed.RuntimeChecks;
import unnamed.ScreenshotCaptureLoop;
import unnamed.ScreenshotController;
import unnamed.ScreenshotFailure;
import unnamed.ScreenshotFailureCode;
import unnamed.ScreenshotResultTarget;
import unnamed.ScreenshotSession;
import unnamed.ScreenshotSessionState;
import unnamed.ScreenshotSettings;
import unnamed.ServiceJob;
import unnamed.ServiceScope;
import unnamed.StringUtils;
import unnamed.SwitchedLambda;
import unnamed.Unit;

public final class ScreenshotCaptureService extends ComponentService {
  public static final int defaultValue;
  public ScreenshotController controller;
  public ScreenshotSettings settings;
  public ScreenshotSessionState sessionState;
  public ScreenshotSession session;
  /**
   * Set by finishCapture and never cleared, so a later START counts as a duplicate and a later
   * failure is ignored.
   */
  public boolean finished;
  /**
   * Makes the overlay result one-shot for the life of the service, whether it reports success or
   * failure.
   */
  public boolean overlayResultSent;
  public final ServiceScope serviceScope;
  /**
   * Chosen from the START intent extra; only DRAWING_OVERLAY leads to a result being sent to
   * ScreenRecordingService.
   */
  public ScreenshotResultTarget resultTarget;

  static {
    defaultValue = 0;
  }

  public ScreenshotCaptureService() {
    super(0);
    ServiceJob job = JobFactory.supervisorJob();
    DispatcherHandle dispatcher = DispatcherProvider.defaultDispatcher;
    // A supervisor job on the main dispatcher's immediate variant; onDestroy cancels this scope,
    // which stops any coroutines still running in it.
    serviceScope = CoroutineScopes.create(ContextCombiner.plus(job, MainDispatchers.current.immediate));
    resultTarget = ScreenshotResultTarget.NONE;
  }

  public final void createNotificationChannel() {
    // Notification channels exist only from API 26, so older releases skip this step.
    if (Build.VERSION.SDK_INT < 26) {
      return;
    }
    getSystemService(NotificationManager.class)
        .createNotificationChannel(new NotificationChannel("screenshot_capture",
            getString(R.string.screenshot_capture_title), 2));
  }

  public final void dispatchDrawingOverlayResult(boolean succeeded) {
    // Only overlay-targeted captures report back, and only the first call counts; later calls with
    // either outcome are dropped.
    if (resultTarget == ScreenshotResultTarget.DRAWING_OVERLAY && !overlayResultSent) {
      overlayResultSent = true;
      LogHelpers.logInfoFlag("dispatchDrawingOverlayResult: succeeded=", "ScreenshotService", succeeded);
      Object result;
      try {
        Intent intent = new Intent(this, ScreenRecordingService.class)
            .setAction("com.zenratia.irecordscreen.recording.service.action.DRAWING_SCREENSHOT_RESULT");
        intent.putExtra("drawing_screenshot_succeeded", succeeded);
        // The startService result is kept only so that a thrown exception can be caught; a failed
        // delivery is logged and does not stop the capture from ending.
        result = startService(intent);
      } catch (Throwable error) {
        result = new ResultFailure(error);
      }
      Throwable failure = ResultSupport.exceptionOrNull(result);
      if (failure != null) {
        AppLog.logErrorWithCause("ScreenshotService", "dispatchDrawingOverlayResult: failed", failure);
      }
    }
  }

  public final void finishCapture() {
    if (finished) {
      return;
    }
    AppLog.logInfo("ScreenshotService", "finishCapture");
    finished = true;
    ScreenshotSession current = this.session;
    // compareAndSet lets only one of finishCapture and onDestroy release the session, even if both
    // run.
    if (current != null && current.cancelled.compareAndSet(false, true)) {
      AppLog.logInfo("ScreenshotSession", "cancel");
      current.release();
    }
    // With finished set and the session cleared, the later onDestroy does not treat this as an
    // interruption.
    this.session = null;
    stopForeground(1);
    stopSelf();
  }

  public final void finishWithFailure(ScreenshotFailure failure) {
    // A failure that arrives after completion, or a second failure, is neither reported nor shown.
    if (finished) {
      return;
    }
    AppLog.logError("ScreenshotService", "finishWithFailure: code=" + failure.code);
    ScreenshotController controller = this.controller;
    if (controller == null) {
      RuntimeChecks.throwUninitializedProperty("controller");
      throw null;
    }
    // The controller is told first, then the user gets a toast and a result notification, the
    // overlay caller gets false, and finishCapture stops the service last.
    controller.reportFailure(failure);
    Toast.makeText(this, R.string.screenshot_capture_failed, 0).show();
    try {
      showResultNotification(R.string.screenshot_capture_failed, null);
    } catch (Throwable ignored) {
      // The failure notification is best effort.
    }
    dispatchDrawingOverlayResult(false);
    finishCapture();
  }

  public final PendingIntent buildContentIntent(String location) {
    Intent intent;
    if (location != null) {
      // A blank location counts as missing, so tapping the notification opens MainActivity instead
      // of the preview.
      if (StringUtils.isBlank(location)) {
        location = null;
      }
      if (location != null) {
        int previewFlag = ScreenshotCompletionPreviewActivity.defaultFlag;
        intent = new Intent(this, ScreenshotCompletionPreviewActivity.class);
        intent.addFlags(872415232);
        intent.putExtra("screenshot_completion_location", location);
        PendingIntent activity = PendingIntent.getActivity(this, 10222, intent, 201326592);
        return activity;
      }
    }
    intent = new Intent(this, MainActivity.class);
    intent.addFlags(603979776);
    PendingIntent activity = PendingIntent.getActivity(this, 10222, intent, 201326592);
    return activity;
  }

  /**
   * Posts the final status notification on the same channel but under its own ID, separate from
   * the foreground notification; location decides where a tap leads.
   */
  public final void showResultNotification(int messageRes, String location) {
    createNotificationChannel();
    NotificationBuilderCompat builder = new NotificationBuilderCompat(this, "screenshot_capture");
    builder.notification.icon = R.drawable.ic_app_logo_mono;
    builder.contentTitle = NotificationBuilderCompat.limitLength(getString(R.string.screenshot_capture_title));
    builder.contentText = NotificationBuilderCompat.limitLength(getString(messageRes));
    builder.contentIntent = buildContentIntent(location);
    builder.setFlag(16, true);
    builder.category = "status";
    Notification notification = builder.build();
    getSystemService(NotificationManager.class).notify(10221, notification);
  }

  public final void startForegroundNotification() {
    createNotificationChannel();
    NotificationBuilderCompat builder = new NotificationBuilderCompat(this, "screenshot_capture");
    builder.notification.icon = R.drawable.ic_app_logo_mono;
    builder.contentTitle = NotificationBuilderCompat.limitLength(getString(R.string.screenshot_capture_title));
    builder.contentText = NotificationBuilderCompat.limitLength(getString(R.string.screenshot_capture_in_progress));
    // The ongoing notification has no saved location yet, so a tap opens MainActivity.
    builder.contentIntent = buildContentIntent(null);
    builder.setFlag(2, true);
    builder.setFlag(8, true);
    builder.category = "service";
    Notification notification = builder.build();
    // On API 29 and later the helper enters foreground; older releases call startForeground
    // directly.
    if (Build.VERSION.SDK_INT >= 29) {
      ForegroundServiceHelper.startForegroundCompat(this, notification);
      return;
    }
    startForeground(10220, notification);
  }

  @Override
  public final void onDestroy() {
    boolean interrupted;
    // A session that is still present on an unfinished service means the service is being
    // destroyed partway through a capture.
    if (!finished && this.session != null) {
      interrupted = true;
    } else {
      interrupted = false;
    }
    LogHelpers.logInfoFlag("onDestroy: interrupted=", "ScreenshotService", interrupted);
    ScreenshotSession current = this.session;
    if (current != null && current.cancelled.compareAndSet(false, true)) {
      AppLog.logInfo("ScreenshotSession", "cancel");
      current.release();
    }
    this.session = null;
    // Only that interrupted case is reported here; captures that completed or failed reported
    // themselves before finishing.
    if (interrupted) {
      ScreenshotController controller = this.controller;
      if (controller == null) {
        RuntimeChecks.throwUninitializedProperty("controller");
        throw null;
      }
      controller.reportFailure(new ScreenshotFailure(ScreenshotFailureCode.CAPTURE_FAILED, "The screenshot service was destroyed before completion."));
      dispatchDrawingOverlayResult(false);
    }
    CoroutineScopes.cancel(serviceScope, null);
    super.onDestroy();
  }

  @Override
  public final int onStartCommand(Intent intent, int flags, int startId) {
    AppLog.logInfo("ScreenshotService",
        "onStartCommand: action=" + (intent != null ? intent.getAction() : null) + ", startId=" + startId);
    String action;
    if (intent != null) {
      action = intent.getAction();
    } else {
      action = null;
    }
    if (action != null) {
      // The action is matched by hash code first and then confirmed with equals; any other action,
      // or a null intent or action, falls through to stopSelf.
      int hashCode = action.hashCode();
      boolean ready = true;
      Object result = Unit.INSTANCE;
      if (hashCode != 557073762) {
        if (hashCode == 2035252039 && action.equals("com.zenratia.irecordscreen.screenshot.action.START")) {
          // A START that arrives after finishing, or while a session exists, is logged as a
          // duplicate and ignored, so the service runs at most one capture.
          if (!finished && this.session == null) {
            // The result target is the enum entry whose name equals the extra; a missing or
            // unknown value leaves the loop with null and becomes NONE.
            Iterator iterator = ScreenshotResultTarget.entries.iterator();
            Object candidate;
            do {
              if (!iterator.hasNext()) {
                candidate = null;
                break;
              }
              candidate = iterator.next();
            } while (!RuntimeChecks.areEqual(((ScreenshotResultTarget) candidate).name(), intent.getStringExtra("screenshot_result_target")));
            ScreenshotResultTarget target = (ScreenshotResultTarget) candidate;
            resultTarget = target == null ? ScreenshotResultTarget.NONE : target;
            AppLog.logInfo("ScreenshotService", "startCapture: preparing projection session");
            Object foregroundResult;
            try {
              // The service enters foreground before it asks for the projection; if that throws,
              // the error message becomes the SERVICE_START_FAILED reason, or the class name when
              // there is no message.
              startForegroundNotification();
              foregroundResult = result;
            } catch (Throwable error) {
              foregroundResult = new ResultFailure(error);
            }
            Throwable foregroundError = ResultSupport.exceptionOrNull(foregroundResult);
            if (foregroundError != null) {
              AppLog.logErrorWithCause("ScreenshotService", "startCapture: foreground start failed", foregroundError);
              String message = foregroundError.getMessage();
              String reason = message == null ? foregroundError.getClass().getSimpleName() : message;
              ScreenshotFailureCode startFailed = ScreenshotFailureCode.SERVICE_START_FAILED;
              finishWithFailure(new ScreenshotFailure(startFailed, reason));
              return 2;
            }
            int resultCode = intent.getIntExtra("projection_result_code", 0);
            // On API 33 and later the grant data is read through the compat helper; older releases
            // use the untyped getParcelableExtra.
            Intent resultData = Build.VERSION.SDK_INT >= 33 ? (Intent) ParcelableCompat.getProjectionResultData(intent)
                : (Intent) intent.getParcelableExtra("projection_result_data");
            ScreenshotFailureCode unavailable = ScreenshotFailureCode.PROJECTION_UNAVAILABLE;
            // A grant needs result code -1 and non-null data; anything else, such as a missing
            // extra that defaults to 0, ends with PROJECTION_UNAVAILABLE.
            if (resultCode == -1 && resultData != null) {
              Context applicationContext = getApplicationContext();
              Looper mainLooper = Looper.getMainLooper();
              Handler handler = new Handler(mainLooper);
              // These callbacks route the session's screenshots and failures to this service, so a
              // session failure goes through finishWithFailure and its one-time ending.
              SwitchedLambda onScreenshot = new SwitchedLambda(1, this, ScreenshotCaptureService.class, "saveScreenshot",
                  "saveScreenshot(Landroid/graphics/Bitmap;)V", 0, 13);
              SwitchedLambda onFailure = new SwitchedLambda(1, this, ScreenshotCaptureService.class, "finishWithFailure",
                  "finishWithFailure(Lcom/zenratia/irecordscreen/screenshot/ScreenshotFailure;)V", 0,
                  14);
              ServiceScope scope = this.serviceScope;
              ScreenshotSession newSession = new ScreenshotSession(applicationContext, resultCode, resultData, handler, scope, onScreenshot, onFailure);
              // The session is stored before start-up, so finishCapture and onDestroy can cancel
              // it even if a step below fails.
              this.session = newSession;
              AppLog.logInfo("ScreenshotService", "startCapture: starting projection session");
              // Start-up is skipped if the session was already cancelled or its capture job is
              // already set.
              if (!newSession.cancelled.get() && newSession.captureJob == null) {
                Object projectionResult;
                try {
                  if (resultCode != -1) {
                    throw new IllegalStateException("The screen capture grant is invalid.");
                  }
                  // An exception from getMediaProjection and a null return both become a
                  // ResultFailure, which the session then reports as PROJECTION_UNAVAILABLE.
                  projectionResult = applicationContext.getSystemService(MediaProjectionManager.class)
                      .getMediaProjection(resultCode, resultData);
                  if (projectionResult == null) {
                    throw new IllegalStateException("The platform did not return a MediaProjection.");
                  }
                } catch (Throwable error) {
                  projectionResult = new ResultFailure(error);
                }
                Throwable projectionError = ResultSupport.exceptionOrNull(projectionResult);
                if (projectionError == null) {
                  MediaProjection projection = (MediaProjection) projectionResult;
                  try {
                    newSession.projection = projection;
                    projection.registerCallback(newSession.projectionCallback, handler);
                    WindowManager windowManager = applicationContext.getSystemService(WindowManager.class);
                    Rect bounds;
                    // API 30 and later take the maximum window bounds; older releases read the
                    // display's real metrics. Either way the full screen size, for example
                    // 1080x2400, sizes both the reader and the virtual display.
                    if (Build.VERSION.SDK_INT >= 30) {
                      bounds = windowManager.getMaximumWindowMetrics().getBounds();
                    } else {
                      DisplayMetrics metrics = new DisplayMetrics();
                      Display defaultDisplay = windowManager.getDefaultDisplay();
                      defaultDisplay.getRealMetrics(metrics);
                      int widthPixels = metrics.widthPixels;
                      int heightPixels = metrics.heightPixels;
                      bounds = new Rect(0, 0, widthPixels, heightPixels);
                    }
                    newSession.width = bounds.width();
                    newSession.height = bounds.height();
                    int densityDpi = applicationContext.getResources().getConfiguration().densityDpi;
                    AppLog.logInfo("ScreenshotSession",
                        "start: size=" + newSession.width + "x" + newSession.height + ", density=" + densityDpi);
                    ImageReader reader = ImageReader.newInstance(newSession.width, newSession.height, 1, 2);
                    newSession.imageReader = reader;
                    reader.setOnImageAvailableListener(new ImageAvailableHandler(newSession), handler);
                    VirtualDisplay display = projection.createVirtualDisplay("recorder_screenshot",
                        newSession.width, newSession.height, densityDpi, 16, reader.getSurface(), null, newSession.callbackHandler);
                    if (display == null) {
                      throw new IllegalStateException("The platform did not create a screenshot VirtualDisplay.");
                    }
                    newSession.virtualDisplay = display;
                  } catch (Throwable error) {
                    // Any throw from callback registration through display creation is stored in
                    // result, which still holds Unit when every step succeeds.
                    result = new ResultFailure(error);
                  }
                  Throwable displayError = ResultSupport.exceptionOrNull(result);
                  if (displayError != null) {
                    // The session gets CAPTURE_FAILED with the cause; the capture loop is launched
                    // only when every step succeeded.
                    newSession.fail(ScreenshotFailureCode.CAPTURE_FAILED, displayError);
                  } else {
                    ScreenshotCaptureLoop captureLoop = new ScreenshotCaptureLoop(newSession, null, 2);
                    newSession.captureJob = CommonUtils.launch(newSession.scope, null, null, captureLoop, 3);
                  }
                } else {
                  newSession.fail(unavailable, projectionError);
                }
              }
              // The session may already have failed and been cleared during start-up, so "ready"
              // is logged only if it is still the current session.
              if (!finished && this.session == newSession) {
                AppLog.logInfo("ScreenshotService", "startCapture: projection session ready");
              }
              return 2;
            }
            AppLog.logWarn("ScreenshotService", "startCapture: projection grant missing");
            finishWithFailure(new ScreenshotFailure(unavailable, "The screen capture grant is missing or invalid."));
            return 2;
          }
          AppLog.logDebug("ScreenshotService", "startCapture: ignored duplicate");
          return 2;
        }
      } else if (action.equals("com.zenratia.irecordscreen.screenshot.action.CAPTURE_NOW")) {
        LogHelpers.logInfoFlag("requestFrame: sessionReady=", "ScreenshotService", this.session == null ? false : ready);
        ScreenshotSession current = this.session;
        // Without a session the request is dropped; with one it is offered to the session's
        // request queue and whether the queue accepted it is logged. The service keeps running in
        // both cases.
        if (current != null) {
          LogHelpers.logInfoFlag("requestCapture: accepted=", "ScreenshotSession", current.captureRequests.offer(result));
        }
        return 2;
      }
    }
    // START and CAPTURE_NOW return above, so only unknown actions, null actions and null intents
    // stop the service here.
    stopSelf();
    return 2;
  }

  @Override
  public final IBinder onBind(Intent intent) {
    return null;
  }
}

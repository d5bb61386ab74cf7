/*
 * Handles an exit request from the recording notification, and every path through onCreate ends by
 * closing its own task. If the recorder's state reports an active recording, it shows a toast and
 * stops there. Otherwise it raises the requested flag on the exit coordinator and opens
 * MainActivity with the confirm-exit action, lowering that flag again if the launch throws. The
 * injected coordinators are read in onCreate after createWithSavedState has run, and the component
 * manager keeps its saved-state holder from creation until onDestroy.
 */
package com.zenratia.irecordscreen.recording.service;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.zenratia.irecordscreen.MainActivity;
import com.garlerix.screen.record.R;

import unnamed.AppLog;
import unnamed.CommonUtils;
import unnamed.ComponentManager;
import unnamed.ContextAvailableListener;
import unnamed.GeneratedComponent;
import unnamed.InjectableActivity;
import unnamed.ObservableState;
import unnamed.RecordingNotificationCoordinator;
import unnamed.RecordingState;
import unnamed.RecordingStates;
import unnamed.ResultFailure;
import unnamed.ResultSupport;
import unnamed.RuntimeChecks;
import unnamed.ServiceRegistry;
import unnamed.Unit;
import unnamed.ViewModelFactory;

public final class NotificationAppExitActivity extends InjectableActivity implements GeneratedComponent {
  public static final int defaultFlag;
  public volatile ComponentManager componentManager;
  public RecordingNotificationCoordinator notificationCoordinator;
  public ServiceRegistry appExitRequestCoordinator;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  static {
    defaultFlag = 0;
  }

  public NotificationAppExitActivity() {
    addOnContextAvailableListener(new ContextAvailableListener(this, 3));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelFactory getDefaultViewModelProviderFactory() {
    return CommonUtils.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    createWithSavedState(savedInstanceState);
    // A null field means injection did not fill it; the helper raises an error naming the
    // property, and the throw null after it ends the method if the helper ever returns.
    RecordingNotificationCoordinator coordinator = notificationCoordinator;
    if (coordinator == null) {
      RuntimeChecks.throwUninitializedProperty("notificationCoordinator");
      throw null;
    }
    // Exiting during a recording is refused outright, so this branch leaves the requested flag
    // untouched.
    if (RecordingStates.isRecordingActive((RecordingState) ((ObservableState) coordinator.recorder.store.state).getValue())) {
      AppLog.logInfo("NotificationAppExit", "onCreate: blocked by active recording");
      Toast.makeText(this, R.string.app_exit_recording_active, 0).show();
      finishAndRemoveTask();
      return;
    }
    ServiceRegistry requestCoordinator = appExitRequestCoordinator;
    if (requestCoordinator == null) {
      RuntimeChecks.throwUninitializedProperty("appExitRequestCoordinator");
      throw null;
    }
    // The flag is set before startActivity, so it is already true when the confirm screen opens;
    // the failure path below lowers it again, so a failed launch leaves no pending request.
    requestCoordinator.requested.set(true);
    Object result;
    try {
      // The main screen asks the user to confirm the exit.
      Intent intent = new Intent(this, MainActivity.class);
      intent.setAction("com.zenratia.irecordscreen.action.CONFIRM_APP_EXIT");
      intent.addFlags(872415232);
      startActivity(intent);
      result = Unit.INSTANCE;
    } catch (Throwable error) {
      result = new ResultFailure(error);
    }
    // result holds either Unit or a ResultFailure, so a non-null exception here can only come from
    // building or starting the intent.
    Throwable failure = ResultSupport.exceptionOrNull(result);
    if (failure != null) {
      ServiceRegistry coordinatorOnFailure = appExitRequestCoordinator;
      if (coordinatorOnFailure == null) {
        RuntimeChecks.throwUninitializedProperty("appExitRequestCoordinator");
        throw null;
      }
      coordinatorOnFailure.requested.set(false);
      AppLog.logErrorWithCause("NotificationAppExit", "onCreate: open confirmation failed", failure);
      Toast.makeText(this, R.string.app_exit_request_failed, 0).show();
    }
    // Runs after both success and failure, so this activity never stays on screen.
    finishAndRemoveTask();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    componentManager().clearSavedStateHandleHolder();
  }

  public final ComponentManager componentManager() {
    // Double-checked lazy creation: the volatile field lets the unlocked check skip the lock once
    // the manager exists, and the second check inside the lock stops two threads from each
    // building one.
    if (componentManager == null) {
      Object lock;
      lock = componentManagerLock;
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public final void createWithSavedState(Bundle savedInstanceState) {
    // super.onCreate runs first; then the manager sets up the saved-state holder that onDestroy
    // clears.
    super.onCreate(savedInstanceState);
    componentManager().initSavedStateHandleHolder();
  }
}

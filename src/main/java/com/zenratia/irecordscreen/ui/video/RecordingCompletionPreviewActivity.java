/*
 * Shows a preview after a screen recording finishes, keyed by the recording path in the launching
 * intent. The constructor sets up two view-model holders, audio state and an activity-result
 * launcher. onCreate and onNewIntent both pass the intent to acceptRecording, which stores the
 * audio mode and, for a new path, updates RecordingViewModel and refreshes its storage; a blank
 * path closes the task instead. handleRecordingAction reads the current path back from the view
 * model's UI state and hands a RecordingAction to performAndFinish. performAndFinish either runs
 * the action and finishes at once or launches it in the lifecycle scope.
 */
package com.zenratia.irecordscreen.ui.video;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import unnamed.Action;
import unnamed.ActivityLauncher;
import unnamed.ActivityResultCallback;
import unnamed.Assertions;
import unnamed.AudioModeParser;
import unnamed.AudioSourceType;
import unnamed.AudioViewModel;
import unnamed.BaseActivity;
import unnamed.ClassKeys;
import unnamed.ComponentManager;
import unnamed.ComposeConfiguration;
import unnamed.ComposeHost;
import unnamed.ContextAvailableListener;
import unnamed.ContinuationTask;
import unnamed.CoreUtils;
import unnamed.DecorViewWrapper;
import unnamed.EdgeToEdge;
import unnamed.EmptyValues;
import unnamed.ExportTarget;
import unnamed.Flow2;
import unnamed.GeneratedComponent;
import unnamed.InsetsControllerApi26;
import unnamed.InsetsControllerApi30;
import unnamed.InsetsControllerApi35;
import unnamed.LambdaDispatcher;
import unnamed.LifecycleScopes;
import unnamed.MediaHelpers;
import unnamed.MutableStateFlow;
import unnamed.MutableStateHolder;
import unnamed.PathState;
import unnamed.RecordingAction;
import unnamed.RecordingPreviewDependency;
import unnamed.RecordingPreviewSupport;
import unnamed.RecordingViewModel;
import unnamed.ResultContract;
import unnamed.StringUtils;
import unnamed.VendorSettingsHelper;
import unnamed.ViewModelFactory;
import unnamed.ViewModelLambda;

public final class RecordingCompletionPreviewActivity extends BaseActivity implements GeneratedComponent {
    public static final int $stable = 0;
    public volatile ComponentManager componentManager;
    public RecordingPreviewDependency dependency;
    public RecordingPreviewSupport support;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Read through getRecordingViewModel, which casts getValue() to RecordingViewModel.
     */
    public final Flow2 recordingViewModelLazy;
    public final Flow2 audioViewModelLazy;
    /**
     * Starts at AudioSourceType.NONE and is overwritten from the audio-mode extra on every intent
     * that passes the path check.
     */
    public final MutableStateHolder audioMode;
    public final MutableStateHolder audioSystemAvailable;
    public final ActivityLauncher resultLauncher;

    public RecordingCompletionPreviewActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 5));
        ViewModelLambda factoryProducer = new ViewModelLambda(this, 0);
        recordingViewModelLazy = new Flow2(ClassKeys.of(RecordingViewModel.class), new ViewModelLambda(this, 1),
                factoryProducer, new ViewModelLambda(this, 2));
        ViewModelLambda audioFactoryProducer = new ViewModelLambda(this, 3);
        audioViewModelLazy = new Flow2(ClassKeys.of(AudioViewModel.class), new ViewModelLambda(this, 4),
                audioFactoryProducer, new ViewModelLambda(this, 5));
        audioMode = Assertions.mutableStateOf(AudioSourceType.NONE);
        audioSystemAvailable = Assertions.mutableStateOf(Boolean.FALSE);
        ResultContract contract = new ResultContract(2);
        // Registered in the constructor because activity-result launchers have to be registered
        // before the activity is started.
        resultLauncher = registerForActivityResult(new ActivityResultCallback(27, this), contract);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return CoreUtils.viewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs super.onCreate and component initialization first, so acceptRecording below
        // requests the view model only after that setup.
        injectOnCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        DecorViewWrapper decorViewWrapper = new DecorViewWrapper(decorView);
        int sdk = Build.VERSION.SDK_INT;
        // Pick the insets controller that matches the running API level.
        VendorSettingsHelper controller;
        if (sdk >= 35) {
            controller = new InsetsControllerApi35(window, decorViewWrapper, 1);
        } else if (sdk >= 30) {
            controller = new InsetsControllerApi30(window, decorViewWrapper, 1);
        } else if (sdk >= 26) {
            controller = new InsetsControllerApi26(window, decorViewWrapper, 0);
        } else {
            controller = new InsetsControllerApi30(window, decorViewWrapper, 0);
        }
        controller.setLightStatusBars(false);
        controller.setLightNavigationBars(false);
        // A blank path ends the task before any content is set.
        if (!acceptRecording(getIntent())) {
            finishAndRemoveTask();
            return;
        }
        LambdaDispatcher contentProducer = new LambdaDispatcher(27, this);
        ComposeHost.setContent(this, new ComposeConfiguration(contentProducer, true, 1312149896));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        componentManager().release();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // A later intent with a blank path closes the task even when a recording is already
        // showing.
        if (!acceptRecording(intent)) {
            finishAndRemoveTask();
        }
    }

    public final ComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final boolean acceptRecording(Intent intent) {
        String str = intent != null ? intent.getStringExtra("recording_completion_path") : null;
        if (str == null) {
            str = "";
        }
        if (StringUtils.isBlank(str)) {
            return false;
        }
        // Read only after the path check passed; a missing extra still reaches
        // AudioModeParser.parse as null.
        String audioModeName = intent != null ? intent.getStringExtra("recording_completion_audio_mode") : null;
        AudioSourceType audioModeType = AudioModeParser.parse(audioModeName);
        audioMode.setValue(audioModeType);
        // Example: redelivering the same path updates audioMode but skips the block below, so
        // nothing is reset or refreshed; a different path replaces pathFlow, sets audioSourceFlow
        // to EMPTY, then refreshes storage.
        RecordingViewModel viewModel = getRecordingViewModel();
        MutableStateFlow pathFlow = viewModel.pathFlow;
        // A new path resets the audio source and reloads the recording.
        if (!StringUtils.isBlank(str) && !MediaHelpers.objectsEqual(pathFlow.getValue(), str)) {
            pathFlow.updateState(null, str);
            MutableStateFlow audioSourceFlow = viewModel.audioSourceFlow;
            audioSourceFlow.updateState(null, EmptyValues.EMPTY);
            viewModel.storage.refresh();
        }
        return true;
    }

    public final RecordingViewModel getRecordingViewModel() {
        return (RecordingViewModel) recordingViewModelLazy.getValue();
    }

    public final void performAndFinish(Action action, boolean deferred) {
        // Immediate case: the action runs on the calling thread and the task is removed right
        // after it returns.
        if (!deferred) {
            action.invoke();
            finishAndRemoveTask();
            return;
        }
        // Deferred case: the action is wrapped in a ContinuationTask and launched in this
        // activity's lifecycle scope, and this method returns without finishing anything itself.
        CoreUtils.launch(LifecycleScopes.of(this), null, null, new ContinuationTask(this, action, null, 14), 3);
    }

    public final void injectOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        componentManager().initialize();
    }

    public final void handleRecordingAction(ExportTarget target, boolean deferred) {
        // Takes the path from the PathState currently held by the view model's uiState flow, not
        // from the intent.
        String path = ((PathState) ((MutableStateFlow) getRecordingViewModel().uiState.flow).getValue()).path;
        // A blank or null path ends the method silently, so no action runs and the activity stays
        // open.
        if (StringUtils.isBlank(path)) {
            path = null;
        }
        if (path == null) {
            return;
        }
        performAndFinish(new RecordingAction(this, path, target, 15), deferred);
    }
}

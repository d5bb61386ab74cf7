/*
 * Shows a preview after a screenshot completes, keyed by the location string in the launching
 * intent. onCreate first runs base setup and component initialization, then turns on edge-to-edge
 * with non-light bar appearance. It then cancels a notification by its fixed id, and either sets
 * Compose content or removes the task when no usable location arrived. onNewIntent repeats the
 * notification cancel and location check for a reused instance, and onDestroy releases the
 * component manager.
 */
package com.zenratia.irecordscreen.ui.tools;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import unnamed.Assertions;
import unnamed.BaseActivity;
import unnamed.ComponentManager;
import unnamed.ComposeConfiguration;
import unnamed.ComposeHost;
import unnamed.ContextAvailableListener;
import unnamed.CoreUtils;
import unnamed.DecorViewWrapper;
import unnamed.EdgeToEdge;
import unnamed.GeneratedComponent;
import unnamed.InsetsControllerApi26;
import unnamed.InsetsControllerApi30;
import unnamed.InsetsControllerApi35;
import unnamed.MutableStateHolder;
import unnamed.PreviewContentLambda;
import unnamed.ScreenshotPreviewDependency;
import unnamed.StringUtils;
import unnamed.VendorSettingsHelper;
import unnamed.ViewModelFactory;

public final class ScreenshotCompletionPreviewActivity extends BaseActivity implements GeneratedComponent {
    public static final int $stable = 0;
    /**
     * Created lazily by componentManager(); volatile so the unlocked first null check there sees a
     * fully published instance.
     */
    public volatile ComponentManager componentManager;
    public ScreenshotPreviewDependency dependency;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Starts as an empty string and only changes when acceptLocation gets a non-blank value, so a
     * rejected intent leaves the previous location in place.
     */
    public final MutableStateHolder location;

    public ScreenshotCompletionPreviewActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 6));
        location = Assertions.mutableStateOf("");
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
        // Must come first: it runs super.onCreate and then initializes the component manager
        // before any window or content work below.
        injectOnCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        DecorViewWrapper decorViewWrapper = new DecorViewWrapper(decorView);
        int sdk = Build.VERSION.SDK_INT;
        // Pick the insets controller that matches the running API level.
        VendorSettingsHelper controller;
        // Example: on API 33 the second branch builds InsetsControllerApi30 with third argument 1,
        // while below API 26 the same class is built with 0.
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
        // Cancelled before the intent is checked, so the notification goes away even when the
        // activity then closes itself.
        getSystemService(NotificationManager.class).cancel(10221);
        if (!acceptLocation(getIntent())) {
            finishAndRemoveTask();
            return;
        }
        PreviewContentLambda content = new PreviewContentLambda(this, 0);
        ComposeHost.setContent(this, new ComposeConfiguration(content, true, 723661272));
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
        getSystemService(NotificationManager.class).cancel(10221);
        // A blank location here closes the task even if an earlier location is already on screen.
        if (!acceptLocation(intent)) {
            finishAndRemoveTask();
        }
    }

    /**
     * The lock is taken only while the field is null, and the inner check stops two threads that
     * both passed the outer check from creating two managers.
     */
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

    public final boolean acceptLocation(Intent intent) {
        // Example: a null intent or missing extra becomes "", and "   " is blank too; both return
        // false without touching location.
        String str = intent != null ? intent.getStringExtra("screenshot_completion_location") : null;
        if (str == null) {
            str = "";
        }
        if (StringUtils.isBlank(str)) {
            return false;
        }
        location.setValue(str);
        return true;
    }

    public final void injectOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        componentManager().initialize();
    }
}

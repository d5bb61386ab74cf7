/*
 * Builds object instances for a dependency graph, choosing one recipe from the kind and index
 * given at construction. Kind 0 treats module as an AppComponent and builds the camera stack: task
 * queue, thread pools and coroutine scopes, backend registry, device setup, repository, session
 * factory, pipeline and their helpers. Any other kind treats module as a LazyBindingHolder and
 * builds the app's recording, preference, media and transfer objects. Each recipe fetches its
 * dependencies through other providers or holder slots on the same module, so asking for one
 * object can build a chain of others first. An index with no recipe throws AssertionError.
 */
package unnamed;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.hardware.camera2.CameraManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Trace;

import com.zenratia.irecordscreen.data.proto.UserPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * One instance stands for one binding, and get keeps no cache of its own, so every call reruns the
 * chosen recipe; any sharing of results has to come from whatever provider wraps this one.
 */
public final class CameraComponentFactory implements InstanceProvider {
    /**
     * Holds an AppComponent when kind is 0 and a LazyBindingHolder otherwise; get casts it without
     * checking, so a mismatched kind and module fail with ClassCastException.
     */
    public final Object module;
    /**
     * Only 0 is told apart; every other value selects the LazyBindingHolder recipes.
     */
    public final int kind;
    /**
     * Selects the recipe inside the kind's switch: 0 to 23 are handled for kind 0 and 0 to 31 for
     * any other kind.
     */
    public final int index;

    /**
     * Arguments come index first, then kind, then module, which is not the order the fields are
     * declared in.
     */
    public CameraComponentFactory(int index, int kind, Object module) {
        this.kind = kind;
        this.module = module;
        this.index = index;
    }

    @Override // unnamed.InstanceProvider
    public final Object get() {
        int i = this.kind;
        int index = this.index;
        Object obj = this.module;
        switch (i) {
            case 0:
                AppComponent app = (AppComponent) obj;
                switch (index) {
                    case 0:
                        // Wraps the application scope in a prioritized queue; later recipes fetch
                        // a queue of this type from lifecycleRegistryProvider and schedule staged
                        // work on it.
                        ApplicationScope applicationScope = (ApplicationScope) app.applicationScopeProvider.get();
                        PrioritizedTaskQueue queue = new PrioritizedTaskQueue(applicationScope);
                        return queue;
                    case 1:
                        return new NullBackendProvider(null);
                    case 2:
                        // Wraps a backend registry, the type index 3 builds, in an accessor.
                        CameraBackendRegistry config = (CameraBackendRegistry) app.cameraBackendConfigProvider.get();
                        CameraBackendAccessor cameraBackendFactory = new CameraBackendAccessor(config);
                        return cameraBackendFactory;
                    case 3:
                        // Index 3 assembles the backend registry: it reads the configured backends
                        // map, creates the default backend through componentFactory, and adds that
                        // backend under the id CXCP-Camera2 only if the configuration has not
                        // already used that id.
                        CameraConfig cameraConfig = (CameraConfig) app.taggedValueHolder.value;
                        CameraComponentFactory factory = app.componentFactory;
                        Context appContext = app.appContext();
                        CameraCharacteristicsCache cache = (CameraCharacteristicsCache) app.characteristicsCacheProvider.get();
                        PrioritizedTaskQueue taskQueue = (PrioritizedTaskQueue) app.lifecycleRegistryProvider.get();
                        // Each getClass call throws NullPointerException here if its dependency
                        // came back null, instead of failing later inside the registry.
                        factory.getClass();
                        cache.getClass();
                        taskQueue.getClass();
                        // The configured map is never written to directly; when an entry has to be
                        // added, either a one-entry map or a LinkedHashMap copy takes its place.
                        Map backends = (Map) cameraConfig.cameraBackendConfig.backends;
                        DefaultCameraBackend cameraBackend;
                        try {
                            // Creation of the default backend runs inside a trace section so its
                            // cost is visible in system traces; the finally block closes the
                            // section even when creation throws.
                            Trace.beginSection("Initialize defaultCameraBackend");
                            cameraBackend = (DefaultCameraBackend) factory.get();
                        } finally {
                            Trace.endSection();
                        }
                        // Registration runs only when the configured map lacks the reserved id;
                        // for example, a config holding backends {A} ends up with a copied map {A,
                        // CXCP-Camera2}, and an empty config ends up with a one-entry map.
                        if (!backends.containsKey(new BackendId("CXCP-Camera2"))) {
                            BackendId backendId = new BackendId("CXCP-Camera2");
                            CameraBackendWrapper cameraBackendWrapper = new CameraBackendWrapper(cameraBackend);
                            // An empty map is replaced by an immutable singleton map, while a
                            // non-empty one is copied into a LinkedHashMap, which keeps the
                            // configured backends in their order and puts the new id last.
                            if (backends.isEmpty()) {
                                backends = Collections.singletonMap(backendId, cameraBackendWrapper);
                                backends.getClass();
                            } else {
                                backends = new LinkedHashMap(backends);
                                backends.put(backendId, cameraBackendWrapper);
                            }
                            // The registry is built only when the merged map holds the id, and
                            // that id is given as its default key; otherwise the available keys
                            // are logged and null is returned.
                            if (backends.containsKey(new BackendId("CXCP-Camera2"))) {
                                CameraBackendRegistry cameraBackendConfig = new CameraBackendRegistry("CXCP-Camera2", backends, appContext, cache, taskQueue);
                                return cameraBackendConfig;
                            }
                            ErrorReporter.logError(new StringBuilder("Failed to find ").append((Object) BackendId.of("CXCP-Camera2")), " in the list of available CameraPipe backends! Available values are ", backends.keySet());
                            return null;
                        }
                        // When the configuration already has an entry under the reserved id, a
                        // warning is logged and this binding yields null instead of a registry.
                        ErrorReporter.logWarning("CameraBackendConfig#cameraBackends should not contain a backend with ", BackendId.of("CXCP-Camera2"), ". Use CameraBackendConfig#internalBackend field instead.");
                        return null;
                    case 4:
                        // Index 4 builds the default backend from the characteristics cache,
                        // device setup, repository and session factory, plus a ContextSupplier
                        // that wraps the component with the value 1.
                        CameraCharacteristicsCache cache2 = (CameraCharacteristicsCache) app.characteristicsCacheProvider.get();
                        CameraDeviceSetup metadataProvider = (CameraDeviceSetup) app.cameraDeviceSetupProvider.get();
                        CameraRepository cameraRepository = (CameraRepository) app.cameraRepositoryProvider.get();
                        CameraSessionFactory sessionProvider = (CameraSessionFactory) app.cameraSessionFactoryProvider.get();
                        ContextSupplier moduleConfig = new ContextSupplier(1, app);
                        Context appContext2 = app.appContext();
                        DefaultCameraBackend cameraBackend2 = new DefaultCameraBackend(cache2, metadataProvider, cameraRepository, sessionProvider, moduleConfig, appContext2);
                        return cameraBackend2;
                    case 5:
                        // Index 5 builds the shared characteristics cache along with three thread
                        // pools and two coroutine scopes, and registers the pools and scopes with
                        // the task queue at separate stages.
                        ResourceHolder resources = app.resourceHolder;
                        PrioritizedTaskQueue queue2 = (PrioritizedTaskQueue) app.lifecycleRegistryProvider.get();
                        ApplicationScope applicationScope2 = (ApplicationScope) app.applicationScopeProvider.get();
                        queue2.getClass();
                        applicationScope2.getClass();
                        // Gathers every executor created below, so the task scheduled at the
                        // THREAD stage receives all three.
                        ArrayList emptyList = new ArrayList();
                        ThreadFactory threadFactory = ThreadPools.DEFAULT_FACTORY;
                        // Three scheduled pools come from the default factory: CXCP-IO- threads
                        // with -1 and 8 passed, CXCP-BG- threads with -1 and 4, and CXCP- threads
                        // with -3 and resources.count; each pool is then wrapped in an
                        // ExecutorDispatcher.
                        NamedThreadFactory newNamedPool = ThreadPools.newNamedPool(threadFactory, "CXCP-IO-");
                        PriorityThreadFactory priorityThreadFactory = new PriorityThreadFactory(-1, newNamedPool);
                        ScheduledExecutorService newScheduledExecutor = ThreadPools.newScheduledExecutor(priorityThreadFactory, 8);
                        emptyList.add(newScheduledExecutor);
                        ExecutorDispatcher executorDispatcher = new ExecutorDispatcher(newScheduledExecutor);
                        NamedThreadFactory newNamedPool2 = ThreadPools.newNamedPool(threadFactory, "CXCP-BG-");
                        PriorityThreadFactory priorityThreadFactory2 = new PriorityThreadFactory(-1, newNamedPool2);
                        ScheduledExecutorService newScheduledExecutor2 = ThreadPools.newScheduledExecutor(priorityThreadFactory2, 4);
                        emptyList.add(newScheduledExecutor2);
                        ExecutorDispatcher executorDispatcher2 = new ExecutorDispatcher(newScheduledExecutor2);
                        NamedThreadFactory newNamedPool3 = ThreadPools.newNamedPool(threadFactory, "CXCP-");
                        PriorityThreadFactory priorityThreadFactory3 = new PriorityThreadFactory(-3, newNamedPool3);
                        ScheduledExecutorService newScheduledExecutor3 = ThreadPools.newScheduledExecutor(priorityThreadFactory3, resources.count);
                        emptyList.add(newScheduledExecutor3);
                        ExecutorDispatcher executorDispatcher3 = new ExecutorDispatcher(newScheduledExecutor3);
                        // The list goes to the queue at the THREAD stage with all three executors;
                        // any new pool must also be added to the list before this point or this
                        // task will not receive it.
                        RunnableTask task = new RunnableTask(27, emptyList);
                        queue2.schedule(ScheduleStage.THREAD, task);
                        ResourceScope resourceScope = new ResourceScope(resources, queue2);
                        ResourceLifecycle lifecycle = new ResourceLifecycle(11, resources, queue2);
                        // Both holders start empty and are filled below before ScopeRegistration
                        // and the cache read them.
                        Holder holder = new Holder();
                        Holder holder2 = new Holder();
                        // The main scope combines a job tied to the application scope with the
                        // CXCP- dispatcher and the name CXCP; the dispatch scope gets the same
                        // kind of job and the name CXCP-Dispatch but no dispatcher of its own.
                        ContextEntry combine = ComposeMutation.combine(new ApplicationJob(applicationScope2), executorDispatcher3);
                        Object key = ContextName.KEY;
                        ContextName coroutineName = new ContextName("CXCP");
                        holder.value = StreamUtilsKt.toScope(combine.plus(coroutineName));
                        ContextName coroutineName2 = new ContextName("CXCP-Dispatch");
                        holder2.value = StreamUtilsKt.toScope(ComposeMutation.combine(new ApplicationJob(applicationScope2), coroutineName2));
                        // Both filled holders are registered at the SCOPE stage, after the
                        // executor list was registered at the THREAD stage.
                        ScopeRegistration scopeRegistration = new ScopeRegistration(4, holder, holder2);
                        queue2.schedule(ScheduleStage.SCOPE, scopeRegistration);
                        // The cache receives both scopes, then each raw executor paired with its
                        // dispatcher in IO, BG and general order, then the resource scope and
                        // lifecycle objects.
                        CameraCharacteristicsCache cameraCharacteristicsCache = new CameraCharacteristicsCache((ActionContext) holder.value, (ActionContext) holder2.value, newScheduledExecutor, executorDispatcher, newScheduledExecutor2, executorDispatcher2, newScheduledExecutor3, executorDispatcher3, resourceScope, lifecycle);
                        return cameraCharacteristicsCache;
                    case 6:
                        // Index 6 builds device setup; backendProvider and configProvider are
                        // passed as providers without calling get, while the other dependencies
                        // are fetched right now.
                        InstanceProvider backendProvider = app.backendProvider;
                        CameraCharacteristicsCache cameraCharacteristicsCache2 = (CameraCharacteristicsCache) app.characteristicsCacheProvider.get();
                        Context appContext3 = app.appContext();
                        PackageManager packageManager = (PackageManager) app.packageManagerProvider.get();
                        CameraManagerProvider cameraManagerProvider = (CameraManagerProvider) app.cameraManagerProvider.get();
                        InstanceProvider config2 = app.configProvider;
                        PrioritizedTaskQueue taskQueue2 = (PrioritizedTaskQueue) app.lifecycleRegistryProvider.get();
                        ApplicationScope applicationScope3 = (ApplicationScope) app.applicationScopeProvider.get();
                        CameraDeviceSetup deviceSetup = new CameraDeviceSetup(backendProvider, cameraCharacteristicsCache2, appContext3, packageManager, cameraManagerProvider, config2, taskQueue2, applicationScope3);
                        return deviceSetup;
                    case 7:
                        // Looks up the camera system service by name, throws NullPointerException
                        // if the context returns null, and only then casts it to CameraManager.
                        Object systemService = app.appContext().getSystemService("camera");
                        systemService.getClass();
                        CameraManager cameraManager = (CameraManager) systemService;
                        return cameraManager;
                    case 8:
                        // The package manager is null-checked the same way before it is returned.
                        PackageManager packageManager2 = app.appContext().getPackageManager();
                        packageManager2.getClass();
                        return packageManager2;
                    case 9:
                        return new CameraManagerProvider();
                    case 10:
                        // Index 10 always creates the setup holder, adds the API 35 compat only on
                        // SDK 35 and above, then searches service metadata in this app's own
                        // package for a provider class name.
                        Context context = app.appContext();
                        PlayServicesCameraDeviceSetup playServicesCameraDeviceSetup = new PlayServicesCameraDeviceSetup();
                        if (Build.VERSION.SDK_INT >= 35) {
                            playServicesCameraDeviceSetup.sdk35Compat = new CameraSetupCompat(context);
                        }
                        CameraSetupCompat compat = null;
                        try {
                            // Reads this app's own package info; a null services array skips the
                            // scan, and a failed lookup lands in the catch below, leaving compat
                            // null.
                            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 132);
                            ServiceInfo[] serviceInfoArr = packageInfo.services;
                            if (serviceInfoArr != null) {
                                String providerClassName = null;
                                for (ServiceInfo serviceInfo : serviceInfoArr) {
                                    BaseBundle baseBundle = serviceInfo.metaData;
                                    if (baseBundle != null) {
                                        String className = baseBundle.getString("androidx.camera.featurecombinationquery.PLAY_SERVICES_IMPL_PROVIDER_KEY");
                                        if (className != null) {
                                            // A second service naming a provider counts as an
                                            // error: a failure is logged and the whole binding
                                            // returns null. For example, one service naming class
                                            // X gives compat X, but two naming X and Y give null.
                                            if (providerClassName != null) {
                                                ErrorReporter.logFailure("Multiple Play Services CameraDeviceSetupCompat implementations found in the manifest.");
                                                return null;
                                            }
                                            providerClassName = className;
                                        }
                                    }
                                }
                                if (providerClassName != null) {
                                    try {
                                        // The named class must offer a public constructor that
                                        // takes a Context; any reflection or constructor failure
                                        // is rethrown as IllegalStateException with the cause
                                        // attached.
                                        compat = (CameraSetupCompat) Class.forName(providerClassName).getConstructor(Context.class).newInstance(context);
                                    } catch (Exception e) {
                                        throw new IllegalStateException("Failed to instantiate Play Services CameraDeviceSetupCompat implementation", e);
                                    }
                                }
                            }
                        } catch (PackageManager.NameNotFoundException unused) {
                        }
                        // compat stays null when no service names a provider, when the services
                        // array is null, or when the package lookup failed.
                        playServicesCameraDeviceSetup.compat = compat;
                        return playServicesCameraDeviceSetup;
                    case 11:
                        // Index 11 builds the camera repository, reading the metadata config from
                        // whatever config taggedValueHolder holds when this runs.
                        Context appContext4 = app.appContext();
                        CameraCharacteristicsCache cameraCharacteristicsCache3 = (CameraCharacteristicsCache) app.characteristicsCacheProvider.get();
                        AppContextProvider appContextProvider = (AppContextProvider) app.appContextProvider.get();
                        MultiRoleHolder cameraMetadataConfig = ((CameraConfig) app.taggedValueHolder.value).cameraMetadataConfig;
                        EventRegistry eventRegistry = (EventRegistry) app.eventRegistryProvider.get();
                        CameraRepository cameraRepository2 = new CameraRepository(appContext4, cameraCharacteristicsCache3, appContextProvider, cameraMetadataConfig, eventRegistry);
                        return cameraRepository2;
                    case 12:
                        Context appContext5 = app.appContext();
                        AppContextProvider appContextProvider2 = new AppContextProvider(appContext5);
                        return appContextProvider2;
                    case 13:
                        return new EventRegistry();
                    case 14:
                        // Index 14 builds the session factory; it fetches the pipeline directly
                        // and also through the state listener, whose recipe fetches the pipeline
                        // again.
                        AppContextProvider appContextProvider3 = (AppContextProvider) app.appContextProvider.get();
                        CameraPipeline cameraPipeline = (CameraPipeline) app.cameraPipelineProvider.get();
                        CameraStateListener cameraStateListener2 = (CameraStateListener) app.cameraStateListenerProvider.get();
                        CameraManagerProvider cameraManagerProvider2 = (CameraManagerProvider) app.cameraManagerProvider.get();
                        CameraCharacteristicsCache cameraCharacteristicsCache4 = (CameraCharacteristicsCache) app.characteristicsCacheProvider.get();
                        CameraSessionFactory cameraSessionFactory = new CameraSessionFactory(appContextProvider3, cameraPipeline, cameraStateListener2, cameraManagerProvider2, cameraCharacteristicsCache4);
                        return cameraSessionFactory;
                    case 15:
                        Object progressAttrs = MultiRoleHolder.PROGRESS_ATTRS;
                        // Index 15 builds a ZoomController and a SharedStateHolder inline, then
                        // the CameraPipeline around them; the characteristics cache provider is
                        // asked several times, so whether these are one object depends on that
                        // provider.
                        InstanceProvider provider = app.backendProvider;
                        TaggedValueHolder taggedValueHolder = app.taggedValueHolder;
                        CameraCharacteristicsCache characteristicsCache2 = (CameraCharacteristicsCache) app.characteristicsCacheProvider.get();
                        MultiRoleHolder multiRoleHolder = new MultiRoleHolder(provider, characteristicsCache2);
                        CameraRepository cameraRepository3 = (CameraRepository) app.cameraRepositoryProvider.get();
                        CameraManagerProvider cameraManagerProvider3 = (CameraManagerProvider) app.cameraManagerProvider.get();
                        CameraInteractor cameraInteractor = (CameraInteractor) app.cameraInteractorProvider.get();
                        EventRegistry eventRegistry2 = (EventRegistry) app.eventRegistryProvider.get();
                        // Both interop config reads go through taggedValueHolder, so each sees the
                        // config it holds at that moment.
                        InteropConfig cameraInteropConfig = ((CameraConfig) taggedValueHolder.value).cameraInteropConfig;
                        CameraCharacteristicsCache characteristicsCache3 = (CameraCharacteristicsCache) app.characteristicsCacheProvider.get();
                        ZoomController zoomController = new ZoomController(multiRoleHolder, cameraRepository3, cameraManagerProvider3, cameraInteractor, eventRegistry2, cameraInteropConfig, characteristicsCache3);
                        CameraManagerProvider cameraManagerProvider4 = (CameraManagerProvider) app.cameraManagerProvider.get();
                        InstanceProvider provider2 = app.backendProvider;
                        CameraCharacteristicsCache stateCharacteristicsCache = (CameraCharacteristicsCache) app.characteristicsCacheProvider.get();
                        ApplicationScope applicationScope4 = (ApplicationScope) app.applicationScopeProvider.get();
                        SharedStateHolder sharedStateHolder = new SharedStateHolder(provider2, stateCharacteristicsCache, applicationScope4);
                        EventRegistry eventRegistry3 = (EventRegistry) app.eventRegistryProvider.get();
                        // These providers are cast to the holder and controller types that indices
                        // 18 and 19 build.
                        DevicePolicyManagerHolder devicePolicyManagerHolder = (DevicePolicyManagerHolder) app.devicePolicyControllerProvider.get();
                        AudioRestrictionController audioRestrictionController = (AudioRestrictionController) app.imageCaptureControllerProvider.get();
                        InteropConfig cameraInteropConfig2 = ((CameraConfig) taggedValueHolder.value).cameraInteropConfig;
                        CameraCharacteristicsCache characteristicsCache4 = (CameraCharacteristicsCache) app.characteristicsCacheProvider.get();
                        CameraPipeline cameraPipeline2 = new CameraPipeline(zoomController, cameraManagerProvider4, sharedStateHolder, eventRegistry3, devicePolicyManagerHolder, audioRestrictionController, cameraInteropConfig2, characteristicsCache4);
                        return cameraPipeline2;
                    case 16:
                        Object interactorKey = CameraInteractor.KEY;
                        // Index 16 pairs the repository with a state store, the type index 17
                        // creates.
                        CameraRepository cameraRepository4 = (CameraRepository) app.cameraRepositoryProvider.get();
                        CameraStateStore cameraStateStore = (CameraStateStore) app.cameraStateStoreProvider.get();
                        CameraInteractor cameraInteractor2 = new CameraInteractor(cameraRepository4, cameraStateStore);
                        return cameraInteractor2;
                    case 17:
                        TaggedValueHolder taggedValueHolder2 = app.taggedValueHolder;
                        CameraStateStore cameraStateStore2 = new CameraStateStore();
                        return cameraStateStore2;
                    case 18:
                        // Fetches the device policy service, null-checks it, and wraps it in a
                        // holder.
                        Object systemService2 = app.appContext().getSystemService("device_policy");
                        systemService2.getClass();
                        DevicePolicyManager devicePolicyManager = (DevicePolicyManager) systemService2;
                        DevicePolicyManagerHolder devicePolicyManagerHolder2 = new DevicePolicyManagerHolder(devicePolicyManager);
                        return devicePolicyManagerHolder2;
                    case 19:
                        CameraCharacteristicsCache characteristicsCache5 = (CameraCharacteristicsCache) app.characteristicsCacheProvider.get();
                        PrioritizedTaskQueue taskQueue3 = (PrioritizedTaskQueue) app.lifecycleRegistryProvider.get();
                        ApplicationScope applicationScope5 = (ApplicationScope) app.applicationScopeProvider.get();
                        AudioRestrictionController audioRestrictionController2 = new AudioRestrictionController(characteristicsCache5, taskQueue3, applicationScope5);
                        return audioRestrictionController2;
                    case 20:
                        CameraCharacteristicsCache metadataProvider2 = (CameraCharacteristicsCache) app.characteristicsCacheProvider.get();
                        CameraInteractor cameraInteractor3 = (CameraInteractor) app.cameraInteractorProvider.get();
                        CameraPipeline pipeline = (CameraPipeline) app.cameraPipelineProvider.get();
                        // The listener needs the pipeline and the interactor, and index 14's
                        // session factory needs this listener, so building a session factory
                        // reaches the pipeline provider twice.
                        CameraStateListener cameraStateListener3 = new CameraStateListener(metadataProvider2, cameraInteractor3, pipeline);
                        return cameraStateListener3;
                    case 21:
                        // Index 21 fetches and null-checks the characteristics cache and the
                        // backend registry, but CameraSettings takes neither; the fetch still runs
                        // those providers before the settings object is created.
                        app.getClass();
                        CameraCharacteristicsCache metadataProvider3 = (CameraCharacteristicsCache) app.characteristicsCacheProvider.get();
                        CameraBackendRegistry backendProvider2 = (CameraBackendRegistry) app.cameraBackendConfigProvider.get();
                        metadataProvider3.getClass();
                        backendProvider2.getClass();
                        CameraSettings cameraSettings = new CameraSettings();
                        return cameraSettings;
                    case 22:
                        SurfaceRefCounter surfaceRefCounter = new SurfaceRefCounter();
                        return surfaceRefCounter;
                    case 23:
                        CameraErrorTracker cameraErrorTracker = new CameraErrorTracker();
                        return cameraErrorTracker;
                    default:
                        // An index with no recipe in this kind is a wiring error, and the
                        // AssertionError carries that index.
                        throw new AssertionError(index);
                }
            default:
                // Any kind other than 0 lands here; the type read from stateSlotN is always the
                // type that index N of this switch returns, so dependencies resolve through the
                // same holder.
                final LazyBindingHolder lazyBindingHolder = (LazyBindingHolder) obj;
                switch (index) {
                    case 0:
                        // Index 0 needs preferences, the recording controller and the notification
                        // permission helper, so it reads slots 1, 3 and 10 and, through them, the
                        // settings store and the recorder chain.
                        Context context2 = lazyBindingHolder.owner.context;
                        PreferencesRepository preferencesRepository = (PreferencesRepository) lazyBindingHolder.stateSlot1.get();
                        RecordingController recordingController = (RecordingController) lazyBindingHolder.stateSlot3.get();
                        NotificationPermissionHelper notificationPermissionHelper = (NotificationPermissionHelper) lazyBindingHolder.stateSlot10.get();
                        RecordingNotificationCoordinator recordingNotificationCoordinator = new RecordingNotificationCoordinator(context2, preferencesRepository, recordingController, notificationPermissionHelper);
                        return recordingNotificationCoordinator;
                    case 1:
                        Context context3 = lazyBindingHolder.owner.context;
                        SettingsStore settingsStore = (SettingsStore) lazyBindingHolder.stateSlot2.get();
                        PreferencesRepository preferencesRepository2 = new PreferencesRepository(context3, settingsStore);
                        return preferencesRepository2;
                    case 2:
                        // Index 2 creates the settings store from a fallback handler around
                        // PreferencesFallback(18), fourteen migration objects bundled into one
                        // CoroutineBody entry, a file provider over the context, and a scope that
                        // combines the IO dispatchers with a fresh job.
                        Context context4 = lazyBindingHolder.owner.context;
                        UserPreferences defaultPreferences = PreferencesDefaults.defaultPreferences;
                        PreferencesFallback fallback = new PreferencesFallback(18);
                        FallbackHandler fallbackHandler = new FallbackHandler(fallback);
                        // Of the fourteen entries, ten are PrefsMigrationStep objects, given the
                        // ints 4, 3, 5, 0, 7, 1, 8, 2, 6 and 9 in that order, with the other four
                        // migration types placed between them.
                        List migrations = Action.listOf(new SettingsMigration[]{new PrefsMigrationStep(context4, 4), new PrefsMigrationStep(context4, 3), new PrefsMigrationStep(context4, 5), new PrefsMigrationStep(context4, 0), new PrefsMigrationStep(context4, 7), new PrefsMigrationStep(context4, 1), new PrefsMigrationStep(context4, 8), new LegacyMigration(context4), new PrefsMigrationStep(context4, 2), new DrawingPreferences(context4), new SchemaMigration(context4), new PreferenceMigration(context4), new PrefsMigrationStep(context4, 6), new PrefsMigrationStep(context4, 9)});
                        DataFileProvider dataFileProvider = new DataFileProvider(context4, 1);
                        DispatcherDefaults dispatcherProvider = DispatcherProvider.defaults;
                        IoDispatchers ioDispatchers = IoDispatchers.IO;
                        // A new job is created on each call, so every settings store built here
                        // gets its own scope.
                        ApplicationJob job = JobFactory.create();
                        ioDispatchers.getClass();
                        TaskScope scope = StreamUtilsKt.toScope(ComposeMutation.combine(ioDispatchers, job));
                        DataStoreProvider dataStoreProvider = new DataStoreProvider(dataFileProvider);
                        List migrationSteps = Action.listOfSingle(new CoroutineBody(migrations, null, 17));
                        SettingsStore newSettingsStore = new SettingsStore(dataStoreProvider, migrationSteps, fallbackHandler, scope);
                        return newSettingsStore;
                    case 3:
                        Context context5 = lazyBindingHolder.owner.context;
                        // Index 3 depends on the recorder, which depends on the audio engine from
                        // index 5, which in turn needs the remote API, auth manager, account store
                        // and app config from indices 6 to 9.
                        Recorder recorder = (Recorder) lazyBindingHolder.stateSlot4.get();
                        RecordingController controller = new RecordingController(context5, recorder);
                        return controller;
                    case 4:
                        AudioEngine trigger = (AudioEngine) lazyBindingHolder.stateSlot5.get();
                        Recorder recorder2 = new Recorder(trigger);
                        return recorder2;
                    case 5:
                        RemoteApi engine = (RemoteApi) lazyBindingHolder.stateSlot6.get();
                        WeChatAuthManager timeKeeper = (WeChatAuthManager) lazyBindingHolder.stateSlot7.get();
                        AccountStore writer = (AccountStore) lazyBindingHolder.stateSlot8.get();
                        AppConfig store = (AppConfig) lazyBindingHolder.stateSlot9.get();
                        AudioEngine audioEngine = new AudioEngine(engine, timeKeeper, writer, store);
                        return audioEngine;
                    case 6:
                        Object payload = RemoteApi.DEFAULT;
                        Context context6 = lazyBindingHolder.owner.context;
                        RemoteApi api = new RemoteApi(context6);
                        return api;
                    case 7:
                        Context context7 = lazyBindingHolder.owner.context;
                        WeChatAuthManager manager = new WeChatAuthManager(context7);
                        return manager;
                    case 8:
                        Context context8 = lazyBindingHolder.owner.context;
                        AccountStore accountStore = new AccountStore(context8);
                        return accountStore;
                    case 9:
                        AppConfig appConfig = new AppConfig();
                        return appConfig;
                    case 10:
                        Context context9 = lazyBindingHolder.owner.context;
                        PreferencesRepository preferencesRepository3 = (PreferencesRepository) lazyBindingHolder.stateSlot1.get();
                        NotificationPermissionHelper notificationPermissionHelper2 = new NotificationPermissionHelper(context9, preferencesRepository3);
                        return notificationPermissionHelper2;
                    case 11:
                        ServiceRegistry serviceRegistry = new ServiceRegistry();
                        return serviceRegistry;
                    case 12:
                        Context context10 = lazyBindingHolder.owner.context;
                        PreferenceStore preferenceStore = new PreferenceStore(context10);
                        return preferenceStore;
                    case 13:
                        Context context11 = lazyBindingHolder.owner.context;
                        PermissionStatusChecker checker = new PermissionStatusChecker(context11);
                        return checker;
                    case 14:
                        Context context12 = lazyBindingHolder.owner.context;
                        ThemeProvider provider3 = new ThemeProvider(context12);
                        return provider3;
                    case 15:
                        Context context13 = lazyBindingHolder.owner.context;
                        Object progressAttrs2 = MultiRoleHolder.PROGRESS_ATTRS;
                        AudioEngine audioEngine2 = (AudioEngine) lazyBindingHolder.stateSlot5.get();
                        // The log writer gets its own MultiRoleHolder around the audio engine from
                        // slot 5 and a fresh CaptionSampleSource; neither is taken from another
                        // binding.
                        MultiRoleHolder multiRoleHolder2 = new MultiRoleHolder(audioEngine2);
                        CaptionSampleSource captionCollector = new CaptionSampleSource();
                        AppConfig appConfig2 = (AppConfig) lazyBindingHolder.stateSlot9.get();
                        LogWriter logWriter = new LogWriter(context13, multiRoleHolder2, captionCollector, appConfig2);
                        return logWriter;
                    case 16:
                        Object emptyState = VoicePreviewManager.EMPTY_STATE;
                        Context context82 = lazyBindingHolder.owner.context;
                        SampleLoader loader = (SampleLoader) lazyBindingHolder.stateSlot17.get();
                        VoicePreviewManager manager2 = new VoicePreviewManager(context82, loader);
                        return manager2;
                    case 17:
                        Context context14 = lazyBindingHolder.owner.context;
                        SampleLoader localSampleStore = new SampleLoader(context14);
                        return localSampleStore;
                    case 18:
                        Context context15 = lazyBindingHolder.owner.context;
                        AudioDevices audioDevices = new AudioDevices(context15);
                        return audioDevices;
                    case 19:
                        Object libraryDefaults = MediaLibrary.DEFAULTS;
                        Context context24 = lazyBindingHolder.owner.context;
                        // MediaLibrary needs profiles, sharing, the file manager and the recovery
                        // store, which fan out to the settings store, build info and storage repo,
                        // so one call here can run indices 20 to 25 and, through preferences, 1
                        // and 2.
                        ProfileRepository profiles = (ProfileRepository) lazyBindingHolder.stateSlot20.get();
                        FileShareController shareController = (FileShareController) lazyBindingHolder.stateSlot21.get();
                        RecordingFileManager fileManager = (RecordingFileManager) lazyBindingHolder.stateSlot22.get();
                        // A new ModeOption(2) is created on each call instead of being read from a
                        // slot.
                        ModeOption modeOption = new ModeOption(2);
                        RecordingRecoveryStore recoveryStore = (RecordingRecoveryStore) lazyBindingHolder.stateSlot25.get();
                        return new MediaLibrary(context24, profiles, shareController, fileManager, modeOption, recoveryStore);
                    case 20:
                        SettingsStore settingsStore3 = (SettingsStore) lazyBindingHolder.stateSlot2.get();
                        ProfileRepository profileRepository = new ProfileRepository(settingsStore3);
                        return profileRepository;
                    case 21:
                        RecordingFileManager recordingFileManager = (RecordingFileManager) lazyBindingHolder.stateSlot22.get();
                        BuildInfoProvider buildInfoProvider = (BuildInfoProvider) lazyBindingHolder.stateSlot24.get();
                        FileShareController fileShareController2 = new FileShareController(recordingFileManager, buildInfoProvider);
                        return fileShareController2;
                    case 22:
                        Context context16 = lazyBindingHolder.owner.context;
                        RecordingStorageRepo recordingStorageRepo = (RecordingStorageRepo) lazyBindingHolder.stateSlot23.get();
                        RecordingFileManager recordingFileManager2 = new RecordingFileManager(context16, recordingStorageRepo);
                        return recordingFileManager2;
                    case 23:
                        Context context17 = lazyBindingHolder.owner.context;
                        PreferencesRepository preferencesRepository5 = (PreferencesRepository) lazyBindingHolder.stateSlot1.get();
                        RecordingStorageRepo recordingStorageRepo2 = new RecordingStorageRepo(context17, preferencesRepository5);
                        return recordingStorageRepo2;
                    case 24:
                        Context context18 = lazyBindingHolder.owner.context;
                        BuildInfoProvider buildInfoProvider2 = new BuildInfoProvider(context18);
                        return buildInfoProvider2;
                    case 25:
                        Object recoverableStatuses = RecordingRecoveryStore.recoverableStatuses;
                        Context context19 = lazyBindingHolder.owner.context;
                        RecordingFileManager recordingFileManager3 = (RecordingFileManager) lazyBindingHolder.stateSlot22.get();
                        BuildInfoProvider buildInfoProvider3 = (BuildInfoProvider) lazyBindingHolder.stateSlot24.get();
                        // The remuxer is created per call and handed only to this recovery store.
                        RecordingRecoveryRemuxer remuxer = new RecordingRecoveryRemuxer();
                        RecordingRecoveryStore recordingRecoveryStore = new RecordingRecoveryStore(context19, recordingFileManager3, buildInfoProvider3, remuxer);
                        return recordingRecoveryStore;
                    case 26:
                        SettingsStore settingsStore4 = (SettingsStore) lazyBindingHolder.stateSlot2.get();
                        PraiseRepository praiseRepository = new PraiseRepository(settingsStore4);
                        return praiseRepository;
                    case 27:
                        Context context20 = lazyBindingHolder.owner.context;
                        AdManager adManager = new AdManager(context20);
                        return adManager;
                    case 28:
                        Context context21 = lazyBindingHolder.owner.context;
                        // The notifier needs the Wi-Fi transfer controller (29), which needs the
                        // video repository (30), which needs the media library (19) and the file
                        // manager, so building the notifier can resolve the whole media chain.
                        WifiTransferController wifiTransferController = (WifiTransferController) lazyBindingHolder.stateSlot29.get();
                        Notifier notifier = new Notifier(context21, wifiTransferController);
                        return notifier;
                    case 29:
                        Context context22 = lazyBindingHolder.owner.context;
                        VideoRepository videoRepository = (VideoRepository) lazyBindingHolder.stateSlot30.get();
                        WifiTransferController wifiTransferController2 = new WifiTransferController(context22, videoRepository);
                        return wifiTransferController2;
                    case 30:
                        MediaLibrary mediaLibrary = (MediaLibrary) lazyBindingHolder.stateSlot19.get();
                        RecordingFileManager manager3 = (RecordingFileManager) lazyBindingHolder.stateSlot22.get();
                        VideoRepository videoRepository2 = new VideoRepository(mediaLibrary, manager3);
                        return videoRepository2;
                    case 31:
                        Object cameraRelativePath = ScreenshotSaver.cameraRelativePath;
                        Context context23 = lazyBindingHolder.owner.context;
                        ScreenshotSaver screenshotSaver = new ScreenshotSaver(context23);
                        return screenshotSaver;
                    default:
                        // An index with no recipe here throws AssertionError carrying that index.
                        throw new AssertionError(index);
                }
        }
    }
}

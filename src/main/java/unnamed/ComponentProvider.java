/*
 * Builds camera-session objects on demand. get() switches on the index fixed at construction and
 * assembles one object per case from three sources: the holder's providers and config, the camera
 * component's providers, and the parent component's module. Cases that need a session, dispatcher
 * or serializer call those providers again on each get(). Quirks reported by the camera config
 * choose the flash strategy in case 6 and the surface policy in case 10. Many getClass() calls
 * only serve to throw NullPointerException early when a dependency is null.
 */
package unnamed;

import androidx.camera.camera2.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk;
import androidx.camera.camera2.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.compat.quirk.TextureViewIsClosedQuirk;
import androidx.camera.camera2.compat.quirk.UseTorchAsFlashQuirk;

public final class ComponentProvider implements Provider {
    public final ParentComponent graph;
    public final CameraComponent modules;
    public final ValueHolder holder;
    /**
     * Selects which object get() builds. Values 0 through 11 are handled, and any other value
     * fails with AssertionError.
     */
    public final int index;

    public ComponentProvider(ParentComponent parentComponent, CameraComponent cameraComponent, ValueHolder toolbarViewModelHolder, int i) {
        this.graph = parentComponent;
        this.modules = cameraComponent;
        this.holder = toolbarViewModelHolder;
        this.index = i;
    }

    @Override
    public final Object get() {
        ParentComponent parentComponent = this.graph;
        ValueHolder toolbarViewModelHolder = this.holder;
        CameraComponent cameraComponent = this.modules;
        int i = this.index;
        switch (i) {
            case 0:
                CameraSession galleryViewModel = (CameraSession) ((Provider) toolbarViewModelHolder.sessionProvider).get();
                MainThreadDispatcher mainThreadMarker = (MainThreadDispatcher) cameraComponent.dispatcherProvider.get();
                Object obj = ((Provider) toolbarViewModelHolder.overrideProvider).get();
                // Only a null override leads to a SessionStarter. A non-null override goes to
                // Failures.fail(), and if that call returns, get() yields null.
                if (obj == null) {
                    return new SessionStarter(galleryViewModel, mainThreadMarker, (DatabaseDriver) ((Provider) toolbarViewModelHolder.driverProvider).get(), (Provider) toolbarViewModelHolder.executorProvider, (Provider) toolbarViewModelHolder.selectionProvider, (Provider) toolbarViewModelHolder.callbackProvider);
                }
                Failures.fail();
                return null;
            case 1:
                SessionConfig sessionConfig = (SessionConfig) toolbarViewModelHolder.config;
                CoroutineDispatchers coroutineDispatchersProvider = (CoroutineDispatchers) cameraComponent.dispatchersProvider.get();
                // These getClass() calls throw NullPointerException if the config or the
                // dispatchers are null, before any session is built.
                sessionConfig.getClass();
                coroutineDispatchersProvider.getClass();
                TypefaceCompatBase.isDebugLoggable("CXCP");
                // The two StateProvider instances wrap the same config and differ only in their
                // second argument, 0 or 1.
                return new CameraSession(new StateProvider(sessionConfig, 0), coroutineDispatchersProvider, sessionConfig.context, new StateProvider(sessionConfig, 1));
            case 2:
                ((SessionConfig) toolbarViewModelHolder.config).getClass();
                return null;
            case 3:
                return new ScopeOwner((Provider) toolbarViewModelHolder.scopeProvider, (MainThreadDispatcher) cameraComponent.dispatcherProvider.get());
            case 4:
                // RequestProcessor takes its backend straight from the parent component's module;
                // case 10 is the only other case that reads the parent component.
                return new RequestProcessor((Provider) toolbarViewModelHolder.callbackProvider, (Provider) toolbarViewModelHolder.requestProvider, (CameraSession) ((Provider) toolbarViewModelHolder.sessionProvider).get(), (Provider) toolbarViewModelHolder.executorProvider, (MainThreadDispatcher) cameraComponent.dispatcherProvider.get(), (CameraBackend) parentComponent.module.backend);
            case 5: {
                BaseProvider layoutNodeWrapper = (Provider) toolbarViewModelHolder.primaryFlowProvider;
                BaseProvider historyViewModel = (Provider) toolbarViewModelHolder.secondaryFlowProvider;
                layoutNodeWrapper.getClass();
                historyViewModel.getClass();
                // The static useSecondary flag picks which of the two flow providers supplies the
                // FlowSource. Both providers were null-checked first, so a null provider fails
                // even when it is not the one chosen.
                if (StateFlowProvider.useSecondary) {
                    Object value = historyViewModel.get();
                    // The chosen value is null-checked before the cast, so a provider that returns
                    // null throws NullPointerException instead of yielding null.
                    value.getClass();
                    return (FlowSource) value;
                }
                Object value = layoutNodeWrapper.get();
                value.getClass();
                return (FlowSource) value;
            }
            case 6: {
                ControlState controlState = (ControlState) ((Provider) toolbarViewModelHolder.controlStateProvider).get();
                ControlSource controlSource = (ControlSource) cameraComponent.controlSourceProvider.get();
                TaskScheduler scheduler = (TaskScheduler) cameraComponent.schedulerProvider.get();
                UseCaseTracker tracker = (UseCaseTracker) cameraComponent.trackerProvider.get();
                MainThreadDispatcher dispatcher = (MainThreadDispatcher) cameraComponent.dispatcherProvider.get();
                ListenerDispatcher listenerDispatcher = (ListenerDispatcher) cameraComponent.listenerProvider.get();
                CameraConfigHolder configHolder = (CameraConfigHolder) cameraComponent.configProvider.get();
                // The camera info comes from a factory call rather than a provider, so each get()
                // in this case asks the factory to create one.
                CameraInfo cameraInfo = cameraComponent.infoFactory.create();
                Holder2 holder2 = (Holder2) cameraComponent.holderProvider.get();
                configHolder.getClass();
                holder2.getClass();
                // torch-as-flash devices get their own flash strategy
                FlashStrategy flashStrategy = configHolder.getQuirks().contains(UseTorchAsFlashQuirk.class)
                        ? new TorchFlashStrategy(configHolder, cameraInfo, holder2) : Defaults.DEFAULT_FLASH;
                SerializerHolder serializerHolder = (SerializerHolder) cameraComponent.serializerProvider.get();
                Provider requestProvider = (Provider) toolbarViewModelHolder.requestProvider;
                CameraSession session = (CameraSession) ((Provider) toolbarViewModelHolder.sessionProvider).get();
                return new StateFlowHolder2(controlState, controlSource, scheduler, tracker, dispatcher, listenerDispatcher, flashStrategy, serializerHolder, requestProvider, session);
            }
            case 7: {
                SerializerHolder serializerHolder = (SerializerHolder) cameraComponent.serializerProvider.get();
                CameraSession session = (CameraSession) ((Provider) toolbarViewModelHolder.sessionProvider).get();
                ThreadProvider threadProvider = (ThreadProvider) cameraComponent.threadProvider.get();
                MainThreadDispatcher dispatcher = (MainThreadDispatcher) cameraComponent.dispatcherProvider.get();
                cameraComponent.scope();
                serializerHolder.getClass();
                session.getClass();
                threadProvider.getClass();
                dispatcher.getClass();
                // The new ControlState is returned only after the serializer's session state
                // passes SessionStateHelper.check. If that check throws, no ControlState escapes.
                ControlState controlState = new ControlState();
                SessionStateHelper helper = SessionState.HELPER;
                SessionState state = serializerHolder.state;
                helper.getClass();
                SessionStateHelper.check(state);
                return controlState;
            }
            case 8:
                return new CameraInfoState((CameraSession) ((Provider) toolbarViewModelHolder.sessionProvider).get(), cameraComponent.scope());
            case 9:
                return new StateFlowProvider((SerializerHolder) cameraComponent.serializerProvider.get(), (Provider) toolbarViewModelHolder.primaryFlowProvider, (MainThreadDispatcher) cameraComponent.dispatcherProvider.get(), (TaskScheduler) cameraComponent.schedulerProvider.get());
            case 10: {
                MainThreadDispatcher dispatcher = (MainThreadDispatcher) cameraComponent.dispatcherProvider.get();
                // The mutex holder comes from the parent component's module, not the camera
                // component, and is checked for null before use.
                MutexHolder mutexHolder = (MutexHolder) parentComponent.module.mutexHolder;
                Checks.checkNotNull(mutexHolder);
                CameraConfigHolder configHolder = (CameraConfigHolder) cameraComponent.configProvider.get();
                configHolder.getClass();
                // Example: a quirk set holding only TextureViewIsClosedQuirk fails the third test,
                // so the condition is false and IndexedHandler(7) becomes the policy. An empty
                // quirk set passes all three tests and keeps the default policy.
                QuirkSet quirks = configHolder.getQuirks();
                // any of these surface quirks switches to the special policy
                SurfacePolicy policy = !quirks.contains(ConfigureSurfaceToSecondarySessionFailQuirk.class)
                        && !quirks.contains(PreviewOrientationIncorrectQuirk.class) && !quirks.contains(TextureViewIsClosedQuirk.class)
                        ? Defaults.DEFAULT_SURFACE_POLICY : new IndexedHandler(7);
                SelectionState selection = (SelectionState) ((Provider) toolbarViewModelHolder.selectionProvider).get();
                return new SurfaceManager(dispatcher, mutexHolder, policy, selection);
            }
            case 11:
                // Case 11 hands back the config's stored value without building anything.
                return ((SessionConfig) toolbarViewModelHolder.config).value;
            default:
                // Reached for any index outside 0 to 11, with the index as the assertion message.
                throw new AssertionError(i);
        }
    }
}

/*
 * Composable content lambdas sharing one recorder-config state and one action host, with kind
 * choosing between a diagnostics screen and a quality screen. Each branch first asks the composer
 * whether to render, else skips the group; values it builds are remembered and rebuilt only when
 * their inputs changed or nothing was stored yet. The diagnostics branch builds a capture session,
 * obtains a progress view model from the current store owner and passes its state, events and
 * callbacks on.
 */
package unnamed;

import android.content.Context;

public final class ViewModelContent implements CombineHandler {

    /**
     * 0 selects the diagnostics screen; any other value selects the quality screen.
     */
    public final int kind;

    public final ActionHost logsAction;
    public final MutableState stateHolder;

    public ViewModelContent(
            final MutableState stateHolder, final ActionHost logsAction, final int kind) {
        super();
        this.kind = kind;
        this.stateHolder = stateHolder;
        this.logsAction = logsAction;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean changed = false;
        // Compared against remembered values to detect that nothing was stored yet.
        final EmptySlot empty = SlotValues.EMPTY;
        final ActionHost logsAction = this.logsAction;
        final StateHolder2 stateHolder2 = this.stateHolder;
        switch (kind) {
            case 0: {
                final ContentScope scope = (ContentScope) o;
                final Composer composer = (Composer) o2;
                final int intValue = (int) o3;
                scope.getClass();
                // Bit 0x1 and whether the 0x11 bits equal 0x10 decide rendering; with flags 0x10
                // the call receives 0 and false.
                if (composer.shouldRender(intValue & 0x1, (intValue & 0x11) != 0x10)) {
                    final Context context = (Context) composer.consume(Locals.CONTEXT);
                    final RecorderConfig recorderConfig = (RecorderConfig) stateHolder2.getValue();
                    final LaunchHandle launchHandle = ComposeUtils.rememberLaunchHandle(composer);
                    final Quality f = recorderConfig.quality;
                    // Non-short-circuit | evaluates all three changed checks on every pass rather
                    // than stopping at the first true one.
                    changed =
                        (composer.changed(
                                context)
                                | composer.changed(f)
                                | composer.changed(launchHandle));
                    Object n = composer.rememberedValue();
                    // the session is rebuilt only when one of its inputs changed
                    if (changed || n == empty) {
                        n = Sessions.create(
                                context,
                                recorderConfig.quality,
                                launchHandle);
                        composer.updateRememberedValue(n);
                    }
                    // The session is recreated when the context, the config's quality or the
                    // launch handle changes.
                    final CaptureSession session = (CaptureSession) n;
                    final StoreOwner storeOwner = LocalStoreOwner.current(composer);
                    // Without a store owner no view model can be obtained, so the failure is
                    // reported and null is returned instead of Unit.
                    if (storeOwner != null) {
                        final ViewModelFactory factory =
                            Factories.resolve(OwnerDefaults.defaultFactory(storeOwner),
                                    composer);
                        final ExtrasBundle extras =
                            OwnerDefaults.defaultExtras(storeOwner);
                        final ProgressViewModel viewModel =
                            (ProgressViewModel) ViewModels.obtain(ClassRefs.of(ProgressViewModel.class), storeOwner,
                                factory, extras, composer);
                        // The screen gets the current value of the view model's UI state flow
                        // collected as state.
                        final DiagnosticInformationUiState uiState = (DiagnosticInformationUiState) Flows.collectAsState(viewModel.uiState, composer).getValue();
                        final EventChannel events = viewModel.events;
                        // The logs action lambda is rebuilt only when the action host instance
                        // changes.
                        changed = composer.changedInstance(logsAction);
                        Object n2 = composer.rememberedValue();
                        if (changed || n2 == empty) {
                            n2 = new ActionLambda(logsAction, 12);
                            composer.updateRememberedValue(n2);
                        }
                        final Action0 onLogsAction = (Action0) n2;
                        // Both view-model callbacks are keyed on the view model instance, so a new
                        // view model replaces both.
                        changed = composer.changedInstance(viewModel);
                        Object n3 = composer.rememberedValue();
                        if (changed || n3 == empty) {
                            n3 = new ModelLambda(8, viewModel);
                            composer.updateRememberedValue(n3);
                        }
                        final Callback onModelEvent = (Callback) n3;
                        changed = composer.changedInstance(viewModel);
                        Object n4 = composer.rememberedValue();
                        // A method reference to the view model's clearLogs serves as the third
                        // action.
                        if (changed || n4 == empty) {
                            n4 = new MethodReference(0, viewModel, ProgressViewModel.class,
                                    "clearLogs", "clearLogs()V", 0, 25);
                            composer.updateRememberedValue(n4);
                        }
                        Screens.diagnosticsContent(session, uiState, events, onLogsAction, onModelEvent, (Action0) (FunctionReference) n4, composer,
                                64);
                    } else {
                        Logger2.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                        unit = null;
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                final ListScope scope2 = (ListScope) o;
                final Composer composer2 = (Composer) o2;
                final int intValue2 = (int) o3;
                scope2.getClass();
                if (composer2.shouldRender(intValue2 & 0x1, (intValue2 & 0x11) != 0x10)) {
                    // Only the quality is read from the config here, so the quality screen gets no
                    // other config field.
                    final Quality f2 = ((RecorderConfig) stateHolder2.getValue()).quality;
                    // Kinds 18 and 19 of ActionLambda give two separate actions over the same
                    // host, each rebuilt when the host instance changes.
                    changed = composer2.changedInstance(logsAction);
                    Object n5 = composer2.rememberedValue();
                    if (changed || n5 == empty) {
                        n5 = new ActionLambda(logsAction, 18);
                        composer2.updateRememberedValue(n5);
                    }
                    final Action0 firstAction = (Action0) n5;
                    changed = composer2.changedInstance(logsAction);
                    Object n6 = composer2.rememberedValue();
                    if (changed || n6 == empty) {
                        n6 = (Object) new ActionLambda(logsAction, 19);
                        composer2.updateRememberedValue(n6);
                    }
                    final Action0 secondAction = (Action0) n6;
                    Screens.qualityContent(f2, firstAction, secondAction, null, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}

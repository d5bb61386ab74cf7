/*
 * Holds the Wi-Fi transfer screen state, merging the client's state flow with a local enabled flag
 * through UiStateCombiner, and routes user actions to the client or its session.
 */
package unnamed;

public final class WifiTransferViewModel extends BaseViewModel {
    public final WifiTransferClient client;
    public final MutableStateFlowImpl isEnabled;
    public final ReadonlyStateFlow uiState;

    public WifiTransferViewModel(WifiTransferClient client) {
        super();
        this.client = client;
        this.isEnabled = Flows.mutableStateFlow(Boolean.FALSE);
        ReadonlyStateFlow clientState = client.state;
        UiStateCombiner combiner = UiStateCombiner.INSTANCE;
        // The combined flow stays active for 5 seconds after the last subscriber leaves, and
        // starts from the client's current state with enabled false.
        uiState = Flows.stateIn(new CombinedFlow(clientState, this.isEnabled, combiner), ViewModelScopes.scopeOf(this),
                new WhileSubscribed(5000L, Long.MAX_VALUE),
                new WifiTransferUiState((WifiTransferState) ((MutableStateFlowImpl) clientState.source).getValue(), false));
    }

    public final void handleAction(TransferUiAction action) {
        boolean equals = action.equals(StartAction.INSTANCE);
        MutableStateFlowImpl isEnabled = this.isEnabled;
        WifiTransferClient client = this.client;
        if (equals) {
            // Start clears the enabled flag before asking the client to start.
            isEnabled.updateState(null, Boolean.FALSE);
            client.start();
            return;
        }
        if (action.equals(StopAction.INSTANCE)) {
            AppLog.info("WifiTransferClient", "stop: requested");
            TransferSession session = client.session;
            // Stop and refresh launch on the session's scope rather than the view model's; stop
            // passes StopReason.USER.
            Coroutines.launch(session.scope, null, null, new SuspendBlock(session, StopReason.USER, null, 4), 3);
            return;
        }
        if (action.equals(RefreshAction.INSTANCE)) {
            TransferSession session = client.session;
            Coroutines.launch(session.scope, null, null, new SessionBlock(session, null, 0), 3);
            return;
        }
        if (action instanceof ToggleAction) {
            boolean checked = ((ToggleAction) action).checked;
            // The flag is set to the opposite of checked, and only a checked toggle starts the
            // client.
            Boolean value = !checked;
            isEnabled.updateState(null, value);
            if (checked) {
                client.start();
            }
            return;
        }
        // Any other action reaches the no-branch-matched failure.
        WhenErrors.noBranchMatched();
    }
}

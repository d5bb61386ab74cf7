/*
 * View model for diagnostic information: it seeds a state flow with an initial UI state holding an
 * empty list, exposes that flow read-only, wraps a channel as a flow, and starts a diagnostic-log
 * job on the IO dispatcher.
 */
package unnamed;

import android.content.Context;

public final class ProgressViewModel extends BaseViewModel {
    public LaunchJob contextJob;
    public final Context context;
    public final MutableStateFlow mutableState;
    public final ChannelFlow send;
    public final Channel state;
    public final FlowCollectorAdapter stateFlow;

    public ProgressViewModel(Context context) {
        this.context = context;
        MutableStateFlow initialState = BundleDecoder.mutableStateFlow(new DiagnosticInformationUiState(EmptyList.INSTANCE, true, false, false));
        this.mutableState = initialState;
        this.state = ChannelFactory.create(-2, null, null, 6);
        // Read-only view over the same state flow, so updates to mutableState show through
        // stateFlow.
        this.stateFlow = BundleDecoder.asStateFlow(initialState);
        this.send = new ChannelFlow(this.state);
        CoroutineScopeRef scope = ErrorMessages.viewModelScope(this);
        DispatcherSet dispatchers = DispatcherRegistry.dispatchers;
        // Launched last, after every field is assigned, because the job receives this view model
        // and may read them.
        this.contextJob = FloatUtils.launch(scope, IoDispatchers.IO, null, new DiagnosticLogsJob(this, null, 1), 2);
    }
}

/*
 * Turns the source config's flow into a state held in viewModelScope. hp2.g0 receives a
 * StateCollector over that flow on the dependencies' dispatcher, a TimerConfig(5000,
 * Long.MAX_VALUE) and a DeveloperToolsUiState as its initial value.
 */
package unnamed;

public final class StateFlowViewModel extends BaseViewModel {
    public StateFlowViewModel(AppConfig state, Dependencies vm) {
        state.getClass();
        vm.getClass();
        this.source = state;
        qh4 flow = state.flow;
        q02 dispatcher = vm.dispatcher;
        PipePresenceSuspendLambda continuationImpl = new PipePresenceSuspendLambda(3, null, 2);
        this.state = hp2.g0(new StateCollector(flow, dispatcher, continuationImpl), ErrorMessages.viewModelScope(this), new TimerConfig(5000L, Long.MAX_VALUE), new DeveloperToolsUiState(1, null, null, true, false));
    }

    public final AppConfig source;
    public final qh4 state;
}

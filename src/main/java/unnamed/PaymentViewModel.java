/*
 * Combines the upstream member and VIP flows with a local state flow into a UI state, exposed as
 * state in the view-model scope with a default initial value. The two methods launch a
 * PaymentAction unless the current member state already has the matching flag set.
 */
package unnamed;

public final class PaymentViewModel extends ViewModelBase {
    public final DomesticMemberService upstream;
    public final MutableStateFlow stateFlow;
    public final FlowCollectorAdapter state;

    public PaymentViewModel(DomesticMemberService upstream) {
        this.upstream = upstream;
        this.stateFlow = BundleDecoder.createState(null);
        PlanResolverContinuation planResolverContinuation = new PlanResolverContinuation(4, null);
        this.state = BundleDecoder.stateIn(new FlowCollector2(5, new FlowSource[]{upstream.memberFlow, upstream.vipFlow, this.stateFlow}, planResolverContinuation), ErrorMessages.viewModelScope(this), new TimerConfig(5000L, Long.MAX_VALUE), new DomesticMembershipUiState(new DomesticMembershipState(1023, null), false, null));
    }

    public final void loadIfNeeded() {
        // Reads the current value of the member flow's backing MutableStateFlow, so no new action
        // starts while isOperating is set.
        if (((DomesticMembershipState) ((MutableStateFlow) upstream.memberFlow.delegate).getValue()).isOperating) {
            return;
        }
        // Action code 1 here and 5 in prefetchIfNeeded select which PaymentAction runs.
        FloatUtils.launch(ErrorMessages.viewModelScope(this), null, null, new PaymentAction(this, null, 1), 3);
    }

    public final void prefetchIfNeeded() {
        if (((DomesticMembershipState) ((MutableStateFlow) upstream.memberFlow.delegate).getValue()).isMemberRefreshing) {
            return;
        }
        FloatUtils.launch(ErrorMessages.viewModelScope(this), null, null, new PaymentAction(this, null, 5), 3);
    }
}

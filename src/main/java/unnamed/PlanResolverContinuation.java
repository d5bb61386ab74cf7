/*
 * Suspend lambda that merges a membership state, a loading flag and a selected plan id into a
 * DomesticMembershipUiState, settling on a plan id that is present in the state's plan list.
 * combine builds a fresh instance for each call, stores the three inputs in its fields and runs
 * invokeSuspend at once.
 */
package unnamed;

import com.zenratia.irecordscreen.membership.DomesticMembershipPlan;

import java.util.Iterator;
import java.util.List;

public final class PlanResolverContinuation
extends ArityLambda
implements Combiner {
    public DomesticMembershipState state;
    public boolean isLoading;
    public String selectedPlanId;

    @Override
    public final Object combine(Object object, Object object2, Object object3, Object object4) {
        DomesticMembershipState state = (DomesticMembershipState) object;
        boolean booleanValue = (Boolean) object2;
        String planId = (String) object3;
        SuspendContinuation continuation = (SuspendContinuation) object4;
        PlanResolverContinuation resolver = new PlanResolverContinuation(4, continuation);
        resolver.state = state;
        resolver.isLoading = booleanValue;
        resolver.selectedPlanId = planId;
        return resolver.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        DomesticMembershipState state = this.state;
        boolean isLoading = this.isLoading;
        String planId = this.selectedPlanId;
        // The incoming result passes through Results.throwOnFailure before any field value is
        // used.
        Results.throwOnFailure(object);
        String none = null;
        // A selected id found among the plans is kept; an absent or null id falls back to the
        // first plan's id, or to null when there is no first plan. Example: with plans A and B,
        // selecting B yields B, and selecting C yields A.
        resolved: {
            if (planId != null) {
                List plans = state.plans;
                found: {
                    notFound: {
                        // An empty list skips the search and reaches notFound, which clears the id
                        // so the fallback runs.
                        if (plans == null || !plans.isEmpty()) {
                            Iterator iterator = plans.iterator();
                            do {
                                if (!iterator.hasNext()) {
                                    break notFound;
                                }
                            } while (!Objects2.objectsEqual(((DomesticMembershipPlan) iterator.next()).getId(), planId));
                            break found;
                        }
                    }
                    planId = null;
                }
                if (planId != null) {
                    break resolved;
                }
            }
            List plans = state.plans;
            DomesticMembershipPlan plan = (DomesticMembershipPlan) CollectionUtils.firstOrNull(plans);
            planId = plan != null ? plan.getId() : none;
        }
        return new DomesticMembershipUiState(state, isLoading, planId);
    }

    public PlanResolverContinuation(int arity, SuspendContinuation continuation) {
        super(arity, continuation);
    }
}

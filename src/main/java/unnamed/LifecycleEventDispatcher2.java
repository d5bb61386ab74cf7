/*
 * Steps one tracked lifecycle observer toward the registry's current state, one event at a time.
 * Kind 0 walks it down through destroy, stop and pause; any other kind walks it up through create,
 * start and resume. Each pass rechecks the registry state, the newEventOccurred flag and whether
 * the observer is still registered, and returns early in any of those cases. The registry's
 * parentStates list gets one push before each dispatch and one pop after it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class LifecycleEventDispatcher2 implements Callback {
    public final LifecycleTracker registry;
    public final Session observer;
    public final int kind;

    public LifecycleEventDispatcher2(LifecycleTracker registry, Session observer, int kind) {
        this.registry = registry;
        this.observer = observer;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitResult result = UnitResult.INSTANCE;
        LifecycleTracker registry = this.registry;
        Map.Entry entry = (Map.Entry) obj;
        switch (this.kind) {
            case 0: {
                // Move the observer down until it reaches the registry's state.
                entry.getClass();
                StateObserver key = (StateObserver) entry.getKey();
                TrackedObserver statefulObs = (TrackedObserver) entry.getValue();
                while (true) {
                    LifecycleState current = statefulObs.state;
                    LifecycleState target = registry.state;
                    ArrayList parentStates = registry.parentStates;
                    // The loop ends once the observer is at or below the registry state, or when a
                    // new event is pending. For example, an observer that compares greater than
                    // the registry keeps looping, while an equal one returns.
                    if (current.compareTo(target) <= 0 || registry.newEventOccurred) {
                        return result;
                    }
                    SharedNode observers = registry.observerMap;
                    observers.getClass();
                    key.getClass();
                    // An observer removed during an earlier dispatch in this loop gets no more
                    // events.
                    if (!((ObserverMap) observers.entries).contains(key)) {
                        return result;
                    }
                    LifecycleEventCompanion companion = LifecycleEvent.Companion;
                    LifecycleState state = statefulObs.state;
                    companion.getClass();
                    state.getClass();
                    int ordinal = state.ordinal();
                    LifecycleEvent event;
                    // Ordinals 2, 3 and 4 map to ON_DESTROY, ON_STOP and ON_PAUSE. Any other
                    // ordinal has no downward event, so the loop breaks to the failure report.
                    if (ordinal == 2) {
                        event = LifecycleEvent.ON_DESTROY;
                    } else if (ordinal == 3) {
                        event = LifecycleEvent.ON_STOP;
                    } else if (ordinal == 4) {
                        event = LifecycleEvent.ON_PAUSE;
                    } else {
                        event = null;
                    }
                    if (event == null) {
                        break;
                    }
                    // On the way down, the event's target state is pushed before dispatch. The
                    // upward branch instead pushes the observer's current state. In both branches
                    // the pushed entry is popped right after dispatch.
                    parentStates.add(event.getTargetState());
                    statefulObs.dispatchEvent(this.observer, event);
                    ListOps.removeLast(parentStates);
                }
                // Reached only after a state with no downward event. The message passed to
                // illegalState names that state.
                Failures.illegalState(statefulObs.state, "no event down from ");
                return null;
            }
            default: {
                // Move the observer up until it reaches the registry's state.
                entry.getClass();
                StateObserver key = (StateObserver) entry.getKey();
                TrackedObserver statefulObs = (TrackedObserver) entry.getValue();
                while (true) {
                    LifecycleState current = statefulObs.state;
                    LifecycleState target = registry.state;
                    ArrayList parentStates = registry.parentStates;
                    // Mirror of the downward test: the loop continues while the observer compares
                    // below the registry state and no new event is pending.
                    if (current.compareTo(target) >= 0 || registry.newEventOccurred) {
                        return result;
                    }
                    SharedNode observers = registry.observerMap;
                    observers.getClass();
                    key.getClass();
                    if (!((ObserverMap) observers.entries).contains(key)) {
                        return result;
                    }
                    parentStates.add(statefulObs.state);
                    LifecycleEventCompanion companion = LifecycleEvent.Companion;
                    LifecycleState state = statefulObs.state;
                    companion.getClass();
                    state.getClass();
                    int ordinal = state.ordinal();
                    LifecycleEvent event;
                    // Ordinals 1, 2 and 3 map to ON_CREATE, ON_START and ON_RESUME. Anything else
                    // breaks out to the upward failure report.
                    if (ordinal == 1) {
                        event = LifecycleEvent.ON_CREATE;
                    } else if (ordinal == 2) {
                        event = LifecycleEvent.ON_START;
                    } else if (ordinal == 3) {
                        event = LifecycleEvent.ON_RESUME;
                    } else {
                        event = null;
                    }
                    if (event == null) {
                        break;
                    }
                    statefulObs.dispatchEvent(this.observer, event);
                    ListOps.removeLast(parentStates);
                }
                Failures.illegalState(statefulObs.state, "no event up from ");
                return null;
            }
        }
    }
}

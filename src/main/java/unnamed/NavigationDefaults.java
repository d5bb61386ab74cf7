/*
 * Supplies the initial value for one of 29 fixed slots, chosen by the index given at construction.
 * Most slots get a mutable state seeded with null, false, true, an empty string, a new list or an
 * empty-values object. Some slots return Unit, and two return serializers for destination
 * singletons. invoke runs the matching factory on every call rather than caching a result.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.ArrayList;

public final class NavigationDefaults implements ValueProducer {
    public final int routeIndex;

    public NavigationDefaults(int routeIndex) {
        this.routeIndex = routeIndex;
    }

    @Override
    public final Object invoke() {
        // The index never changes after construction, so one instance always yields the same kind
        // of value.
        int index = this.routeIndex;
        Unit unit = Unit.INSTANCE;
        // Cases 0, 1, 5, 14 and 24 return the shared Unit instance instead of a state.
        switch (index) {
            case 0:
                return unit;
            case 1:
                return unit;
            case 2:
                return Assertions.mutableStateOf(null);
            case 3:
                return Assertions.mutableStateOf(Boolean.FALSE);
            case 4:
                return Assertions.mutableStateOf(null);
            case 5:
                return unit;
            case 6:
                return Assertions.mutableStateOf(null);
            case 7:
                return Assertions.mutableStateOf(Boolean.FALSE);
            case 8:
                return Assertions.mutableStateOf("");
            case 9:
                return Assertions.mutableStateOf(Boolean.FALSE);
            case 10:
                return Assertions.mutableStateOf(null);
            case 11:
                return Assertions.mutableStateOf(null);
            case 12:
                return Assertions.mutableStateOf(null);
            case 13:
                return Assertions.mutableStateOf(null);
            case 14:
                return unit;
            case 15:
                // Builds a serializer from a serial name, the destination singleton and an empty
                // annotation array.
                return new SingletonSerializer("com.zenratia.irecordscreen.navigation.VideoManageDestination", VideoManageDestination.INSTANCE,
                        new Annotation[0]);
            case 16:
                // A new ArrayList is created on each call, so separate calls do not share one
                // list.
                return Assertions.mutableStateOf(new ArrayList<>());
            case 17:
                return Assertions.mutableStateOf(Boolean.FALSE);
            case 18:
                return Assertions.mutableStateOf(new ArrayList<>());
            case 19:
                return new ValueCell(DefaultValue.INSTANCE);
            case 20:
                return new IntState(0);
            case 21:
                return Assertions.mutableStateOf(null);
            case 22:
                return new SingletonSerializer("com.zenratia.irecordscreen.navigation.VideoMergeSelectionDestination", VideoMergeSelectionDestination.INSTANCE,
                        new Annotation[0]);
            case 23:
                return Assertions.mutableStateOf(EmptyValues.INSTANCE);
            case 24:
                return unit;
            case 25:
                return Assertions.mutableStateOf(null);
            case 26:
                return Assertions.mutableStateOf(Boolean.FALSE);
            case 27:
                return Assertions.mutableStateOf(Boolean.TRUE);
            case 28:
                return Assertions.mutableStateOf(Boolean.FALSE);
            // Any index outside 0 to 28, including negatives, falls back to a null-seeded state.
            default:
                return Assertions.mutableStateOf(null);
        }
    }
}

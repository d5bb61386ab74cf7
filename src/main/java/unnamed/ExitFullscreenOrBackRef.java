/*
 * Wraps a back-press action as a no-argument function. The function calls
 * VideoPlayerUi.handleBackPress with a back callback, two observable states and an int-state
 * holder, then yields the unit value. The superclass receives a name and a JVM signature
 * describing a reference taking a function and three mutable states. The variant number is stored.
 * Each branch of the constructor and of invoke does the same work, so every variant behaves the
 * same way.
 */
package unnamed;

public final class ExitFullscreenOrBackRef extends TaskBase implements ValueProducer {
    public final ValueProducer onBack;
    public final ObservableState fullscreenState;
    public final ObservableState visibleState;
    public final Scroller pressCountState;

    public ExitFullscreenOrBackRef(ValueProducer valueProducer,
                                   ObservableState observableState, ObservableState observableState2,
                                   Scroller mutableIntState, int variant) {
        super(0, BundleDecoder.class, "exitFullscreenOrBack",
                "VideoPlayerScreen$exitFullscreenOrBack(Lkotlin/jvm/functions/Function0;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableIntState;)V",
                0);
        // Stored before the switch; invoke reads it to choose a branch.
        this.variant = variant;
        switch (variant) {
            case 0:
                this.onBack = valueProducer;
                this.fullscreenState = observableState;
                this.visibleState = observableState2;
                this.pressCountState = mutableIntState;
                break;
            case 1:
                this.onBack = valueProducer;
                this.fullscreenState = observableState;
                this.visibleState = observableState2;
                this.pressCountState = mutableIntState;
                break;
            default:
                this.onBack = valueProducer;
                this.fullscreenState = observableState;
                this.visibleState = observableState2;
                this.pressCountState = mutableIntState;
                break;
        }
    }

    public final int variant;

    @Override
    public final Object invoke() {
        // Each branch runs the back handling first and then returns UnitValue.INSTANCE.
        return switch (this.variant) {
            case 0 -> {
                VideoPlayerUi.handleBackPress(this.onBack, this.fullscreenState, this.visibleState, this.pressCountState);
                yield UnitValue.INSTANCE;

            }
            case 1 -> {
                VideoPlayerUi.handleBackPress(this.onBack, this.fullscreenState, this.visibleState, this.pressCountState);
                yield UnitValue.INSTANCE;
            }
            default -> {
                VideoPlayerUi.handleBackPress(this.onBack, this.fullscreenState, this.visibleState, this.pressCountState);
                yield UnitValue.INSTANCE;
            }
        };
    }
}

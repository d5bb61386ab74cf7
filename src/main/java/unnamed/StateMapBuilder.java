/*
 * Holds a source and a target, and builds a StateMap of ten fixed string keys, each mapped to
 * true. createStateMap checks that the expected size is non-negative, sizes the builder for
 * exactly those ten entries, and wraps the result of build(true) in a StateMap.
 */
package unnamed;

public final class StateMapBuilder implements StateListener, StateObserver, StateEmitter, StateReader, StateWriter, StateChangeAware, StateSink, StateFilter, StateNotifier {
    public final LazyBindingHolder source;
    public final StateMapTarget target;

    public StateMapBuilder(LazyBindingHolder source, StateMapTarget target) {
        this.source = source;
        this.target = target;
    }

    public final StateMap createStateMap() {
        // The capacity hint of 10 matches the number of put calls below, so adding keys here
        // should keep the two in step.
        Checks.checkNonNegative(10, "expectedSize");
        FlagMapBuilder builder = new FlagMapBuilder(10);
        builder.put("kp", Boolean.valueOf(true));
        builder.put("vb1", Boolean.valueOf(true));
        builder.put("tc1", Boolean.valueOf(true));
        builder.put("hg1", Boolean.valueOf(true));
        builder.put("wy2", Boolean.valueOf(true));
        builder.put("b94", Boolean.valueOf(true));
        builder.put("zi4", Boolean.valueOf(true));
        builder.put("q85", Boolean.valueOf(true));
        builder.put("fd6", Boolean.valueOf(true));
        builder.put("ks6", Boolean.valueOf(true));
        return new StateMap(builder.build(true));
    }
}

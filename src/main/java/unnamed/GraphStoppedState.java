/*
 * GraphState subclass with a shared static instance named GRAPH_STOPPED.
 */
package unnamed;

public final class GraphStoppedState extends GraphState {
    public static final GraphStoppedState GRAPH_STOPPED = new GraphStoppedState("GRAPH_STOPPED");

    public GraphStoppedState(String str) {
        super(str);
    }
}

package unnamed;

/**
 * Defines one shared GraphState constant, named "GRAPH_STOPPING", through the superclass
 * constructor.
 */
public final class GraphStoppingState extends GraphState {
    public static final GraphStoppingState graphStopping = new GraphStoppingState("GRAPH_STOPPING");

    public GraphStoppingState(String str) {
        super(str);
    }
}

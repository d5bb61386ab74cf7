/*
 * Named graph states: two shared instances, GRAPH_STARTED and GRAPH_STARTING, each passing its
 * label to GraphStateBase.
 */
package unnamed;

public final class CameraGraphState extends GraphStateBase {
    public static final CameraGraphState GRAPH_STARTED = new CameraGraphState("GRAPH_STARTED");
    public static final CameraGraphState GRAPH_STARTING = new CameraGraphState("GRAPH_STARTING");

    public CameraGraphState(String str) {
        super(str);
    }
}

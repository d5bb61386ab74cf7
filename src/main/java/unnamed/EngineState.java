/*
 * Lists six engine states, from shut down through to pending work.
 */
package unnamed;

public enum EngineState {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork
}

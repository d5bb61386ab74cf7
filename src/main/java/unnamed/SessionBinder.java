/*
 * Adds binding a SessionInfo to a LifecycleHost, plus release.
 */
package unnamed;

public interface SessionBinder extends ProgressBase {
    void release();

    void bindSession(LifecycleHost lifecycle, SessionInfo session);
}

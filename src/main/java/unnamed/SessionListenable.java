/*
 * Declares two operations: adding a DatabaseDriver listener, and resetting.
 */
package unnamed;

public interface SessionListenable {
    void addListener(DatabaseDriver databaseDriver);

    void reset();
}

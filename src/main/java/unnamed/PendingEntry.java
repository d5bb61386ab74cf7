/*
 * Mutable holder pairing a ChunkRequester task with a done flag, a payload and a timestamp.
 */
package unnamed;

public final class PendingEntry {
    public ChunkRequester task;
    public boolean done;
    public Object payload;
    public long timestampUs;
}

/*
 * Single-method factory that builds a ComposeSlot from a SlotSource.
 */
package unnamed;

public interface ModelFactory {
  ComposeSlot create(SlotSource source);
}

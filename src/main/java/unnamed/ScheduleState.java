/*
 * Four scheduling states; declaration order sets ordinals 0–3 from IGNORED to IMMINENT.
 */
package unnamed;

public enum ScheduleState {
   IGNORED,
   SCHEDULED,
   DEFERRED,
   IMMINENT
}

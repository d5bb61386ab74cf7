/*
 * Five autofocus states, running from UNKNOWN and INACTIVE through METERING, CONVERGED and LOCKED.
 */
package unnamed;

public enum AutoFocusState {
   UNKNOWN,
   INACTIVE,
   METERING,
   CONVERGED,
   LOCKED;
}

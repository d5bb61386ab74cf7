/*
 * Names four configuration kinds; their declaration order fixes each ordinal.
 */
package unnamed;

public enum ConfigKind {
   LEGACY_PLATFORM,
   VISIBLE_ACTIVITY,
   SYSTEM_ALERT_WINDOW,
   UNAVAILABLE;
}

/*
 * Enumerates four connection types: wired, USB, Bluetooth and other.
 */
package unnamed;

public enum ConnectionType {
    WIRED,
    USB,
    BLUETOOTH,
    OTHER
}

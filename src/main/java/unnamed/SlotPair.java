/*
 * Mutable holder for two CameraDeviceSetupCompat references, both null until assigned.
 */
package unnamed;

public final class SlotPair {

    public CameraDeviceSetupCompat first;
    public CameraDeviceSetupCompat second;

}

/*
 * Four flash modes in declaration order, plus one shared CameraConfigs built with the argument 10.
 */
package unnamed;

public enum FlashMode {
    UNSPECIFIED,
    OFF,
    ON,
    PREVIEW;


    public static final CameraConfigs labels = new CameraConfigs(10);
}

package unnamed;

/**
 * Read-only accessors for one device; implementations supply every value.
 */
public interface DeviceInfo {
    DeviceCapabilities getCapabilities();

    int getId();

    int getLevel();

    String getName();

    int getSupportedFormat(int i);
}

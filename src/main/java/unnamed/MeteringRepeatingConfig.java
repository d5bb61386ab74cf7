/*
 * Fixed configuration for a METERING_REPEATING use case, built once with its capture type, name
 * and use-case type options.
 */
package unnamed;

public final class MeteringRepeatingConfig implements OptionKeys, CaptureConfigProvider {
    public final MutableOptions config;

    public MeteringRepeatingConfig() {
        MutableOptions options = MutableOptions.create();
        options.insert(OptionKeys.CAPTURE_TYPE, MeteringDefaults.DEFAULT_CAPTURE_TYPE);
        options.insert(NameKeys.NAME, "MeteringRepeating");
        options.insert(OptionKeys.USE_CASE_TYPE, UseCaseType.METERING_REPEATING);
        this.config = options;
    }

    @Override
    public final int getInputFormat() {
        // Always reports input format 34, whatever the stored options hold.
        return 34;
    }

    @Override
    public final ConfigSnapshot getConfig() {
        return this.config;
    }

    @Override
    public final UseCaseType getUseCaseType() {
        // Returns the same constant that the constructor stored under USE_CASE_TYPE.
        return UseCaseType.METERING_REPEATING;
    }
}
